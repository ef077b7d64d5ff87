/*
 * Supplies the view group that a loader puts its banner into.
 */
package unnamed;

import android.view.ViewGroup;

public interface AdContainerHolder {
    ViewGroup getBannerContainer();
}
