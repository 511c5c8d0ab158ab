package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's WebChromeClient: the page events the app overrides, as sent by the
 * stand-in WebView.
 */
public class WebChromeClient {

    /**
     * Called as the page loads, with the progress from 0 to 100.
     */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
