/*
 * A blank test for optional text; trim drops every character up to the space character.
 */
package unnamed;

public final class StringChecks {
    private StringChecks() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
