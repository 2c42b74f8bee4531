/*
 * Shows a web page inside the app. initView sets up the WebView and links its load progress to the
 * bar, initData then loads the address from the intent, and onDestroy destroys the WebView before
 * the base activity's own cleanup.
 */
package com.elrelia.yzt.project.extra;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;

/**
 * 网页：在 WebView 中打开 "TRANSMIT_STRING" 传来的地址，进度条跟随加载进度
 */
public class HtmlActivity extends MyActivity {

    @BindView(R.id.pb_web_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.wv_web_view)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initView() {
        // Without this, scripts on the loaded page do not run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 设置了 WebViewClient，页面里的链接就在这个 WebView 中打开，而不是交给浏览器
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar takes each value and is hidden only at
                // exactly 100; it shows again when a later navigation restarts progress below 100.
                mProgressBar.setProgress(newProgress);
                // 加载完成后隐藏进度条
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // The caller must put the address under the TRANSMIT_STRING extra before starting this
        // screen.
        mWebView.loadUrl(getIntent().getStringExtra("TRANSMIT_STRING"));
    }

    @Override
    protected void onDestroy() {
        // 先停止 WebView，解除绑定后不再回调进度
        mWebView.destroy();
        super.onDestroy();
    }
}
