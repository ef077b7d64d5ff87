/*
 * Logs at info level, under tag ViewBinding, the class name of the activity or context whose
 * binding was created or inflated. A null argument throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ViewBindingHelper {
    private static final String TAG = "ViewBinding";

    private ViewBindingHelper() {
    }

    public static void onBindingCreated(Activity activity) {
        Logger.logi(TAG, "created for " + activity.getClass().getName());
    }

    public static void onBindingInflated(Context context) {
        Logger.logi(TAG, "inflated for " + context.getClass().getName());
    }
}
