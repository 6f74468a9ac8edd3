/*
 * Fetches a fan list and shows it in a RecyclerView, where each row can toggle its attention
 * state. initData sends the request. An OK response with at least one entry goes to bindData,
 * which builds a fresh adapter over that list. The adapter's attention callback sends a toggle
 * request, and on an OK reply it flips the row's flag in the same list and redraws. Request errors
 * fall into empty handlers, so nothing is shown for them.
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
import com.fenrirex.edu.adapter.FansAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.FansListBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class FansListActivity extends BaseActivity {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("粉丝列表", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // On an error, a non-OK body or an empty list, bindData is not called and the RecyclerView
        // gets no adapter.
        HttpUser.getFans_list(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    LogUtil.getInstense().e("我的粉丝列表：" + s);
                    FansListBean bean = GsonUtil.GsonToBean(s, FansListBean.class);
                    if (bean.getData().size() > 0) {
                        bindData(bean.getData());
                    }
                }
            }
        });
    }

    /**
     * The callbacks below read and change entries of this same data list, then call
     * notifyDataSetChanged so the rows redraw from it.
     */
    private void bindData(List<FansListBean.DataBean> data) {
        FansAdapter fansAdapter = new FansAdapter(context, data, R.layout.item_fans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setonOnAttentionClickListener(new FansAdapter.onAttentionClickListener() {
            @Override
            public void setOnAttentionClick(final int position) {
                //动态切换关注和取消关注
                HttpHome.putDiscuss_attention((data.get(position).getAttention() == 1) ? 2 : 1, data.get(position).getUser_id(), new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (JsonUtil.isOK(s)) {
                            LogUtil.getInstense().e("position:" + position + "关注：" + data.get(position).getAttention());
                            // The local flag is switched between 1 and 0 rather than set to the
                            // value sent. For example, 1 becomes 0 and 0 becomes 1.
                            if (data.get(position).getAttention() == 1) {
                                data.get(position).setAttention(0);
                            } else {
                                data.get(position).setAttention(1);
                            }
                            fansAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }
}
