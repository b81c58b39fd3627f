/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk;

import android.webkit.WebView;

public class WebViewHelper {
    public WebView webView;

    public static void setupWebView(WebViewHelper helper, WebView webView) {
        helper.webView = webView;
    }

    public static void loadScript(WebViewHelper helper, String script) {
        if (helper.webView != null) {
            helper.webView.loadUrl("javascript:" + script);
        }
    }
}
