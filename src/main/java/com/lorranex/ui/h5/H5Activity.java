/*
 * Shows web content for one Serializable payload in a Tencent X5 WebView, with a progress bar that
 * follows page loading. The payload's type picks the address. A Menu supplies its category link
 * path, and an AppContentModel or ProductModel gets a URL built from its sysNo; the product URL
 * also uses the session's company sysNo. A String is used as it is. A value that AppUtils.isUrl
 * accepts is loaded as a page, and anything else is rendered as HTML text. share rebuilds the same
 * link for each type and is gated by the session's sharing permission, and startWithoutShare hides
 * its button. CancelAdapt keeps AutoSize screen adaptation off this activity.
 */
package com.lorranex.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.lorranex.R;
import com.lorranex.base.BaseActivity;
import com.lorranex.binding.ActivityH5Binding;
import com.lorranex.config2.UserSession;
import com.lorranex.repository.model.AppContentModel;
import com.lorranex.repository.model.Menu;
import com.lorranex.repository.model.ProductModel;
import com.lorranex.util.AppUtils;
import com.lorranex.util.ToastUtils;
import com.lorranex.weight.webview.X5WebView;

import java.io.Serializable;

import me.jessyan.autosize.internal.CancelAdapt;

public class H5Activity extends BaseActivity<ActivityH5Binding, ViewModel> implements CancelAdapt {

    private boolean isShare;
    private Serializable content;
    private X5WebView webView;

    /**
     * Sets no "isShare" extra, so initView falls back to true and the share button stays visible.
     */
    public static void start(Context context, Serializable content) {
        Intent starter = new Intent(context, H5Activity.class);
        starter.putExtra("serializable", content);
        context.startActivity(starter);
    }

    public static void startWithoutShare(Context context, Serializable content) {
        Intent starter = new Intent(context, H5Activity.class);
        starter.putExtra("serializable", content);
        starter.putExtra("isShare", false);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        content = intent.getSerializableExtra("serializable");
        // Defaults to true; startWithoutShare passes false.
        isShare = intent.getBooleanExtra("isShare", true);

        if (!isShare) binding.tvShare.setVisibility(View.GONE);

        webView = binding.webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: the bar shows for every value below 100 and hides
                // once it reaches 100.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public final void initData() {
        // Without a payload nothing is loaded and the layout keeps its initial state.
        if (content == null) return;
        String linkPath = null;
        // Any other payload type leaves linkPath null and falls through to the empty view below.
        if (content instanceof Menu) {
            linkPath = ((Menu) content).getCategorySysParams().getLinkPath();
        } else if (content instanceof AppContentModel) {
            linkPath = AppUtils.buildContentUrl(((AppContentModel) content).getSysNo());
        } else if (content instanceof ProductModel) {
            linkPath = AppUtils.buildProductUrl(((ProductModel) content).getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo());
        } else if (content instanceof String) {
            linkPath = (String) content;
        }
        // A link that is null, empty or the literal text "null" shows the empty image and hides
        // the web view and progress bar instead of loading anything.
        if (TextUtils.isEmpty(linkPath) || "null".equals(linkPath)) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            return;
        }

        if (AppUtils.isUrl(linkPath)) {
            webView.loadUrl(linkPath);
        } else {
            // Text that is not a URL is taken as HTML markup, e.g. "<p>Hi</p>" renders as a
            // paragraph.
            webView.loadData(linkPath, "text/html; charset=UTF-8", "utf-8");
        }
    }

    @Override
    public void onDestroy() {
        // webView is assigned only in initView, hence the null checks here and in onPause and
        // onResume.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    public void share(View view) {
        // Without the session's canSharePictures permission only a toast is shown and nothing is
        // shared.
        if (!UserSession.SessionHolder.getInstance().canSharePictures) {
            ToastUtils.showToast("没有分享权限");
            return;
        }

        if (content instanceof Menu) {
            // The shared title differs by type: none for a Menu, the content title, the product
            // name, or an empty string for a plain link.
            AppUtils.shareLink(this, null, ((Menu) content).getCategorySysParams().getLinkPath());
        } else if (content instanceof AppContentModel) {
            AppContentModel contentModel = (AppContentModel) content;
            AppUtils.shareLink(this, contentModel.getTitle(), AppUtils.buildContentUrl(contentModel.getSysNo()));
        } else if (content instanceof ProductModel) {
            ProductModel product = (ProductModel) content;
            AppUtils.shareLink(this, product.getProductName(), AppUtils.buildProductUrl(product.getSysNo(), UserSession.SessionHolder.getInstance().getCompanySysNo()));
        } else if (content instanceof String) {
            AppUtils.shareLink(this, "", (String) content);
        }
    }
}
