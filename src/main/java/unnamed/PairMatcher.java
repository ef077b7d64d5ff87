/*
 * Decides whether a source and destination Value form a matching pair; AlwaysMatcher accepts any
 * pair.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PairMatcher {

    boolean matches(@NotNull Value src, @NotNull Value dst);

    /**
     * Always match
     */
    final class AlwaysMatcher implements PairMatcher {

        /**
         * Single shared instance; the constructor is private.
         */
        public static final AlwaysMatcher INSTANCE = new AlwaysMatcher();

        private AlwaysMatcher() {
        }

        @Override
        public boolean matches(@NotNull Value src, @NotNull Value dst) {
            return true;
        }
    }

}
