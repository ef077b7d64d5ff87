/*
 * Shared state and helpers for one ad position's loader. The constructor derives the position id
 * and the log tag, and it may install the process-wide ad settings. Subclasses load through the
 * SDK's native ad factory and report failures to the listener. They must then hand over to the
 * next loader themselves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A loader of one ad position of the ad core. Loaders form a waterfall: one that fails hands the load
 * to the next.
 */
public abstract class BaseAdLoader {
    protected final Context context;
    protected final String positionId;
    protected final String logTag;
    protected final AdEventListener adListener;
    protected final AdContainerHolder containerHolder;
    protected String bidAdm;
    protected boolean isShowFailed;
    protected boolean isShowTimeout;
    private BaseAdLoader nextLoader;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    protected BaseAdLoader(Context context, AdConfig config, PositionConfigBean.PositionConfigItem item,
                           AdEventListener adListener, AdContainerHolder containerHolder, String abCode) {
        this.context = context;
        // With code id 123, a subclass Foo gets the log tag Foo_123. A null item gives Foo_null.
        this.positionId = item != null ? item.codeId : null;
        this.logTag = getClass().getSimpleName() + "_" + positionId;
        this.adListener = adListener;
        this.containerHolder = containerHolder;
        if (config != null) {
            // Every loader built with a config replaces the ConfigManager singleton, so the last
            // one constructed wins.
            ConfigManager.setUp(config);
        }
    }

    public abstract void loadAd();

    public abstract void attachView(Activity activity);

    public Object getResultJson() throws Throwable {
        return null;
    }

    public String getBiddingToken2() {
        return null;
    }

    /** Lets a loader add its own settings to the slot it asks for. */
    protected void customizeAdSlot(AdSlot.Builder builder) {
    }

    public void destroy() {
        mediaExtraInfo.clear();
    }

    /** The loader that takes over when this one fails. */
    public void setNextLoader(BaseAdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    protected TTAdNative getTTAdNative() {
        // Creates a new native ad object on every call.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * This only reports the failure; moving down the waterfall is left to loadNext.
     */
    protected void onLoadFailure(String message) {
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    protected void loadNext() {
        // At the end of the chain nothing happens, and the failure stays final.
        if (nextLoader != null) {
            nextLoader.loadAd();
        }
    }

    protected void handleMediaExtraInfo(Map<String, Object> info) {
        // Replaces the previous info rather than merging with it; null leaves it empty.
        mediaExtraInfo.clear();
        if (info != null) {
            mediaExtraInfo.putAll(info);
        }
    }

    /** What is known of a loaded ad: the media's extra information; null without an ad. */
    protected JSONObject buildAdInfo(Object ad) {
        // Built from the info as it is stored at the moment of the call.
        return ad == null ? null : new JSONObject(mediaExtraInfo);
    }
}
