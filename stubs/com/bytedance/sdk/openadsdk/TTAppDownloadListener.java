/* Stand-in for the Pangle ad SDK's download listener: a blank banner downloads nothing. See TTAdSdk. */
package com.bytedance.sdk.openadsdk;

/**
 * Declares none of the SDK listener's download callbacks.
 */
public interface TTAppDownloadListener {
}
