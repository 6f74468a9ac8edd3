/*
 * Shows the user's learning history. initViews finds the title bar and list by id, initData
 * fetches the history from the server, and bindData fills a RecyclerView whose item clicks open
 * the VOD player for that course. The entity parsed in onSuccess is captured by the click
 * listener, so positions index straight into the same list the adapter shows.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.MyHistoryAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.MyClassEntity;
import com.fenrirex.edu.http.HttpVodPlayer;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;

/**
 * 学习记录：看过的课程，点击继续学习
 */
public class LearnHistoryActivity extends BaseActivity {

    CommonTitleBar commonTitleBar;
    RecyclerView recyclerView;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        recyclerView = findViewById(R.id.recyclerView);
        commonTitleBar.setMiddleText("学习记录", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {
        // Any transport error is only shown as a toast, and the list stays without an adapter.
        HttpVodPlayer.getLearnList(1, 300, 1, 0, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // When is403 reports true, nothing is logged or bound.
                if (is403(s)) {
                    return;
                }
                LogUtil.getInstense().e("学习记录：" + s);
                // A response that is not OK is dropped without a message, and the screen keeps no
                // adapter.
                if (JsonUtil.isOK(s)) {
                    MyClassEntity entity = GsonUtil.GsonToBean(s, MyClassEntity.class);
                    bindData(entity);
                }
            }
        });
    }

    private void bindData(MyClassEntity entity) {
        MyHistoryAdapter adapter = new MyHistoryAdapter(R.layout.item_learn_history, entity.getData());
        // The EmptyView takes the place of items when the list has no entries.
        adapter.setEmptyView(new EmptyView(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // The clicked course's id goes under bundle_courseid_key and its name under name_key,
            // in the bundle handed to VodTXPlayerActivity.
            bundle.putInt("bundle_courseid_key", entity.getData().get(position).getId());
            bundle.putString("name_key", entity.getData().get(position).getName());
            gotoActivity(VodTXPlayerActivity.class, false, bundle);
        });
    }
}
