/*
 * Shows one product loaded by the ID extra, lets the user pick a class type (grade) from a tag
 * list, and sends a pay tap on to PostOrderActivity with the chosen price, name, pid and gid.
 * initData starts two independent requests. getDetails fills the views and sets pid, name and
 * price through BindData, while getIsID records the real-name verification status that
 * onViewClicked checks before ordering a graded product. Tag taps overwrite price and gid, so the
 * values sent are those of the last tap. A second path, initbuy, asks the server for Alipay or
 * WeChat Pay data; for Alipay the order string is paid on a worker thread and the result is posted
 * to mHandler, checked with the server by order_id, and followed by initData to refresh.
 */
package com.fenrirex.edu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.alipay.PayResult;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.AliPayBean;
import com.fenrirex.edu.entity.BaseBean;
import com.fenrirex.edu.entity.GoodsDetailsBean;
import com.fenrirex.edu.entity.IsUserIDBean;
import com.fenrirex.edu.entity.PayISsuccessBean;
import com.fenrirex.edu.entity.WXPayBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.WeChatUtil;
import com.fenrirex.edu.widget.BuyDialog;
import com.fenrirex.edu.widget.ComfirmDialog;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.ExchangeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.raphets.roundimageview.RoundImageView;

public class GoodsDetailsActivity extends BaseActivity {
    CommonTitleBar titlebar;
    RoundImageView goodsIcon;
    LinearLayout goodsPay;
    TextView goodsDetailsName;
    TextView goodsDetailsPrice;
    TagFlowLayout idFlowlayout;
    LinearLayout llGuige;
    /**
     * Product ID read from the intent; -1 when the ID extra is absent.
     */
    private int id;
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * pid is the loaded product's id; gid is the chosen grade's id, where 0 means no grade chosen,
     * which onViewClicked tests before ordering a graded product.
     */
    private int pid, gid = 0;
    /**
     * Starts as the base product price and is replaced by a grade's price on each tag tap; it is
     * passed on as a String extra.
     */
    private String price;
    /**
     * Verification status from getIsID. onViewClicked treats 0 as unverified, and a successful
     * ExchangeDialog submit sets it to 1.
     */
    private int isUserID;
    private String name;
    LinearLayout llOnline;
    /**
     * The pay_id from the Alipay order reply; mHandler sends it to the server to confirm payment
     * and quotes it in the busy dialog.
     */
    private int order_id;
    private boolean ispay;
    /**
     * Message code that pairs the worker thread's post in Alipay with the matching case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * Created without a Looper argument, so it binds to the thread constructing the activity, the
     * main thread; handleMessage therefore runs on the UI thread and can show toasts and dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    LogUtil.getInstense().e("支付信息返回：" + msg.obj);
                    // msg.obj is the Map returned by PayTask.payV2; in this class only Alipay
                    // posts SDK_PAY_FLAG, which keeps this cast valid.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ispay = true;
                        Toast.makeText(GoodsDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        //进行服务器提交购买信息验证
                        HttpVodPlayer.getAliISpay(order_id, new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                LogUtil.getInstense().e("后台----验证购买信息：" + s);
                                PayISsuccessBean payBean = GsonUtil.GsonToBean(s, PayISsuccessBean.class);
                                if (payBean.getData().getStatus() == 0) {
                                    new ComfirmDialog(GoodsDetailsActivity.this, "服务器繁忙，请联系远航学堂客服，您的订单号为" + order_id).show();
                                } else {
                                    initData();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                            }
                        });
                    } else {
                        ispay = false;
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(GoodsDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pid = 0;
        gid = 0;
        // Nulling the handler means a payment thread that finishes after this point drops its
        // result instead of touching a destroyed activity.
        mHandler = null;
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // The layout must be set before binding, because the generated binding looks up each
        // required view inside it and throws when one is missing.
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
    }


    @Override
    public void getFromIntent() {
        id = getIntent().getIntExtra("ID", -1);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("商品详情", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, OnlineServerActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The two requests run independently and may finish in either order. Until getIsID's reply
        // arrives isUserID stays 0, so a pay tap on a graded product opens the verification
        // dialog.
        getDetails();
        getIsID();
    }

    private void getDetails() {
        HttpHome.getGoodsDetails(id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("商品详情：" + s);
                // On a failed or non-OK response goodsDetailsBean stays null, and a tap on the pay
                // button then does nothing.
                if (JsonUtil.isOK(s)) {
                    goodsDetailsBean = GsonUtil.GsonToBean(s, GoodsDetailsBean.class);
                    BindData(goodsDetailsBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void getIsID() {
        HttpHome.getUserID(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("是否实名认证：" + s);
                if (JsonUtil.isOK(s)) {
                    IsUserIDBean isUserIDBean = GsonUtil.GsonToBean(s, IsUserIDBean.class);
                    // Stored as returned; onViewClicked only tells 0 apart from any other value.
                    isUserID = isUserIDBean.getData().getStatus();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void BindData(GoodsDetailsBean goodsDetailsBean) {
        // pid comes from the product itself, while gid is not touched here and changes only on a
        // tag tap, so a product without grades is ordered with the gid already held, 0 at first.
        pid = goodsDetailsBean.getData().getId();
        MyBitmapUtils.display(goodsIcon, "https://api.edu-shop.example/uploads/" + goodsDetailsBean.getData().getCover());
        goodsDetailsName.setText(goodsDetailsBean.getData().getName());
        name = goodsDetailsBean.getData().getName();
        // Example: base price "99" with grades A at "120" and B at "150". Tapping B shows ¥ 150
        // and sets price to "150" and gid to B's id.
        price = goodsDetailsBean.getData().getPrice();
        goodsDetailsPrice.setText("¥ " + goodsDetailsBean.getData().getPrice());
        // An empty grades list hides the spec row, and onViewClicked then skips both the grade
        // check and the verification check.
        if (goodsDetailsBean.getData().getGrades().isEmpty()) {
            llGuige.setVisibility(View.GONE);
        } else {
            llGuige.setVisibility(View.VISIBLE);
            // Labels are built in the same order as the grades list, so a tag's position indexes
            // the matching grade in onTagClick.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < goodsDetailsBean.getData().getGrades().size(); i++) {
                list.add(goodsDetailsBean.getData().getGrades().get(i).getName());
            }
            LayoutInflater mInflater = LayoutInflater.from(context);
            idFlowlayout.setAdapter(new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against idFlowlayout for its layout params but with attachToRoot
                    // false, because the adapter's caller adds the returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    goodsDetailsPrice.setText("¥ " + goodsDetailsBean.getData().getGrades().get(position).getPrice());
                    gid = goodsDetailsBean.getData().getGrades().get(position).getId();
                    price = goodsDetailsBean.getData().getGrades().get(position).getPrice();
                    // Returning true marks the tap as handled.
                    return true;
                }
            });

        }
    }


    /**
     * Called through the debounced click on goods_pay, and does nothing until details have loaded.
     * With grades, gid 0 gives a choose-a-class-type toast, a chosen grade with isUserID 0 opens
     * ExchangeDialog, and otherwise the order screen opens. Without grades the order screen opens
     * directly.
     */
    public void onViewClicked() {
        if (goodsDetailsBean == null) {
            return;
        }
        if (!goodsDetailsBean.getData().getGrades().isEmpty()) {
            if (gid == 0) {
                ToastUtil.showTextToast("请选择班型");
            } else {
                if (isUserID == 0) {
                    // The dialog is dismissed only when the server accepts the name and ID number.
                    // isUserID then becomes 1 but no order screen opens, so the user taps pay
                    // again.
                    ExchangeDialog dialog = new ExchangeDialog(context);
                    dialog.setOnClickLister(new ExchangeDialog.onClickListenr() {
                        @Override
                        public void clickLitenr(String name, String IDNum) {
                            LogUtil.getInstense().e("name:" + name);
                            HttpUser.setUserID(name, IDNum, new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    if (JsonUtil.isOK(s)) {
                                        ToastUtil.showTextToast("认证成功");
                                        isUserID = 1;
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {

                                }
                            });
                        }
                    });
                    dialog.show();
                } else {
                    // PostOrderActivity receives the values of the last tag tap: price as a
                    // String, pid and gid as ints.
                    Intent PostOrder = new Intent(context, PostOrderActivity.class);
                    PostOrder.putExtra("price", price);
                    PostOrder.putExtra("name", name);
                    PostOrder.putExtra("pid", pid);
                    PostOrder.putExtra("gid", gid);
                    startActivity(PostOrder);
                }
            }

        } else {
            Intent PostOrder = new Intent(context, PostOrderActivity.class);
            PostOrder.putExtra("price", price);
            PostOrder.putExtra("name", name);
            PostOrder.putExtra("pid", pid);
            PostOrder.putExtra("gid", gid);
            startActivity(PostOrder);
        }

    }

    /**
     * Shows BuyDialog. Type 1 asks the server for Alipay data and type 2 for WeChat Pay data, both
     * for the current pid and gid, and a top-level status of 0 shows the server's msg instead of
     * paying.
     */
    private void initbuy() {
        final BuyDialog dialog = new BuyDialog(this);
        dialog.setComfirmClick(new BuyDialog.oncallback() {
            @Override
            public void onBuyType(int type) {
                switch (type) {
                    case 1:
                        HttpVodPlayer.getAliBuyDataS(1, pid, gid, new SimpleCallBack<String>() {

                            @Override
                            public void onSuccess(String s) {
                                try {
                                    LogUtil.getInstense().e("后台获取支付宝支付请求数据：" + s);
                                    BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                    if (baseBean.getStatus() == 0) {
                                        Toast.makeText(GoodsDetailsActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        AliPayBean aliPayBean = GsonUtil.GsonToBean(s, AliPayBean.class);
                                        // order_id must be stored before Alipay starts, because
                                        // mHandler uses it to confirm the payment with the server.
                                        order_id=aliPayBean.getData().getPay_id();
                                        Alipay(aliPayBean.getData().getStr());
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
                        break;
                    case 2:
                        LogUtil.getInstense().e("微信");
                        HttpVodPlayer.getAliBuyDataS(2, pid, gid, new SimpleCallBack<String>() {

                            @Override
                            public void onSuccess(String s) {
                                try {
                                    LogUtil.getInstense().e("后台获取微信支付请求数据：" + s);
                                    BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
                                    if (baseBean.getStatus() == 0) {
                                        Toast.makeText(GoodsDetailsActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        WXPayBean wxPayBean = GsonUtil.GsonToBean(s, WXPayBean.class);
                                        // wechatPay returns a code: empty shows a server-error
                                        // toast, "0" a not-installed toast and "1" an
                                        // unsupported-version toast, while "success" triggers
                                        // nothing here.
                                        String wechatPay = WeChatUtil.wechatPay(GoodsDetailsActivity.this, wxPayBean);
                                        if (TextUtils.isEmpty(wechatPay)) {
                                            ToastUtil.showToast(getApplicationContext(), "服务器异常，请稍候再试");
                                        } else {
                                            if (wechatPay.equals("0")) {
                                                ToastUtil.showToast(getApplicationContext(), "您未安装微信");
                                            } else if (wechatPay.equals("1")) {
                                                ToastUtil.showToast(getApplicationContext(), "当前版本不支持支付功能");
                                            } else if (wechatPay.equals("success")) {
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ApiException e) {
                                LogUtil.getInstense().e("后台获取微信支付错误");
                            }
                        });
                        break;
                }
                // The dialog closes as soon as a type is chosen, before the server answers; a type
                // other than 1 or 2 closes it without a request.
                dialog.dismiss();
                LogUtil.getInstense().e("pid:" + pid + "gid:" + gid);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 支付宝支付业务
     */
    private void Alipay(final String orderInfo) {
        // payV2 blocks until the cashier returns, so it runs on a new thread and hands its result
        // map to the main thread through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtil.getInstense().e("支付宝请求数据：" + orderInfo);
                PayTask alipay = new PayTask(GoodsDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Reading mHandler once into a local keeps the null check and the send on the same
                // reference if onDestroy clears the field in between.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
