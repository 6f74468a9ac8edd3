/*
 * Shows one web page in a WebView under a title bar: gotoWeb packs a title and URL into the
 * intent, getFromIntent unpacks them, initViews sets the title and back button, and initData
 * configures and loads the page.
 */
package com.fenrirex.edu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.config.KeyConfig;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * 网页：关于我们、用户协议、头条正文
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.webView)
    WebView webView;
    private String mTitle;
    private String mUrl;

    /**
     * Static entry point, so callers need not know the bundle keys in KeyConfig.
     */
    public static void gotoWeb(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KeyConfig.WEB_TITLE, title);
        bundle.putString(KeyConfig.WEB_URL, url);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // With no extras both fields stay null: the title bar gets null text and initData loads
        // nothing.
        if (bundle != null) {
            mTitle = bundle.getString(KeyConfig.WEB_TITLE);
            mUrl = bundle.getString(KeyConfig.WEB_URL);
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(mTitle, null);
        // Back steps through the page history first and closes the screen only when no history is
        // left.
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // An empty or null URL leaves the WebView blank, with no settings applied.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode fits a desktop-width page to the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView; returning true keeps the system from
                // handling it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(mUrl);
    }
}
