// Part of a small working replacement for the X5 web core (com.tencent.smtt; not served by any
// registry): X5's WebViewClient, fed by the platform WebViewClient inside WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }

    /** False lets the web view load the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
