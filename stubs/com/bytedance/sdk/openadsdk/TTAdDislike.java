/* Stand-in for the Pangle ad SDK's dislike dialog: only its callback. See TTAdSdk. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String reason, boolean enforce);

        void onShow();

        void onCancel();
    }
}
