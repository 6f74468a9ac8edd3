/*
 * Lists the papers in one category and opens DoAnswerActivity for the tapped paper. getFromIntent
 * needs both the "catagory_id" and "catagory_name" extras: the name titles the bar and the id keys
 * the HttpQuestion request. A successful response is parsed into paperListEntity, which
 * initMsgList renders. The click handler reads that same field back by position, so it must hold
 * the same list the adapter shows.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.PaperListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.PaperListEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;

public class TestPaperListActivity extends BaseActivity {

    CommonTitleBar commonTitleBar;
    RecyclerView recyclerView;

    private PaperListAdapter paperListAdapter;

    /**
     * Set only when both keys are present in the extras; otherwise both stay null.
     */
    private String catagory_id, catagory_name;

    private PaperListEntity paperListEntity;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_paper);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // If either key is missing, the user is told loading failed and the screen is closed.
        if (bundle.containsKey("catagory_id") && bundle.containsKey("catagory_name")){
            catagory_id = bundle.getString("catagory_id");
            catagory_name = bundle.getString("catagory_name");
        }else {
            ToastUtil.showTextToast("获取数据失败,请稍候重试");
            // finish only requests that the activity close; this method still returns normally to
            // its caller.
            finish();
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(catagory_name,null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getPaperList();
    }

    /**
     * The papers of the category come from the question endpoint keyed by the category id.
     */
    private void getPaperList() {
        HttpQuestion.user_exam_question(catagory_id, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                // Any non-OK body shows the generic data error toast and leaves the list unbuilt.
                if (JsonUtil.isOK(response)) {
                    paperListEntity = GsonUtil.GsonToBean(response, PaperListEntity.class);
                    initMsgList();
                } else {
                    showDataErrToast();
                }
            }
        });
    }

    private void initMsgList() {
        // An empty list closes the screen after a toast, so the adapter is never built for that
        // case.
        if (paperListEntity.getData().isEmpty()) {
            ToastUtil.showTextToast("暂时没有数据");
            finish();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(TestPaperListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        paperListAdapter = new PaperListAdapter(R.layout.item_question_category, paperListEntity.getData());
        paperListAdapter.setEmptyView(new EmptyView(TestPaperListActivity.this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(paperListAdapter);
        paperListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in paperListEntity, the same list passed to the adapter, so
                // position lines up with the tapped item.
                PaperListEntity.PaperBean paperBean = paperListEntity.getData().get(position);
                Bundle bundle = new Bundle();
                // The paper's id and name are passed under the same "catagory_id" and
                // "catagory_name" keys that this screen reads from its own Intent.
                bundle.putString("catagory_id", paperBean.getId());
                bundle.putString("catagory_name", paperBean.getName());
                gotoActivity(DoAnswerActivity.class, false, bundle);
            }
        });
    }

}
