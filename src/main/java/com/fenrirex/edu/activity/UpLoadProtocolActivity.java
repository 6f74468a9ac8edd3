/*
 * Shows an agreement page in a WebView under a title bar whose right-hand "同意" action opens
 * UpLoadVideoActivity. gotoWeb packs the title and URL under "web_title" and "web_url", the keys
 * getFromIntent reads back into mTitle and mUrl. initData loads the page only when the URL ends
 * with "app.html".
 */
package com.fenrirex.edu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.widget.CommonTitleBar;

public class UpLoadProtocolActivity extends BaseActivity {

    CommonTitleBar titleBar;
    WebView webView;
    private String mTitle;
    private String mUrl;

    /**
     * Starts this screen from the given Context. The bundle keys used here must match the ones
     * read in getFromIntent.
     */
    public static void gotoWeb(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", title);
        bundle.putString("web_url", url);
        Intent intent = new Intent(context, UpLoadProtocolActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_load_protocol);
    }

    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Each key is optional, and a missing one leaves its field null.
        if (bundle.containsKey("web_title")) {
            mTitle = bundle.getString("web_title");
        }
        if (bundle.containsKey("web_url")) {
            mUrl = bundle.getString("web_url");
        }
    }

    @Override
    public void initViews() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.black_500));
        //设置标题的字体颜色
        titleBar.setTitleWhite();
        //设置返回按钮
        titleBar.setLeftImage(R.drawable.btn_back_play, v -> {
            finish();
        });
        //设置标题文字
        titleBar.setMiddleText(mTitle, null);
        // The right-hand text accepts the agreement and moves on to the video upload screen.
        titleBar.setRightText("同意", view -> {
            gotoActivity(UpLoadVideoActivity.class,true);
        });
    }

    @Override
    public void initData() {
        // With no URL, or one that does not end in "app.html", the WebView is left blank.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mUrl.endsWith("app.html")) {
            showWebViewProtocol(mUrl);
            return;
        }
    }

    private void showWebViewProtocol(String webUrl) {
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode fits the page to the screen width. Zooming works by
        // gesture only, because the on-screen zoom controls are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows loads in this same WebView. Returning true tells
                // WebView the navigation was handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
