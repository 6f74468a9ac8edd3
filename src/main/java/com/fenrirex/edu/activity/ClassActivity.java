/*
 * Shows the members of one class. getFromIntent reads the class id and title that
 * ClassListActivity puts in the intent. initData fetches that class's details through HttpHome,
 * and bindData lays the entries out five per row, with the member count appended to the title.
 * Nothing is bound if the request fails, the response is not accepted, or the list is empty.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.ClassDetailAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ClassDetailBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

/**
 * 某个班级页面
 */
public class ClassActivity extends BaseActivity {
    CommonTitleBar commonTitleBar;
    RecyclerView classRecycleview;
    TextView className;
    /**
     * -1 when the intent has no ID; the request is still made with that value.
     */
    private int id;
    private String title;

    /**
     * Views are bound in onCreate, not here.
     */
    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class);
    }

    @Override
    public void getFromIntent() {
        id = getIntent().getIntExtra("ID", -1);
        title = getIntent().getStringExtra("TITLE");
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("班级", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, view -> finish());
    }

    @Override
    public void initData() {
        HttpHome.getClassDetail(id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("班级详情：" + s);
                if (JsonUtil.isOK(s)) {
                    ClassDetailBean classDetailBean = GsonUtil.GsonToBean(s, ClassDetailBean.class);
                    // An empty list leaves className and the grid untouched.
                    if (!classDetailBean.getData().isEmpty()) {
                        bindData(classDetailBean.getData());
                    }
                }
            }
        });
    }

    private void bindData(List<ClassDetailBean.DataBean> list) {
        // A title of 一班 with 3 entries gives 一班(3). If the intent has no TITLE, Java string
        // concatenation prints null(3).
        className.setText(title + "(" + list.size() + ")");
        final ClassDetailAdapter classDetailAdapter = new ClassDetailAdapter(context, list, R.layout.item_detail_class);
        // Five columns per row, so 12 members fill three rows.
        classRecycleview.setLayoutManager(new GridLayoutManager(context, 5));
        classRecycleview.setAdapter(classDetailAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
