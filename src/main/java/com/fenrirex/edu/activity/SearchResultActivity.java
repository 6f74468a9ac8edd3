/*
 * Runs one search for the SEARCH extra and shows the matching goods in a two-column grid. initData
 * posts the term, appends the parsed items to dataBeans and passes that list to BindList. BindList
 * creates the adapter on its first call and only refreshes it after that. Tapping an item opens
 * GoodsDetailsActivity with that item's id.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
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
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {//搜索结果

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.search_result_recyclerview)
    RecyclerView searchResultRecyclerview;

    private String search;

    @Override
    public void getFromIntent() {
        // Null when the extra is absent; it is passed as is to getSearch.
        search = getIntent().getStringExtra("SEARCH");
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_result);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("搜索结果", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Results pile up here: each successful response is appended rather than replacing earlier
     * items.
     */
    List<GoodsBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void initData() {
        HttpUser.getSearch(search, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    GoodsBean bean = GsonUtil.GsonToBean(s, GoodsBean.class);
                    dataBeans.addAll(bean.getData());
                    BindList(dataBeans);
                }
            }
        });
    }

    private GoodsAdapter goodsAdapter;

    /**
     * Only the first call sets the layout manager and adapter; later calls only notify the adapter
     * made then. The click listener is set again on every call and indexes into the list passed
     * in, which here is always dataBeans.
     */
    private void BindList(List<GoodsBean.DataBean> goodsBean) {
        if (goodsAdapter == null) {
            searchResultRecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
            goodsAdapter = new GoodsAdapter(context, goodsBean, R.layout.item_goods);
            searchResultRecyclerview.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
        goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {//课程详情
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // The item at the tapped position supplies the id sent as the ID extra.
                intent.putExtra("ID", goodsBean.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
