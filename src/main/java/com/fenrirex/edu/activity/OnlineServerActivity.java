/*
 * Shows one web page under a title bar: titlebar and onlineWeb are filled by the ButterKnife bind
 * call, initViews sets the title and makes the left image close the screen, and initData points
 * the web view at the host's "service" path.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.config.HttpConfig;
import com.fenrirex.edu.widget.CommonTitleBar;

import im.delight.android.webview.AdvancedWebView;

/**
 * 在线客服: the service page of the web host, opened from a product.
 */
public class OnlineServerActivity extends BaseActivity {
    CommonTitleBar titlebar;
    AdvancedWebView onlineWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind(this) looks up titlebar and onlineWeb among the window's views, so the layout has
        // to be set by then or the required-view lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_online_server);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("在线客服", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        onlineWeb.loadUrl(HttpConfig.BASE_WEB_HOST() + "service");
    }
}
