/*
 * Also maps each string to itself: decrypt hands back exactly the string it receives.
 */
package unnamed;

/**
 * Decrypts the strings that the code hides. They stay hidden here: each comes back as it is given.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String encrypted) {
        return encrypted;
    }
}
