/* Stand-in for the Pangle ad SDK's ad manager: see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token made from the slot: its code id, the ad type and the accepted size. */
    public String getBiddingToken(AdSlot adSlot, boolean bidding, int adType) {
        // Ignores bidding; the SDK returns an opaque token instead.
        return adSlot.getCodeId() + ":" + adType + ":"
                + (int) adSlot.getExpressViewAcceptedWidth() + "x" + (int) adSlot.getExpressViewAcceptedHeight();
    }
}
