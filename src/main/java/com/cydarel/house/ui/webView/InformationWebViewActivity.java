/*
 * Shows one news article. initialize wires the WebView's progress bar and asks the presenter for
 * the article using the intent's "id" and the device ID. The presenter answers through setDetail,
 * which renders the title, creation time and content as one HTML page and fills in the read and
 * like counts. The bottom bar with those counts becomes visible only at that point.
 */
package com.cydarel.house.ui.webView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.InforBean;
import com.cydarel.house.service.ExampleUtil;
import com.cydarel.house.ui.iview.IInformationWebView;
import com.cydarel.house.ui.presenter.InformationWebViePresenter;
import com.cydarel.house.widget.LeftDrawableCenterTextView;
import com.mirkowu.basetoolbar.BaseToolbar;

/**
 * 资讯详情：按传入的 "id" 从服务器取文章，显示正文、阅读数和点赞数。
 */
public class InformationWebViewActivity extends ToolbarActivity<InformationWebViePresenter> implements IInformationWebView {
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.mFrameLayout)
    LinearLayout mFrameLayout;
    @BindView(R.id.tv_like)
    LeftDrawableCenterTextView tvLike;
    @BindView(R.id.tv_read)
    LeftDrawableCenterTextView tvRead;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_web_view;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("资讯详情");
    }

    @Override
    protected void initialize() {
        // A plain WebViewClient keeps links opened inside this WebView instead of passing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load starts
                // below that.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A missing "id" extra becomes 0, and that 0 is still sent in the request.
        getPresenter().getDetail(this, getIntent().getIntExtra("id", 0), ExampleUtil.getDeviceID(this));
    }

    @Override
    public void setDetail(InforBean.RetBean retBean) {
        // The title and time are wrapped in tags in front of the server's content, which is
        // inserted as HTML just as it arrives.
        String html = "<h3>" + retBean.getTitle() + "</h3><p style=\"color:#999999\">" + retBean.getCreate_at()
                + "</p>" + retBean.getContent();
        // With a null base URL the page loads as about:blank, so relative links or images in the
        // content have no site to resolve against.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        tvRead.setText("阅读 " + retBean.getRead_num());
        tvLike.setText("点赞 " + retBean.getLike_num());
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
