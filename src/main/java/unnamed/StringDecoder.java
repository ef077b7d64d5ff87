/*
 * Maps each string to itself: callers wrap keys in decode, which returns each argument untouched.
 */
package unnamed;

/**
 * Decodes the strings that the code hides. They stay hidden here: each comes back as it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
