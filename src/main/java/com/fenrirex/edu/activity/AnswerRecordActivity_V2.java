/*
 * Shows the user's answer records as a paged list with pull-to-refresh and load-more. page and
 * limit are shared state: onRefresh resets page to 1 and onListLoad increments it, and both then
 * call initData to fetch that page. A successful fetch replaces datas on page 1 or appends to it
 * otherwise, and bindData reflects the change. Each row can reopen DoAnswerActivity_V2 to answer
 * again or to view an explanation by log id. The views are bound in onCreate after super.onCreate
 * returns, while oncreate only sets the layout.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.AnwserRecordAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.AnswerRecordBean;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class AnswerRecordActivity_V2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    CommonTitleBar commonTitleBar;
    SwipeRefreshRecyclerView recordAnswerSwipeRefreshRecyclerView;
    /**
     * One list instance is handed to the adapter and then mutated in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    List<AnswerRecordBean.DataBean> datas = new ArrayList<>();
    private AnwserRecordAdapter anwserRecordAdapter;
    /**
     * 1-based page number of the most recent request; limit is the number of rows asked for per
     * page.
     */
    int page = 1;
    int limit = 10;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_record__v2);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        recordAnswerSwipeRefreshRecyclerView.setFocusableInTouchMode(false);
        recordAnswerSwipeRefreshRecyclerView.setOnRefreshListener(this);
        recordAnswerSwipeRefreshRecyclerView.setOnListLoadListener(this);
        commonTitleBar.setMiddleText("做题记录", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // Fetches the page currently in page; the handlers below decide whether it replaces or
        // extends datas.
        HttpUser.getRecord(page, limit, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed load-more takes its page back, so the next load asks for it again.
                ToastUtil.showTextToast(e.getMessage());
                recordAnswerSwipeRefreshRecyclerView.setLoading(false);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("做题记录列表"+s);
                AnswerRecordBean examRecordBean= GsonUtil.GsonToBean(s,AnswerRecordBean.class);
                // An empty page only stops the loading indicator and shows a toast; the code still
                // goes on to bindData.
                if (examRecordBean.getData().isEmpty()) {
                    ToastUtil.showTextToast("没有更多数据了");
                    recordAnswerSwipeRefreshRecyclerView.setLoading(false);
                }
                // Page 1 means a refresh or first load, so old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(examRecordBean.getData());
                bindData(datas);
            }
        });

    }

    /**
     * The first call creates the layout manager and adapter; later calls only notify. The row
     * callbacks are registered again on every call and read datas at click time.
     */
    private void bindData(final List<AnswerRecordBean.DataBean> datas) {
        if (anwserRecordAdapter == null) {
            recordAnswerSwipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            anwserRecordAdapter = new AnwserRecordAdapter(context, datas, R.layout.item_record_anwser);
            recordAnswerSwipeRefreshRecyclerView.setAdapter(anwserRecordAdapter);
        } else {
            anwserRecordAdapter.notifyDataSetChanged();
        }
        recordAnswerSwipeRefreshRecyclerView.setLoading(false);
        anwserRecordAdapter.setoneAgain(new AnwserRecordAdapter.callback() {
            @Override
            public void oneAgain(int position) {
                Bundle bundle = new Bundle();
                // The exam id is turned into a string and sent with the name under the same
                // catagory_id and catagory_name keys that ordinary mode uses in
                // AnswerExplainSingleActivity.
                bundle.putString("catagory_id", datas.get(position).getExam_id() + "");
                bundle.putString("catagory_name", datas.get(position).getName());
                gotoActivity(DoAnswerActivity_V2.class, false, bundle);

            }

            @Override
            public void lookJiexi(int position) {
                Intent intent=new Intent(context, DoAnswerActivity_V2.class);
                // The explanation view is opened by log id rather than by category id, so it shows
                // that one recorded attempt.
                intent.putExtra("log_id",datas.get(position).getLog_id());
                intent.putExtra("catagory_name", datas.get(position).getName());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // The pull spinner is hidden right away, not when the request finishes.
        recordAnswerSwipeRefreshRecyclerView.setRefreshing(false);
        page = 1;
        initData();
    }

    @Override
    public void onListLoad() {
        // page is advanced before the request, and a failure takes it back; e.g. page 2 becomes 3,
        // and if that fails it returns to 2.
        page++;
        initData();
    }
}
