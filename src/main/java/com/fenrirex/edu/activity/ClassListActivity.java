/*
 * Lists the classes. initData fetches them through HttpHome. When the response is accepted, it
 * either binds them to a vertical list or, if there are none, shows container instead. Tapping a
 * row opens ClassActivity with the class's id and name under the keys ID and TITLE, which
 * ClassActivity reads back in getFromIntent. Nothing changes on screen when the response is
 * rejected, and a network error only shows a toast.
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
import com.fenrirex.edu.adapter.ClassListAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ClassListBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

/**
 * 班级列表页面
 */
public class ClassListActivity extends BaseActivity {

    /**
     * These fields are package-private so ClassListActivity_ViewBinding can assign them directly.
     */
    CommonTitleBar commonTitleBar;
    RecyclerView classListRecycleview;

    AutoRelativeLayout container;
    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_list);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("班级列表", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, view -> finish());
    }

    @Override
    public void initData() {
        HttpHome.getClassList(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // is403 runs on every successful response, before the JsonUtil.isOK check.
                is403(s);
                LogUtil.getInstense().e("班级列表：" + s);
                if (JsonUtil.isOK(s)) {
                    ClassListBean classListBean = GsonUtil.GsonToBean(s, ClassListBean.class);
                    // The list and container are switched together, so in this branch only one of
                    // them is visible.
                    if (!classListBean.getData().isEmpty()) {
                        bindData(classListBean.getData());
                        classListRecycleview.setVisibility(View.VISIBLE);
                        container.setVisibility(View.GONE);
                    }else{
                        container.setVisibility(View.VISIBLE);
                        classListRecycleview.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The listener reads from the same data list the adapter shows, so the clicked position
     * indexes directly into it.
     */
    private void bindData(List<ClassListBean.DataBean> data) {
        classListRecycleview.setLayoutManager(new LinearLayoutManager(context));
        final ClassListAdapter classListAdapter = new ClassListAdapter(context, data, R.layout.item_list_class);
        classListRecycleview.setAdapter(classListAdapter);
        classListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ClassActivity.class);
                // The keys ID and TITLE must match the ones ClassActivity reads; with a mismatched
                // key, ClassActivity falls back to -1 and a null title.
                intent.putExtra("ID", data.get(position).getId());
                intent.putExtra("TITLE", data.get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * The view fields are null until this bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
