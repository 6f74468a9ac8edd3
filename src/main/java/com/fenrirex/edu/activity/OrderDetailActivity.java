/*
 * Shows one order's details, taking some fields from the launching intent and the rest from a
 * server fetch keyed by the intent's "ID" extra. getFromIntent fills the status, time and discount
 * text from extras, while initData runs on every onStart and fills the name, prices, order number
 * and invoice state. That fetch also stores order_id and invoice, which the agreement link and the
 * invoice label's tap handler read later, so both hold their default of 0 until a fetch succeeds.
 * ButterKnife injects the views in onCreate.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.OrderDetailsBean;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class OrderDetailActivity extends BaseActivity {
    CommonTitleBar titlebar;
    TextView lookTv;
    /**
     * Order id sent with the details request; it is -1 when the intent has no "ID" extra.
     */
    private int id;
    private int order_id;
    private float price;
    private String totalPrice;
    private String offerPrice;
    private String payTime;
    private int fullPay;
    private OrderDetailsBean orderDetailsBean;
    private int invoice;
    TextView orderDetailName;
    TextView orderDetailMoneyOld;
    TextView orderDetailOfferPrice;
    TextView orderDetailMoney;
    TextView orderDetailApply;
    TextView orderDetailTime;
    TextView orderDetailOrdernumber;
    TextView orderDetailStatus;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void getFromIntent() {
        id = getIntent().getIntExtra("ID", -1);
        price = getIntent().getFloatExtra("price", 0);
        totalPrice = getIntent().getStringExtra("totalPrice");
        offerPrice = getIntent().getStringExtra("offerPrice");
        payTime = getIntent().getStringExtra("payTime");
        fullPay = getIntent().getIntExtra("fullPay", -1);
        // fullPay 0 means unpaid, 1 paid and 2 instalment succeeded; the default -1 or any other
        // value leaves the status text unchanged.
        switch (fullPay) {
            case 0:
                orderDetailStatus.setText("订单未支付");
                break;
            case 1:
                orderDetailStatus.setText("订单已支付");
                break;
            case 2:
                orderDetailStatus.setText("分期成功");
                break;
        }
        orderDetailTime.setText(payTime);
        orderDetailOfferPrice.setText(offerPrice);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("订单详情", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                // order_id is 0 until the details fetch succeeds, so a tap before then sends "0".
                intent.putExtra("ORDER_ID", "" + order_id);
                intent.putExtra("STATUS", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than once means the details, including the invoice state, are
        // requested again each time the screen returns to the foreground, for example after the
        // invoice screen closes.
        initData();
    }

    @Override
    public void initData() {
        HttpUser.getOrderDetails(id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("订单详情：" + s);
                // Responses that JsonUtil rejects are dropped, and every field keeps its previous
                // value.
                if (!JsonUtil.isOK(s)) {
                    return;
                }
                orderDetailsBean = GsonUtil.GsonToBean(s, OrderDetailsBean.class);
                orderDetailName.setText(orderDetailsBean.getData().getName());
                orderDetailMoneyOld.setText("¥ " + orderDetailsBean.getData().getTotalPrice());
                // Only the first payment entry is shown; with an empty list the order number and
                // paid amount stay unset.
                if (!orderDetailsBean.getData().getPayment().isEmpty()) {
                    orderDetailOrdernumber.setText("" + orderDetailsBean.getData().getPayment().get(0).getOrderNo());
                    orderDetailMoney.setText("¥ " + orderDetailsBean.getData().getPayment().get(0).getPrice());
                }
                order_id = orderDetailsBean.getData().getId();
                invoice = orderDetailsBean.getData().getInvoice();
                // Invoice 0 means under review and 1 means invoiced; any other value leaves the
                // label untouched, and a tap then opens the apply screen.
                if (invoice == 0) {
                    orderDetailApply.setText("发票审核中");
                } else if (invoice == 1) {
                    orderDetailApply.setText("已发票");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.order_detail_apply)
    public void onViewClicked() {
        // invoice starts at 0, so before a successful fetch a tap only shows the under-review
        // toast. The else branch is reached only after a fetch has set invoice to another value,
        // so orderDetailsBean is always set there.
        if (invoice == 0) {
            ToastUtil.showTextToast("发票审核中");
        } else if (invoice == 1) {
            ToastUtil.showTextToast("已发票");
        } else {
            Intent intent = new Intent(context, ApplyInvoiceActivity.class);
            intent.putExtra("ID", order_id);
            // The price is the first payment entry's; with no payment entry none is passed.
            if (!orderDetailsBean.getData().getPayment().isEmpty()) {
                intent.putExtra("price", orderDetailsBean.getData().getPayment().get(0).getPrice());
            }
            startActivity(intent);
        }
    }
}
