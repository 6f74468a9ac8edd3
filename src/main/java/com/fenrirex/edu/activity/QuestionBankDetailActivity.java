/*
 * Shows a two-pane question bank. The left pane lists chapters fetched by HttpQuestion.user_exam
 * for the PID from the intent. The right pane lists entries for the selected chapter, fetched by
 * HttpQuestion.user_exam_question. When a non-empty chapter list arrives, initLeft fills the left
 * pane and initRight loads the first chapter at once. Each tap on a chapter stores the position in
 * the left adapter, reloads the right pane for that chapter id and redraws the left rows. A tap on
 * a right-hand entry opens AnswerExplainSingleActivity with that entry's id and name.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.QuesitionBankLeltAdapter;
import com.fenrirex.edu.adapter.QuestionRitAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.entity.QuestionCategoryEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class QuestionBankDetailActivity extends BaseActivity {
    CommonTitleBar commonTitleBar;
    RecyclerView leftRecyclerview;
    RecyclerView expandList;
    /**
     * Defaults to -1 when the intent carries no PID; it is sent to the server as text.
     */
    private int pid;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getFromIntent() {
        // initViews uses title as the title bar text, so the extras must be read before initViews
        // runs, or the bar shows null.
        title = getIntent().getStringExtra("TITLE");
        pid = getIntent().getIntExtra("PID", -1);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_bank_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(title, null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // pid is turned into text by concatenation, so PID 12 is sent as "12" and a missing PID as
        // "-1".
        HttpQuestion.user_exam(pid + "", "2", 1, 300, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                LogUtil.getInstense().e("章节名称：" + response);
                if (JsonUtil.isOK(response)) {
                    QuestionCategoryEntity entity = GsonUtil.GsonToBean(response, QuestionCategoryEntity.class);
                    LogUtils.d("getCategoryList", response);
                    if (!entity.getData().isEmpty()) {
                        //初始化
                        initLeft(entity.getData());
                        // The first chapter is loaded right away so the right pane has content
                        // before any tap.
                        initRight(entity.getData().get(0).getId());
                    }
                }
            }
        });
    }

    private void initMsgList() {

    }

    private void initLeft(final List<QuestionCategoryEntity.QuestionCategoryBean> data) {
        final QuesitionBankLeltAdapter adapter = new QuesitionBankLeltAdapter(this, data, R.layout.item_quesition_bank_left);
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        leftRecyclerview.setAdapter(adapter);
        //点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The chosen row is stored in the adapter, and notifyDataSetChanged then redraws
                // every left row, while the right pane reloads asynchronously.
                adapter.setThisPosition(position);
                initRight(data.get(position).getId());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each call sends a new request and none is cancelled, so after quick taps the right pane
     * shows whichever reply arrives last.
     */
    private void initRight(String categoryId) {
        HttpQuestion.user_exam_question(categoryId, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (JsonUtil.isOK(response)) {
                    LogUtil.getInstense().e("right数据：" + response);
                    ExamEntity entity = GsonUtil.GsonToBean(response, ExamEntity.class);
                    bindData(entity.getData());
                } else {
                    // A reply that JsonUtil.isOK rejects leaves the previous right-hand list in
                    // place and only shows a toast.
                    showDataErrToast();
                }
            }
        });
    }

    /**
     * A new adapter and layout manager are built on every call, so switching chapters replaces the
     * right list outright and starts it from the top.
     */
    private void bindData(final List<ExamEntity.ExamBean> data) {
        QuestionRitAdapter adapter = new QuestionRitAdapter(context, data, R.layout.item_question_category);
        expandList.setLayoutManager(new LinearLayoutManager(context));
        expandList.setAdapter(adapter);
        // The fully qualified name is needed because the imported BaseRecyclerAdapter is from
        // com.fenrirex.edu.base, while this adapter's listener type comes from
        // com.fenrirex.edu.adapter.base.
        adapter.setOnItemClickListener(new com.fenrirex.edu.adapter.base.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Bundle bundle = new Bundle();
                // The id is appended to an empty string, so it is stored as text whatever type
                // getId returns.
                bundle.putString("catagory_id", data.get(position).getId() + "");
                bundle.putString("catagory_name", data.get(position).getName());
                gotoActivity(AnswerExplainSingleActivity.class, false, bundle);
            }
        });
    }


}
