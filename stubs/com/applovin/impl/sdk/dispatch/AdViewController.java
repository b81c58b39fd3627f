/* Stand-in for an AppLovin SDK class; only what library-internal files use. */
package com.applovin.impl.sdk.dispatch;

import android.webkit.WebView;

public class AdViewController {
    public boolean started;
    public WebView webView;
    public String lastMessage;

    public static void performStart(AdViewController controller) {
        controller.started = true;
    }

    public static void performStop(AdViewController controller) {
        controller.started = false;
    }

    public static void performCleanup(AdViewController controller) {
        controller.started = false;
        controller.webView = null;
    }

    public static void attachWebView(AdViewController controller, WebView webView) {
        controller.webView = webView;
    }

    public static void handleMessage(AdViewController controller, String message) {
        controller.lastMessage = message;
    }
}
