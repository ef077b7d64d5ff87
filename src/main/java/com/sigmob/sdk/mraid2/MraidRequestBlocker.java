/*
 * Intercepts WebView resource requests: any URL that the base client's isBlockedUrl check flags
 * gets a locally built response in place of a network load, and every other request goes to the
 * base client's handling.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;

import unnamed.StringDecoder;

public class MraidRequestBlocker extends BaseWebViewClient {
    private static final String defaultText = StringDecoder.decode("");
    private static final String fallbackText = StringDecoder.decode("");
    private static final String responseBody = StringDecoder.decode("");

    /**
     * Creates a new stream on each call, so each intercepted request reads the body from its
     * start.
     */
    private WebResourceResponse blockedResponse() {
        final ByteArrayInputStream data = new ByteArrayInputStream(responseBody.getBytes());
        return new WebResourceResponse(StringDecoder.decode(""), StringDecoder.decode(""), data);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {

        if(BaseWebViewClient.isBlockedUrl(url)) {
            return blockedResponse();
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

}
