/*
 * Builds mismatch messages in the style of assertion failures.
 */
package unnamed;

public final class StringReplacer {
    private StringReplacer() {
    }

    /** The comparison message: the message and a space when it is not empty, then expected:&lt;E&gt; but was:&lt;A&gt;. */
    public static String format(String message, Object expected, Object actual) {
        String prefix = message == null || message.isEmpty() ? "" : message + " ";
        // format("sum", 3, 4) gives sum expected:<3> but was:<4>, and null values print as null.
        return prefix + "expected:<" + expected + "> but was:<" + actual + ">";
    }
}
