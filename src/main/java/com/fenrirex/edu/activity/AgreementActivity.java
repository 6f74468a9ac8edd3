/*
 * Shows the order agreement in a web view. getFromIntent reads the ORDER_ID and STATUS extras,
 * initViews sets a title bar whose back arrow closes the screen, and initData loads the page.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.config.HttpConfig;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.widget.CommonTitleBar;

import im.delight.android.webview.AdvancedWebView;

/**
 * @Description: 协议界面
 */
public class AgreementActivity extends BaseActivity {
    AdvancedWebView agreementWeb;
    CommonTitleBar commonTitleBar;
    private String Order_id;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Order_id = getIntent().getStringExtra("ORDER_ID");
        status = getIntent().getStringExtra("STATUS");
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("协议", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The URL carries the saved token, the order id, and the status as the type parameter; a
        // missing extra is concatenated as the text null.
        agreementWeb.loadUrl(HttpConfig.BASE_HOST() + "order/agreement/v2.3.1?access_token=" + SPM.getInstance().getString("token","") + "&order_id=" + Order_id + "&type=" + status);

    }
}
