/*
 * Shortens two differing strings for a comparison message: it cuts their shared start and end down
 * to contextSize characters and puts the differing middle in brackets. compact must call
 * findCommonPrefix before findCommonSuffix, because the suffix scan stops at prefixLength and the
 * substring helpers read both lengths.
 */
package unnamed;

/**
 * 用于压缩显示"expected vs actual"比较中的字符串。
 */
public class DiffCompactor {
    private static final String ELLIPSIS = "...";
    private static final String CLOSE_BRACKET = "]";
    private static final String OPEN_BRACKET = "[";

    private String expected;
    private String actual;
    private int contextSize;
    private int prefixLength;
    /**
     * Holds one more than the number of matching trailing characters and is always at least 1; the
     * + 1 in the substring bounds makes up for this.
     */
    private int suffixLength;

    /**
     * 产生一个DiffCompactor的实例。
     *
     * @param contextLength 展示上下文的最大字符长度。
     * @param expected      预期的字符串
     * @param actual        实际字符串
     */
    public DiffCompactor(int contextLength, String expected, String actual) {
        this.contextSize = contextLength;
        this.expected = expected;
        this.actual = actual;
    }

    private boolean areEqual() {
        return expected.equals(actual);
    }

    /**
     * With contextSize 1, "abXcd" against "abYcd" gives prefixLength 2 and suffixLength 3. The
     * middle is substring(2, 3) = "X", so the result is "...b[X]c...", and "...b[Y]c..." for
     * actual.
     */
    private String compactString(String source) {
        String result =
                OPEN_BRACKET
                        + source.substring(prefixLength, source.length() - suffixLength + 1)
                        + CLOSE_BRACKET;
        if (prefixLength > 0) result = getPrefixContext() + result;
        if (suffixLength > 0) result = result + getSuffixContext();
        return result;
    }

    /**
     * Takes up to contextSize characters before the difference, with an ellipsis in front when
     * more were cut.
     */
    private String getPrefixContext() {
        return (prefixLength > contextSize ? ELLIPSIS : "")
                + expected.substring(Math.max(0, prefixLength - contextSize), prefixLength);
    }

    /**
     * Reads from expected even when compacting actual; this works because the suffix is common to
     * both.
     */
    private String getSuffixContext() {
        int endLimit =
                Math.min(expected.length() - suffixLength + 1 + contextSize, expected.length());
        return expected.substring(expected.length() - suffixLength + 1, endLimit)
                + (expected.length() - suffixLength + 1 < expected.length() - contextSize
                ? ELLIPSIS
                : "");
    }

    private void findCommonPrefix() {
        prefixLength = 0;
        // Stops at the shorter length, so if one string is a prefix of the other, prefixLength
        // equals its length.
        int end = Math.min(expected.length(), actual.length());
        while (prefixLength < end && expected.charAt(prefixLength) == actual.charAt(prefixLength)) {
            prefixLength++;
        }
    }

    private void findCommonSuffix() {
        int expectedSuffix = expected.length() - 1;
        int actualSuffix = actual.length() - 1;
        // Both indexes stay at or above prefixLength, so the suffix never overlaps the prefix.
        for (; actualSuffix >= prefixLength && expectedSuffix >= prefixLength; actualSuffix--, expectedSuffix--) {
            if (expected.charAt(expectedSuffix) != actual.charAt(actualSuffix)) {
                break;
            }
        }

        suffixLength = expected.length() - expectedSuffix;
    }

    /**
     * 查找并压缩预期字符串和实际字符串的差异，并使用contextLength确定的上下文。
     *
     * @param message 附加的消息字符串
     * @return 紧凑字符串
     */
    public String compact(String message) {
        // Null or equal strings go to the formatter unchanged.
        if (expected == null || actual == null || areEqual()) {
            return StringReplacer.format(message, expected, actual);
        } else {
            findCommonPrefix();
            findCommonSuffix();
            String compactExpected = compactString(expected);
            String compactActual = compactString(actual);
            return StringReplacer.format(message, compactExpected, compactActual);
        }
    }
}
