/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which this build cannot have: it serves
 * one blank banner to a slot with a code id and an error to a slot without (see TTAdNative).
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
