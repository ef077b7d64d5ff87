/*
 * Stand-in for the Sigmob SDK's web view client, which this build cannot have. Its rule: a URL that is
 * not http or https is blocked.
 */
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

import java.util.Locale;

public class BaseWebViewClient extends WebViewClient {
    public static boolean isBlockedUrl(String url) {
        if (url == null) {
            return true;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return !lower.startsWith("http://") && !lower.startsWith("https://");
    }
}
