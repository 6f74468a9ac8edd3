/*
 * Lists the courses under one major. getFromIntent reads the major id, initViews finds the views
 * by id, and initData requests the courses for that id. A non-empty list hides container and is
 * shown by bindData, and container is shown instead when the list is empty. Item clicks open
 * VideoClassActivity with both the major id and the course id.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.NewMyclassAdapter;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.NewMyClassBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

/**
 * 我的专业下的课程，点击进入课程中心
 */
public class MyClassActivity_V2 extends BaseActivity {

    CommonTitleBar commonTitleBar;
    RecyclerView recyclerView;
    View container;

    /**
     * 专业id
     */
    private int id = -1;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_class_v2);
    }

    @Override
    public void getFromIntent() {
        // The id is -1 both as the field default and when the ID extra is missing, and that value
        // is still sent to the server.
        id = getIntent().getIntExtra("ID", -1);
    }

    @Override
    public void initViews() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        recyclerView = findViewById(R.id.recyclerView);
        container = findViewById(R.id.container);
        commonTitleBar.setMiddleText("我的课程", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {
        HttpHome.getNew_courses(id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The is403 result does not stop processing.
                is403(s);
                LogUtil.getInstense().e("专业课程：" + s);
                // A response that is not OK changes neither the list nor container.
                if (JsonUtil.isOK(s)) {
                    NewMyClassBean bean = GsonUtil.GsonToBean(s, NewMyClassBean.class);
                    // Null data and empty data both show container and leave the list without an
                    // adapter.
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        container.setVisibility(View.GONE);
                        bindData(bean.getData());
                    } else {
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * data is final because the click listener reads it later, so positions index into the same
     * list the adapter shows.
     */
    private void bindData(final List<NewMyClassBean.DataBean> data) {
        NewMyclassAdapter adapter = new NewMyclassAdapter(context, data, R.layout.item_list_bunchplanting);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, VideoClassActivity.class);
                // category_id carries the major id from the intent, and course_id carries the
                // clicked course's id.
                intent.putExtra("category_id", id);
                intent.putExtra("course_id", data.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
