/*
 * Fetches the order list with getOrders and shows it in a vertical RecyclerView under a title bar
 * with a back button. Tapping a row opens OrderDetailActivity for that order. The detail screen
 * receives the order's id, total, offer and plain prices, pay time and full-pay value as Intent
 * extras. All of them are read from the same parsed list the adapter shows. The view fields are
 * bound through ButterKnife in onCreate.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.OrderAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.OrderBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class OrderActivity extends BaseActivity {

    CommonTitleBar titlebar;
    RecyclerView orderRecyclerview;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // Only sets the layout; the views used in initViews must exist in activity_order.
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("我的订单", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initData() {

        // A failed request is ignored and a response that JsonUtil.isOK rejects binds nothing, so
        // in both cases the list stays empty.
        HttpHome.getOrders(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("订单列表：" + response);
                if (JsonUtil.isOK(response)) {
                    OrderBean bean = GsonUtil.GsonToBean(response, OrderBean.class);


                    // A new adapter and layout manager are created for each accepted response,
                    // replacing any earlier ones.
                    OrderAdapter orderAdapter = new OrderAdapter(context, bean.getData(), R.layout.item_order);
                    orderRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                    orderRecyclerview.setAdapter(orderAdapter);

                    orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            // Every extra is read from bean.getData() at the tapped position, the
                            // list the adapter was given, so all the values describe the same
                            // order.
                            intent.putExtra("ID", bean.getData().get(position).getId());
                            intent.putExtra("totalPrice",bean.getData().get(position).getTotalPrice());
                            intent.putExtra("offerPrice",bean.getData().get(position).getOfferPrice());
                            intent.putExtra("price",bean.getData().get(position).getPrice());
                            
                            intent.putExtra("payTime",bean.getData().get(position).getPayTime());
                            intent.putExtra("fullPay",bean.getData().get(position).getFullPay());
                            startActivity(intent);



                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views once more; the base setup has already bound them before initViews.
        ButterKnife.bind(this);
    }
}
