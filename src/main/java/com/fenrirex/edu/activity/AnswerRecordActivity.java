/*
 * Lists the user's exam-log categories in a vertical list. After the view is bound, initData
 * requests the logs with user_exam_logs and parses an OK response into categoryEntity.
 * initOpenList then builds the adapter from that entity's data. A failed request shows a toast,
 * and a response that is not OK shows nothing.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.AnswerRecordCategoryAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.AnswerRecordEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.MyRecyclerView;

public class AnswerRecordActivity extends BaseActivity {

    CommonTitleBar commonTitleBar;
    MyRecyclerView recyclerView;
    AutoRelativeLayout container;
    private AnswerRecordEntity categoryEntity;
    private AnswerRecordCategoryAdapter categoryAdapter;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("分类", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // Only an OK response builds the list; otherwise the screen stays empty with no message.
        HttpQuestion.user_exam_logs(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (JsonUtil.isOK(result)) {
                    categoryEntity = GsonUtil.GsonToBean(result, AnswerRecordEntity.class);

                    initOpenList();
                }
            }
        });
    }

    /**
     * Must run after categoryEntity is set; each call creates a fresh layout manager and adapter
     * over its data.
     */
    private void initOpenList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        categoryAdapter = new AnswerRecordCategoryAdapter(R.layout.item_category, categoryEntity.getData());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(categoryAdapter);

    }

    /**
     * No extras are read; the list depends only on the logged-in request.
     */
    @Override
    public void getFromIntent() {

    }
}
