/*
 * Loads and shows one template banner ad through the ad SDK for a configured position. loadAd
 * builds a request slot sized from the banner container, keeps the first ad from the first
 * non-empty load result in expressAd, gives it a refresh interval and an interaction listener, and
 * renders it; a successful render is reported as loaded. attachView later places the rendered view
 * into the banner container, and destroy releases the ad. expressAd and expressListener are set by
 * the load callback and read by attachView, getAdInfoJson and destroy, so attachView does nothing
 * before a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲模板横幅广告的加载实现
 */
public class AdSlotLoader extends BaseAdLoader {
    //横幅使用的参数
    public int expressHeight = 0;
    // 广告实例
    private TTNativeExpressAd expressAd;
    /**
     * Built in the load callback and registered again by attachView, so it stays null until the
     * first ad has loaded.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    /**
     * Counts non-empty load results; only the first (count 1) is used, so a repeated load callback
     * cannot replace or re-render the ad.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Counts onAdShow calls so the show is reported and the show-failure flags are cleared only
     * once, even if the SDK reports the show again.
     */
    private final AtomicInteger showCounter = new AtomicInteger(0);

    // 构造函数
    public AdSlotLoader(Context context, AdConfig config, PositionConfigBean.PositionConfigItem item, AdEventListener callback, AdContainerHolder holder, String abCode) {
        super(context, config, item, callback, holder, abCode);
    }

    @Override
    public Object getResultJson() throws Throwable {
        return getAdInfoJson();
    }

    public JSONObject getAdInfoJson() throws Throwable {
        // Describes the ad currently held, which is null before a successful load and after
        // destroy.
        return buildAdInfo(expressAd);
    }

    @Override
    public String getBiddingToken2() {
        // The token is requested for the same slot a real load would use, so container width, bid
        // markup and customisation all apply to it.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    /**
     * Assembles the request for a single ad; width is in dp and defaults to 320 when the container
     * is missing or not laid out.
     */
    private AdSlot buildAdSlot() {
        int adWidth = 320;
        if (containerHolder != null && containerHolder.getBannerContainer() != null) {
            ViewGroup viewGroup = containerHolder.getBannerContainer();
            // Uses the container's content width. Before layout getWidth() is 0, realWidth is not
            // positive and 320 is kept. For a 1080 px container with 24 px padding on each side,
            // 1032 px goes through DisplayUtil.px2dp.
            int realWidth = viewGroup.getWidth() - viewGroup.getPaddingStart() - viewGroup.getPaddingEnd();
            if (realWidth > 0) {
                adWidth = DisplayUtil.px2dp(realWidth);
            }
        }
        // The express height comes from expressHeight, which is 0 unless it is set before the slot
        // is built.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, expressHeight)
                .setImageAcceptedSize(640, 320); //图片分辨率，单位：px
        // Only a non-empty bidAdm is attached; both null and "" skip withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after all defaults above are set and before build.
        customizeAdSlot(builder);
        return builder.build();
    }

    @Override
    public void attachView(Activity activity) {
        if (expressAd != null) {
            View adView = expressAd.getExpressAdView();
            // Only a loaded ad whose view has no parent yet is attached, so calling attachView
            // twice does not add the same view twice.
            if (adView.getParent() == null) {
                // Without a banner container there is nowhere to put the view, so no listeners are
                // set either.
                if (containerHolder == null || containerHolder.getBannerContainer() == null) {
                    return;
                }
                //下载监听器
                expressAd.setDownloadListener(new DownloadListener(this));
                //广告交互监听器
                expressAd.setExpressInteractionListener(expressListener);
                //接入dislike逻辑，用户点击关闭时弹出的理由反馈dialog
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String reason, boolean enforce) {
                        Logger.logi(logTag, StringDecryptor.decrypt(""));
                        if (expressAd != null) {
                            View adView = expressAd.getExpressAdView();
                            ViewUtil.removeFromParent(adView);
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onShow() {
                        Logger.logi(logTag, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onCancel() {
                        Logger.logi(logTag, StringDecryptor.decrypt(""));
                    }
                });
                // The view is added only after all listeners are in place.
                containerHolder.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the ad is released and cleared so later attachView and
        // getAdInfoJson calls see no ad.
        super.destroy();
        Logger.logi(logTag, StringDecryptor.decrypt(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot();
        //创建TT广告加载对象
        final TTAdNative mTTAdNative = getTTAdNative();
        //请求横幅广告，结果异步回调
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.logi(logTag, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + message);
                // The failure reason joins code and message, and it is reported before loadNext is
                // called.
                onLoadFailure(code + StringDecryptor.decrypt("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns before the counter is touched, so it does not use
                // up the single accepted load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                int loadCount = loadCounter.incrementAndGet();
                Logger.logi(logTag, StringDecryptor.decrypt("") + loadCount);
                if (loadCount > 1) {
                    return;
                }
                // Only the first ad is used, which matches the ad count of 1 requested in
                // buildAdSlot.
                expressAd = ads.get(0);
                handleMediaExtraInfo(expressAd.getMediaExtraInfo());
                if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getAutoRefreshInterval() > 0) {
                    // The configured interval is in seconds and is converted to milliseconds, so
                    // 30 becomes 30000; zero or a negative value leaves auto refresh unset.
                    int autoRefresh = ConfigManager.getInstance().getAutoRefreshInterval();
                    Logger.logi(logTag, StringDecryptor.decrypt("") + autoRefresh);
                    if (autoRefresh > 0) {
                        //单位为s 在接口返回成功后设置
                        expressAd.setSlideIntervalTime(autoRefresh * 1000);
                    }
                }
                // The download listener is set on load as well as in attachView, bound to this
                // loader both times.
                expressAd.setDownloadListener(new DownloadListener(AdSlotLoader.this));
                // Kept in a field so attachView can register the same listener again when it
                // places the view.
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        Logger.logi(logTag, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        int showCount = showCounter.incrementAndGet();
                        Logger.logi(logTag, StringDecryptor.decrypt("") + showCount);
                        if (showCount > 1) {
                            return;
                        }
                        // A real show clears the failure and timeout flags before the listener is
                        // told.
                        isShowFailed = false;
                        isShowTimeout = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        Logger.logi(logTag, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A failed render is not reported as loaded; it calls loadNext instead.
                        loadNext();
                        Logger.loge(logTag, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the SDK
                        // returns the ad.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        Logger.logi(logTag, StringDecryptor.decrypt(""));
                    }
                };
                expressAd.setExpressInteractionListener(expressListener);
                // Starts rendering; the result arrives through onRenderSuccess or onRenderFail
                // above.
                expressAd.render();
            }
        });
    }
}
