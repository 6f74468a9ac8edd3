/*
 * Runs the checkout screen for an existing payment. It shows the order number and price from the
 * intent and lets the user pick one of three payment rows. On the pay button it asks the server
 * for channel-specific payment data for pay_id. The row taps set the choice in pay (1, 2 or 4),
 * and the pay button reads it. WeChat data goes to WeChatUtil, the Alipay string is paid on a
 * worker thread whose result returns through mHandler, and the instalment option opens a URL from
 * the server. A successful Alipay payment opens OrderActivity and closes this screen.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.alipay.PayResult;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.AliPayBean;
import com.fenrirex.edu.entity.BaseBean;
import com.fenrirex.edu.entity.EggPayBean;
import com.fenrirex.edu.entity.WXPayBean;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.WeChatUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.Map;

public class OrderPayActivity extends BaseActivity {

    CommonTitleBar titlebar;
    TextView orderNoTv;
    TextView priceTv;
    RelativeLayout reWx;
    ImageView wxStutes;
    ImageView wxImg;
    RelativeLayout reZfb;
    ImageView zfbStutes;
    ImageView zfbImg;
    RelativeLayout reEgg;
    ImageView eggStutes;
    LinearLayout goodsGoPay;
    private String code;
    private int order_id;
    /**
     * Defaults to WeChat; only the row taps change it.
     */
    int pay = 1;//1微信   2支付宝   4分蛋分期

    //支付宝支付结果
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Created with no looper argument, the handler posts to the thread that constructs the
     * activity, which is the main thread. The Alipay result from the worker thread is therefore
     * shown and acted on there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: { //支付宝
                    LogUtil.getInstense().e("支付信息返回：" + msg.obj);
                    // The worker thread puts the raw Alipay result map in msg.obj, and PayResult
                    // wraps it so its status and result can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj); //获取返回的数据
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ispay = true;
                        Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the user is sent to the order list and this screen finishes,
                        // so Back does not return to checkout.
                        startActivity(new Intent(context, OrderActivity.class));
                        finish();
                    } else {
                        ispay = false;
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pay);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("收银台", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Both values must be string extras, because getStringExtra does not return a number
        // stored under the same key.
        orderNoTv.setText(getIntent().getStringExtra("orderNo"));
        priceTv.setText("¥ " + getIntent().getStringExtra("price"));
        // pay_id identifies the payment on the server and is sent with every getPay request; it is
        // -1 when the extra is absent.
        pay_id = getIntent().getIntExtra("pay_id", -1);
        LogUtil.getInstense().e("pay_id:" + pay_id);
    }

    private int pid;
    private int pay_id;
    private boolean ispay;
    private int coupon_id;
    private int gid;
    private int order_id_build;

    @OnClick({R.id.goods_go_pay, R.id.re_wx, R.id.re_zfb, R.id.re_egg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_go_pay:
                // The channel code sent to getPay differs from the pay field. WeChat (pay 1)
                // requests channel 2 and Alipay (pay 2) requests channel 1, while the instalment
                // option uses 4 for both.
                if (pay == 1) {
                    HttpVodPlayer.getPay(2, pay_id, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                LogUtil.getInstense().e("后台获取微信支付请求数据：" + s);
                                BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                // A status of 0 means the server refused, and its message is
                                // shown. Any other status leads to the same response being parsed
                                // again as the channel's bean. Parse or runtime errors in this
                                // block are only printed.
                                if (baseBean.getStatus() != 0) {
                                    WXPayBean wxPayBean = GsonUtil.GsonToBean(s, WXPayBean.class);
                                    String checkResult = WeChatUtil.wechatPay(OrderPayActivity.this, wxPayBean); //WeChatUtil完成判定与支付操作
                                    // The checkResult values from WeChatUtil mean: empty, no
                                    // usable data; "0", WeChat not installed; "1", an app version
                                    // without payment support. On "success" nothing further
                                    // happens in this activity.
                                    if (TextUtils.isEmpty(checkResult)) {
                                        ToastUtil.showToast(getApplicationContext(), "服务器异常，请稍候再试");
                                    } else if (checkResult.equals("0")) {
                                        ToastUtil.showToast(getApplicationContext(), "您未安装微信");
                                    } else if (checkResult.equals("1")) {
                                        ToastUtil.showToast(getApplicationContext(), "当前版本不支持支付功能");
                                    } else if (checkResult.equals("success")) {

                                    }
                                } else {
                                    Toast.makeText(OrderPayActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ApiException e) {
                            // Network failures are only logged, and the user sees no message.
                            LogUtil.getInstense().e("后台获取微信支付错误");
                        }
                    });
                } else if (pay == 2) {
                    HttpVodPlayer.getPay(1, pay_id, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                LogUtil.getInstense().e("后台获取支付宝支付请求数据：" + s);
                                BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                // Same status rule as the WeChat branch; the Alipay data carries
                                // the pay_id, stored in order_id, and the order string handed to
                                // Alipay.
                                if (baseBean.getStatus() != 0) {
                                    AliPayBean aliPayBean = GsonUtil.GsonToBean(s, AliPayBean.class);
                                    order_id = aliPayBean.getData().getPay_id();
                                    Alipay(aliPayBean.getData().getStr());
                                } else {
                                    Toast.makeText(OrderPayActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            LogUtil.getInstense().e("后台获取支付宝支付错误");
                        }
                    });
                } else if (pay == 4) {
                    HttpVodPlayer.getPay(4, pay_id, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                LogUtil.getInstense().e("后台获取分蛋分期支付请求数据：" + s);
                                BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                if (baseBean.getStatus() != 0) {
                                    EggPayBean eggPayBean = GsonUtil.GsonToBean(s, EggPayBean.class);
                                    String open_url = eggPayBean.getData().getOpen_url();
                                    // A non-empty open_url is sent out as ACTION_VIEW, so
                                    // whichever app handles that URL continues the payment; an
                                    // empty one shows a retry toast.
                                    if (!open_url.isEmpty()) {
                                        Uri uri = Uri.parse(open_url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "分蛋支付请求不成功，请稍候再试");
                                    }
                                } else {
                                    Toast.makeText(OrderPayActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            LogUtil.getInstense().e("获取分蛋分期付款错误");
                        }
                    });
                }
                break;
            case R.id.re_wx:
                // Each row sets pay and swaps the check icons so that only the chosen row shows
                // zppx_right.
                pay = 1;
                MyBitmapUtils.display(wxStutes,R.drawable.zppx_right);
                MyBitmapUtils.display(zfbStutes,R.drawable.zppx_no_right);
                MyBitmapUtils.display(eggStutes,R.drawable.zppx_no_right);
                break;
            case R.id.re_zfb:
                pay = 2;
                MyBitmapUtils.display(wxStutes,R.drawable.zppx_no_right);
                MyBitmapUtils.display(zfbStutes,R.drawable.zppx_right);
                MyBitmapUtils.display(eggStutes,R.drawable.zppx_no_right);
                break;
            case R.id.re_egg:
                pay = 4;
                MyBitmapUtils.display(wxStutes,R.drawable.zppx_no_right);
                MyBitmapUtils.display(zfbStutes,R.drawable.zppx_no_right);
                MyBitmapUtils.display(eggStutes,R.drawable.zppx_right);
                break;
        }
    }

    //启动支付宝进行支付
    private void Alipay(final String payInfo) {
        // payV2 returns only when the Alipay flow ends, so it runs on a new thread. The result
        // goes back to the main thread through mHandler as an SDK_PAY_FLAG message rather than
        // touching views here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtil.getInstense().e("支付宝请求数据：" + payInfo);
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and routes the four @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Extras are read in initData instead.
     */
    @Override
    public void getFromIntent() {
    }
}
