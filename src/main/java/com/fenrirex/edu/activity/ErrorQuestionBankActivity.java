/*
 * Loads the wrong-question list from HttpQuestion on every onStart, parses it into
 * errorQuestionEntity, copies its items into errorDataBeans and shows them. The adapter is built
 * on the first successful load and is only notified afterwards. A tap passes the item's id and the
 * error explain type in a Bundle to AnswerExplainSingleActivity.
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
import com.fenrirex.edu.adapter.ErrorQuestionListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.config.KeyConfig;
import com.fenrirex.edu.entity.ErrorQuestionEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong-question book: questions answered wrongly; a tap on one opens its analysis in error mode,
 * where it can be taken out of the book.
 */
public class ErrorQuestionBankActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    /**
     * Null until the first OK response; whether it is null decides between building the list and
     * refreshing it.
     */
    private ErrorQuestionListAdapter errorQuestionListAdapter;
    /**
     * The adapter holds this same list, so the list is cleared and refilled in place rather than
     * replaced.
     */
    private List<ErrorQuestionEntity.ErrorQuestionBean> errorDataBeans = new ArrayList<>();
    private ErrorQuestionEntity errorQuestionEntity;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // Same layout as the favourites list.
        setContentView(R.layout.activity_error_question_bank);
        // Bound after setContentView so the views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("错题本", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Loads on every onStart, so a question removed in the analysis screen is gone on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getErrorList();
    }

    private void initMsgList() {
        // Clearing first means an empty or absent data set empties the list, for example after the
        // last question was removed.
        errorDataBeans.clear();
        if (!EmptyUtil.isEmpty(errorQuestionEntity.getData()))
            errorDataBeans.addAll(errorQuestionEntity.getData());
        // Later loads only refresh; the layout manager, adapter and click listener are set up
        // once.
        if (errorQuestionListAdapter != null) {
            errorQuestionListAdapter.notifyDataSetChanged();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        errorQuestionListAdapter = new ErrorQuestionListAdapter(this, errorDataBeans, R.layout.item_question_category);
        recyclerView.setAdapter(errorQuestionListAdapter);
        errorQuestionListAdapter.setonOnAttentionClickListener(new ErrorQuestionListAdapter.onAttentionClickListener() {
            @Override
            public void setOnAttentionClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putString(KeyConfig.EXPLAIN_TYPE, KeyConfig.ISERREO);
                // pos indexes errorDataBeans, the list the adapter shows, so it picks the tapped
                // item's id.
                bundle.putString(KeyConfig.ERROR_ID, errorDataBeans.get(pos).getId());
                gotoActivity(AnswerExplainSingleActivity.class, false, bundle);
            }
        });
    }

    private void getErrorList() {
        // Type 2 of the question list is the wrong-question book (type 1 is the favourites).
        HttpQuestion.user_question_fav_logs(2, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Network or API failures appear as a toast with the exception's message.
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // is403 sees every response, before the isOK check and whatever its outcome.
                is403(s);
                if (JsonUtil.isOK(s)) {
                    errorQuestionEntity = GsonUtil.GsonToBean(s, ErrorQuestionEntity.class);
                    LogUtil.getInstense().e("错题本：" + s);
                    initMsgList();
                }
            }
        });
    }
}
