/*
 * Shows the lecture list. initData fetches lectures through HttpHome. When the response is
 * accepted, it either fills the RecyclerView or, for an empty list, shows container in its place.
 * Tapping a row opens RobSeatActiity with that lecture's id, status, client key, room number and
 * name, plus a courseType of 1. The view fields are filled by ButterKnife.bind and stay null until
 * then, so binding has to happen before initViews or initData use them.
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
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.ChairAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ChairBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

/**
 * 讲座列表页面
 */
public class ChairActitivty extends BaseActivity {
    /**
     * These fields are package-private so ChairActitivty_ViewBinding can assign them directly.
     */
    CommonTitleBar commonTitleBar;
    RecyclerView recyclerView;

    AutoRelativeLayout container;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chair_actitivty);

        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("讲座", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

        HttpHome.getLectrue(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // is403 sees every successful response, including ones that JsonUtil.isOK rejects
                // below.
                is403(s);
                LogUtil.getInstense().e("讲座列表" + s);

                // The body is parsed only when JsonUtil.isOK accepts it; otherwise the screen is
                // left as it was, and a network error only shows a toast.
                if (JsonUtil.isOK(s)) {
                    ChairBean chairBean = GsonUtil.GsonToBean(s, ChairBean.class);
                    // The list and container are always switched together, so in this branch
                    // exactly one of them is visible.
                    if (!chairBean.getData().isEmpty()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        container.setVisibility(View.GONE);
                        bindData(chairBean.getData());
                    } else {
                        container.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * A new adapter and layout manager are set on each call. The click listener reads from the
     * same data list the adapter shows, so the clicked position indexes straight into it.
     */
    private void bindData(List<ChairBean.DataBean> data) {
        ChairAdapter chairAdapter = new ChairAdapter(context, data, R.layout.item_chair);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(chairAdapter);
        chairAdapter.setOnckListener(new ChairAdapter.onClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(context, RobSeatActiity.class);
                intent.putExtra("ID", data.get(position).getId());
                intent.putExtra("isStatus", data.get(position).isStatus());
                // This screen always sends courseType 1.
                intent.putExtra("courseType", 1);
                intent.putExtra("PASWD", data.get(position).getClientKey());
                intent.putExtra("CLASSNUMBER", data.get(position).getRoomNumber());
                intent.putExtra("courseName", data.get(position).getName());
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
