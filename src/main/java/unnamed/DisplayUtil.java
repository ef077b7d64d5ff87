/*
 * Converts pixels to dp using the system density, rounding half up: 3px at density 2 gives 2.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
