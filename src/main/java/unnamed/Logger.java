/*
 * Static shortcuts to android.util.Log at info and error level.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logi(String tag, String message) {
        Log.i(tag, message);
    }

    public static void loge(String tag, String message) {
        Log.e(tag, message);
    }
}
