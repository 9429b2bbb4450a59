// Part of a small working replacement for the X5 web core (com.tencent.smtt; not served by any
// registry): X5's WebChromeClient, fed by the platform WebChromeClient inside WebView.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** False means the file chooser was not handled, as the platform takes it. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    /** The file chooser of old web cores; the platform web core asks onShowFileChooser instead. */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }

    public abstract static class FileChooserParams {
    }
}
