/*
 * Shows the signed-in user's coupons in a vertical list. oncreate sets the layout, binds the views
 * and sets up the title bar with a back arrow. initData fetches the coupon list through HttpHome.
 * A successful, non-empty response is parsed into MyCouponBean and handed to bindData, which
 * attaches a fresh adapter to the recycler view.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.MyCouponAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.MyCouponBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in oncreate and null before that call.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.coupon_recyclerview)
    RecyclerView couponRecyclerview;

    /**
     * Adds nothing beyond the base class; the screen setup happens in the overridden oncreate,
     * initViews and initData hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // setContentView has to run before ButterKnife.bind, because bind looks up the bound ids
        // in the content view; in the reverse order the required lookups fail.
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        titlebar.setMiddleText("优惠券列表",null);
       // The left image acts as a back button: tapping it finishes this activity.
       titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // A failed request shows its error and leaves the list empty.
        HttpHome.getcoupons_list(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // A response that JsonUtil.isOK rejects is dropped with no toast, unlike a
                // transport error, so the screen just stays blank.
                if (JsonUtil.isOK(s)){
                    LogUtil.getInstense().e("我的优惠券列表："+s);
                    MyCouponBean bean = GsonUtil.GsonToBean(s, MyCouponBean.class);
                    // An empty coupon list skips bindData, so no adapter or layout manager is ever
                    // attached.
                    if (!bean.getData().isEmpty()){
                        bindData(bean.getData());
                    }

                }
            }
        });

    }

    /**
     * Creates a new adapter and layout manager on every call, replacing whatever the recycler view
     * held before.
     */
    private void bindData(List<MyCouponBean.DataBean> data) {
        MyCouponAdapter adapter = new MyCouponAdapter(context, data, R.layout.item_coupon);
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        couponRecyclerview.setAdapter(adapter);
    }
}
