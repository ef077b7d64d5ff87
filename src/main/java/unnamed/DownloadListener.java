/*
 * Binds the SDK's app-download callbacks to the loader it was created for.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** The SDK's download listener of a loader's ad. */
public class DownloadListener implements TTAppDownloadListener {
    private final BaseAdLoader loader;

    public DownloadListener(BaseAdLoader loader) {
        this.loader = loader;
    }
}
