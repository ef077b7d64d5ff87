/*
 * Checks the message format of DiffCompactor and that PairMatcher.AlwaysMatcher accepts any pair.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HelpersTest {
    @Test
    fun compactBracketsTheDifferenceAndCutsTheContext() {
        // With context 1, the common prefix ab and suffix de are cut to one character each, marked
        // by ..., around the bracketed c and X.
        assertEquals(
            "name expected:<...b[c]d...> but was:<...b[X]d...>",
            DiffCompactor(1, "abcde", "abXde").compact("name")
        )
    }

    @Test
    fun compactEdgeCases() {
        assertEquals("expected:<same> but was:<same>", DiffCompactor(1, "same", "same").compact(""))
        assertEquals("expected:<null> but was:<a>", DiffCompactor(1, null, "a").compact(null))
        // Context 5 is longer than the prefix, so there is no ...; the shorter actual string gets
        // empty brackets.
        assertEquals("expected:<ab[c]> but was:<ab[]>", DiffCompactor(5, "abc", "ab").compact(null))
        assertEquals("expected:<[x]yz> but was:<[]yz>", DiffCompactor(5, "xyz", "yz").compact(null))
    }

    @Test
    fun alwaysMatcherMatchesEveryPair() {
        assertTrue(PairMatcher.AlwaysMatcher.INSTANCE.matches(Value(), Value()))
    }
}
