/*
 * Lists papers of one kind, chosen by the type and PID extras and fetched through
 * HttpQuestion.user_exam_list. All setup happens in oncreate: it binds the views, reads the
 * extras, sets the title and back arrow, starts the request, and registers this activity for
 * pull-to-refresh and load-more. A non-empty reply hides the container view and fills the swipe
 * list; an empty one shows the container. Tapping a paper opens DoAnswerActivity_V2 with its id
 * and name. Refresh and load-more only stop their indicators and fetch nothing.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.QuestionCatogoryListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.QuestionCategoryEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;

public class QuestionListActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    CommonTitleBar commonTitleBar;
    SwipeRefreshRecyclerView questionSwipeRefreshRecyclerView;
    AutoRelativeLayout container;
    /**
     * PID and type default to -1 when the intent lacks them; QuestionBankActivity_2 sends types 1
     * and 2 without a PID and type 3 with one.
     */
    private int pid;
    private int type;
    private String name;

    /**
     * Kept after parsing because the item click listener looks up the tapped row in this list,
     * which is the same list the adapter shows.
     */
    private QuestionCategoryEntity questionCategoryEntity;
    private QuestionCatogoryListAdapter questionCatogoryListAdapter;

    /**
     * These base hooks are empty because oncreate does the intent reading, view setup and loading
     * itself.
     */
    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_list);
        ButterKnife.bind(this);

        // The extras are read after binding but before intData, since the title and the request
        // use name, pid and type.
        pid = getIntent().getIntExtra("PID", -1);
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        //初始化
        intData(type);

        questionSwipeRefreshRecyclerView.setOnRefreshListener(this);
        questionSwipeRefreshRecyclerView.setOnListLoadListener(this);
    }

    private void intData(int listType) {
        commonTitleBar.setMiddleText(name, null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getPaperList(listType);
    }

    private void getPaperList(int listType) {
        LogUtil.getInstense().e("====pid====" + pid + "====type====" + type);
        // On error only the message is toasted; neither the list nor the container's visibility
        // changes.
        HttpQuestion.user_exam_list(pid, type, 1, 300, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                LogUtil.getInstense().e("考前模拟题：" + response);
                if (JsonUtil.isOK(response)) {
                    questionCategoryEntity = GsonUtil.GsonToBean(response, QuestionCategoryEntity.class);
                    LogUtils.d("getCategoryList", response);
                    // An empty list shows the container and never builds the adapter, so here the
                    // container, not the adapter's EmptyView, is what the user sees.
                    if (questionCategoryEntity.getData().isEmpty()) {
                        container.setVisibility(View.VISIBLE);
                    } else {
                        container.setVisibility(View.GONE);
                        initMsgList();
                    }
                }
            }
        });
    }

    private void initMsgList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionCatogoryListAdapter = new QuestionCatogoryListAdapter(R.layout.item_question_category_2, questionCategoryEntity.getData());
        // initMsgList runs only for non-empty data, so this EmptyView would appear only if the
        // adapter's list were emptied later.
        questionCatogoryListAdapter.setEmptyView(new EmptyView(this));
        questionSwipeRefreshRecyclerView.setLayoutManager(linearLayoutManager);
        questionSwipeRefreshRecyclerView.setAdapter(questionCatogoryListAdapter);

        questionCatogoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that was passed to the adapter, so the tapped row
                // and the opened paper match.
                QuestionCategoryEntity.QuestionCategoryBean questionCategoryBean = questionCategoryEntity.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("catagory_id", questionCategoryBean.getId());
                bundle.putString("catagory_name", questionCategoryBean.getName());
                gotoActivity(DoAnswerActivity_V2.class, false, bundle);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onListLoad() {
        // No further page is requested; clearing the flag just ends the load-more state the user
        // triggered.
        questionSwipeRefreshRecyclerView.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // Refresh does not reload the data; it only hides the spinner straight away.
        questionSwipeRefreshRecyclerView.setRefreshing(false);
    }
}
