/*
 * Opens the web address from the intent's "data" extra in a WebView built in code, with JavaScript
 * enabled and a progress bar that hides at 100. Back steps through the page history before leaving
 * the screen. onDestroy detaches the WebView before destroying it.
 */
package com.cydarel.house.ui.webView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;

/**
 * 网页：打开传入的地址（"data"），标题为 "title"，加载时显示进度。
 */
public class WebViewActivity extends ToolbarActivity {
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        String title = getIntent().getStringExtra("title");
        return builder.setTitle(title == null ? "" : title);
    }

    @Override
    protected void initialize() {
        // The WebView is built on the application context rather than on the activity.
        webView = new WebView(getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Index 0 makes it the frame's first child, so the progress bar, drawn after it, stays on
        // top.
        mFrameLayout.addView(webView, 0);
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the WebView's history, and the activity closes only when
        // no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy, since destroy expects a WebView
        // that is no longer attached to the view system.
        mFrameLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
