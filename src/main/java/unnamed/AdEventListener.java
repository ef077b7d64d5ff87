/*
 * Callbacks through which a loader reports its ad's events and failures.
 */
package unnamed;

public interface AdEventListener {
    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String message);
}
