/*
 * Shows the goods of one shop tag in a two-column grid. It exposes the grid setup and the loading
 * as static helpers that EducationGoodsActivity also calls. bindGoods builds the adapter over a
 * list the caller owns, and loadGoods refills that same list from HttpUser.getProduct_tag and
 * notifies the adapter. Both calls must therefore receive the same list and adapter pair.
 */
package com.fenrirex.edu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.GoodsAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.GoodsBean;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one shop tag: "TYPE" 1 技能培训 or 2 企业管理, narrowed to the sub-category "NAME" when the
 * caller gives one. A tap opens the product.
 */
public class JinengGoodsActivity extends BaseActivity {
    CommonTitleBar titlebar;
    RecyclerView goodsRecyclerview;

    private int type;
    private String name;
    private List<GoodsBean.DataBean> dataBeans = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jineng_goods);
    }

    @Override
    public void getFromIntent() {
        // Without a TYPE extra the tag is 1; NAME may be absent and then stays null.
        type = getIntent().getIntExtra("TYPE", 1);
        name = getIntent().getStringExtra("NAME");
    }

    @Override
    public void initViews() {
        String title = type == 2 ? "企业管理" : "技能培训";
        // Example: TYPE 2 without NAME titles the screen "企业管理"; any non-empty NAME is shown
        // instead.
        titlebar.setMiddleText(TextUtils.isEmpty(name) ? title : name, null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goodsAdapter = bindGoods(context, goodsRecyclerview, dataBeans);
    }

    @Override
    public void initData() {
        // name goes to the request unchanged, even when it is null.
        loadGoods(type, name, "商品分类列表：", dataBeans, goodsAdapter);
    }

    /**
     * A two-column grid of the goods in dataBeans; a tap opens the product.
     */
    static GoodsAdapter bindGoods(final Activity activity, RecyclerView recyclerView, final List<GoodsBean.DataBean> dataBeans) {
        // Two columns; the adapter reads the list passed in, which the caller keeps and loadGoods
        // refills.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        GoodsAdapter adapter = new GoodsAdapter(activity, dataBeans, R.layout.item_goods);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                // The list is read at tap time, so position maps to what is currently displayed.
                intent.putExtra("ID", dataBeans.get(position).getId());
                activity.startActivity(intent);
            }
        });
        return adapter;
    }

    /**
     * Loads the goods of the shop tag (narrowed to name when given) into dataBeans and shows them.
     */
    static void loadGoods(int tag, String name, final String log, final List<GoodsBean.DataBean> dataBeans, final GoodsAdapter adapter) {
        // On an OK response the list is cleared and replaced, then the adapter is notified.
        // onError and non-OK responses leave the current items untouched.
        HttpUser.getProduct_tag(tag, name, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The log prefix lets each caller label its own responses.
                LogUtil.getInstense().e(log + s);
                if (JsonUtil.isOK(s)) {
                    dataBeans.clear();
                    // The contents are replaced in place because the adapter holds this same list
                    // object.
                    dataBeans.addAll(GsonUtil.GsonToBean(s, GoodsBean.class).getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
