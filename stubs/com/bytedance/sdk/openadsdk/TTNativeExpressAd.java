/*
 * Stand-in for the Pangle ad SDK's express ad: a blank view that reports a show when it is attached to a
 * window, a click when it is clicked and a dislike (the user closing it) on a long click. See TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final AdSlot adSlot;
    private final View adView;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        adView = new View(context);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (interactionListener != null) {
                    interactionListener.onAdShow(view, INTERACTION_TYPE_BROWSER);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        adView.setOnClickListener(view -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked(view, INTERACTION_TYPE_BROWSER);
            }
        });
        // No dialog is shown: onShow and onSelected follow at once, so onCancel never comes,
        // unlike the SDK's dialog, which the user can cancel.
        adView.setOnLongClickListener(view -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "closed", false);
            }
            return true;
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    /** A blank banner downloads nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** In milliseconds; a blank banner has nothing to refresh. */
    public void setSlideIntervalTime(int slideIntervalTime) {
    }

    /** What the slot asked for. */
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", adSlot.getCodeId());
        info.put("bid", adSlot.getBidAdm() != null);
        return info;
    }

    /**
     * Reports success at once and never onRenderFail, while the SDK renders later and can fail.
     */
    public void render() {
        if (interactionListener != null) {
            interactionListener.onRenderSuccess(adView, adSlot.getExpressViewAcceptedWidth(),
                    adSlot.getExpressViewAcceptedHeight());
        }
    }

    public void destroy() {
        interactionListener = null;
        dislikeCallback = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
