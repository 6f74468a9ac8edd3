/*
 * Runs in a fixed order: initData asks the server to build an order for pid and gid, and only the
 * returned order_id unlocks loading coupons and paying. Each coupon pick or accepted exchange code
 * calls countPrice, which sends the shared order_id, coupon_id and code and rewrites the discount
 * and total. The pay button calls the same method with goPay set, so the cash desk gets prices
 * from a fresh server pricing and not the amount passed in.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.CouponAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.CouponBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单: builds the order of the product and class type chosen on GoodsDetailsActivity ("pid",
 * "gid"), lets the user pick a coupon or redeem an exchange code, and after the purchase agreement
 * is accepted hands the priced order on to OrderPayActivity.
 */
public class PostOrderActivity extends BaseActivity {
    CommonTitleBar titlebar;
    TextView postOrderName;
    TextView postOrderMoney;
    ImageView imgggg;
    TextView grean;
    TextView postTvXieyi;
    LinearLayout goodsGoPay;
    RelativeLayout reeeGggg;
    TextView classOldMoney;
    TextView ouponMoney;
    TextView classNewMoney;
    EditText postOrderEdt;
    TextView postOrderDuihuan;
    TextView tvDiyongjuan;
    RecyclerView diyongRecyclerview;
    RelativeLayout couponRe;
    ImageView jiantouImg;

    /**
     * price and name come straight from the intent and are only shown; the amounts sent on to
     * payment come from the server.
     */
    private String price;
    private String name;
    /**
     * Both default to 0 when the extra is absent and are sent as they are to order building and
     * code redemption.
     */
    private int pid, gid;
    /**
     * Set by order/build; 0 until the order exists.
     */
    private int order_id;
    /**
     * The chosen coupon (0 none) and the redeemed exchange code (null none), sent with each pricing.
     */
    private int coupon_id;
    private String code;
    /**
     * Toggled by the agreement row; paying is refused while it is false.
     */
    private boolean agree;
    /**
     * The same list object is handed to the adapter, so clearing and refilling it in place keeps
     * positions in the click listener aligned with the rows.
     */
    private List<CouponBean.DataBean> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_order);
    }

    @Override
    public void getFromIntent() {
        price = getIntent().getStringExtra("price");
        name = getIntent().getStringExtra("name");
        pid = getIntent().getIntExtra("pid", 0);
        gid = getIntent().getIntExtra("gid", 0);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("确认订单", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        postOrderName.setText(name);
        // Before any server pricing, the old and new totals both show the intent price and the
        // discount shows zero.
        postOrderMoney.setText("¥ " + price);
        classOldMoney.setText("¥ " + price);
        ouponMoney.setText("- ¥ 0");
        classNewMoney.setText("¥ " + price);
    }

    @Override
    public void initData() {
        HttpVodPlayer.getorder(pid, gid, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("生成订单：" + s);
                JsonObject body = new JsonParser().parse(s).getAsJsonObject();
                if (JsonUtil.isOK(s)) {
                    // The pay button checks order_id against 0, so storing it here is what lets
                    // payment go ahead.
                    order_id = body.getAsJsonObject("data").get("order_id").getAsInt();
                    // Coupons are loaded only after the order exists, so a coupon pick is priced
                    // with the order_id the server returned.
                    getCoupons();
                } else {
                    ToastUtil.showTextToast(body.get("msg").getAsString());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }
        });
    }

    private void getCoupons() {
        HttpHome.getCoupons_available(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("可用优惠券：" + s);
                // A reply that is not OK, like a failed request below, leaves the list and the
                // label as they were.
                if (JsonUtil.isOK(s)) {
                    coupons.clear();
                    coupons.addAll(GsonUtil.GsonToBean(s, CouponBean.class).getData());
                    // With three usable coupons the label reads "3张可用"; an empty list shows
                    // "暂无可用".
                    tvDiyongjuan.setText(coupons.isEmpty() ? "暂无可用" : coupons.size() + "张可用");
                    bindCoupons();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void bindCoupons() {
        // A new adapter and listener are set on each load, replacing any earlier ones.
        couponAdapter = new CouponAdapter(context, 0, coupons, R.layout.item_coupon);
        diyongRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        diyongRecyclerview.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                CouponBean.DataBean item = coupons.get(position);
                // Only items whose status is 1 can be picked; taps on others change nothing and
                // trigger no repricing.
                if (item.getStatus() != 1) {
                    return;
                }
                // One coupon at most: picking one drops the other, picking it again drops it.
                boolean choice = !item.isChoice();
                // choice is read before this loop clears every flag. Tapping the already chosen
                // coupon A gives choice false, so every coupon ends unchosen and coupon_id returns
                // to 0. Tapping B while A is chosen gives true, so only B ends chosen.
                for (CouponBean.DataBean c : coupons) {
                    c.setChoice(false);
                }
                item.setChoice(choice);
                coupon_id = choice ? item.getCoupon_id() : 0;
                couponAdapter.notifyDataSetChanged();
                // Repricing runs on every pick or unpick, and the labels change only when the
                // server answers OK.
                countPrice(false);
            }
        });
    }

    /**
     * Prices the order with the chosen coupon and code (order/payment); with goPay the priced
     * payment goes on to the cash desk.
     */
    private void countPrice(final boolean goPay) {
        // code stays null until a redemption succeeds, so a rejected code is never sent here.
        HttpVodPlayer.getorderment(coupon_id, order_id, code, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("计算支付：" + s);
                JsonObject body = new JsonParser().parse(s).getAsJsonObject();
                if (!JsonUtil.isOK(s)) {
                    ToastUtil.showTextToast(body.get("msg").getAsString());
                    return;
                }
                JsonObject data = body.getAsJsonObject("data");
                // Both amounts are shown as the server's strings, with no local arithmetic.
                ouponMoney.setText("- ¥ " + data.get("offerPrice").getAsString());
                classNewMoney.setText("¥ " + data.get("price").getAsString());
                // A non-OK reply returns above and a request error goes to onError, so the cash
                // desk opens only for an order the server has priced.
                if (goPay) {
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    intent.putExtra("orderNo", data.get("orderNo").getAsString());
                    intent.putExtra("price", data.get("price").getAsString());
                    // pay_id is put as an int while orderNo and price stay strings, so whoever
                    // reads these extras must use the matching getters.
                    intent.putExtra("pay_id", data.get("pay_id").getAsInt());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }
        });
    }

    /**
     * Handles taps by view id; ids not listed here fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reee_gggg:
                agree = !agree;
                imgggg.setImageResource(agree ? R.drawable.img_choice_true : R.drawable.img_choice_false);
                break;
            case R.id.post_tv_xieyi:
                Intent intent = new Intent(context, AgreementActivity.class);
                // ORDER_ID goes as a string, "0" when the order is not built yet, and STATUS is
                // the fixed string "0".
                intent.putExtra("ORDER_ID", "" + order_id);
                intent.putExtra("STATUS", "0");
                startActivity(intent);
                break;
            case R.id.coupon_re:
                // The list and its arrow flip together, with the list's current visibility as the
                // state: visible becomes GONE with ic_down, and anything else becomes VISIBLE with
                // ic_up.
                boolean show = diyongRecyclerview.getVisibility() != View.VISIBLE;
                diyongRecyclerview.setVisibility(show ? View.VISIBLE : View.GONE);
                jiantouImg.setImageResource(show ? R.drawable.ic_up : R.drawable.ic_down);
                break;
            case R.id.post_order_duihuan:
                // Surrounding spaces are trimmed, so a code of only spaces counts as empty.
                final String input = postOrderEdt.getText().toString().trim();
                if (input.isEmpty()) {
                    ToastUtil.showTextToast("请输入兑换码");
                    return;
                }
                // The code is checked against pid and gid rather than order_id; the repricing
                // after success sends whatever order_id holds at that moment, which is 0 if the
                // order is not built yet.
                HttpHome.getDiscount(pid, gid, input, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.getInstense().e("兑换码：" + s);
                        if (JsonUtil.isOK(s)) {
                            // code is stored only on success, and each later countPrice sends it
                            // along with the coupon.
                            code = input;
                            ToastUtil.showTextToast("兑换成功");
                            countPrice(false);
                        } else {
                            ToastUtil.showTextToast(new JsonParser().parse(s).getAsJsonObject().get("msg").getAsString());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showTextToast(e.getMessage());
                    }
                });
                break;
            case R.id.goods_go_pay:
                // The checks run in this order: the order must exist, then the agreement must be
                // accepted, and only then does the final pricing that opens the cash desk run.
                if (order_id == 0) {
                    ToastUtil.showTextToast("订单生成中，请稍候");
                } else if (!agree) {
                    ToastUtil.showTextToast("请阅读并同意课程购买协议");
                } else {
                    countPrice(true);
                }
                break;
        }
    }
}
