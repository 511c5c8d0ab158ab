/*
 * Configures the SDK web view the same way whichever constructor builds it, whether from code or
 * from a layout.
 */
package com.lorranex.weight.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view: JavaScript and DOM storage on, links opened in the view itself.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        // JavaScript and DOM storage start off in a web view, so pages that use scripts or
        // localStorage need both turned on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a client set, links load here instead of in an outside browser.
        setWebViewClient(new WebViewClient());
    }
}
