/*
 * Feeds WebView load progress into the owning ProgressWebView's bar, hiding the bar once loading
 * completes and reshowing it when a new load reports partial progress.
 */
package com.jalsavan.azcom.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView webView;
 
    public ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }
 
    /**
     * 回调处理页面加载进度
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // 100 means done, so the bar hides; any lower value first makes a gone bar visible, e.g.
        // 40 shows it filled to 40.
        if (progress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            if (webView.progressBar.getVisibility() == View.GONE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(progress);
        }
        super.onProgressChanged(view, progress);
    }
}
