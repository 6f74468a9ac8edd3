/*
 * Loads a list of favorited question entries and shows them. Tapping a row or one of its child
 * views opens AnswerExplainSingleActivity with that entry's id and name. getFavList runs from
 * initData and again on every onStart. Each OK response replaces the contents of favDataBeans, the
 * list the adapter was built on. It then either refreshes the existing adapter or builds the
 * adapter on the first load. The adapter gets an EmptyView and an ItemTouchHelper driven by an
 * ItemDragAndSwipeCallback.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.FavQuestionListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.FacQuestionEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class FavQuestionBankActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FavQuestionListAdapter favQuestionListAdapter;
    /**
     * One list instance is kept for the activity's life. initMsgList clears and refills it rather
     * than assigning a new list to this field.
     */
    private List<FacQuestionEntity.DataBean> favDataBeans = new ArrayList<>();
    /**
     * The latest parsed response. It is set only on getFavList's OK path, right before initMsgList
     * reads it.
     */
    private FacQuestionEntity facQuestionEntity;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_error_question_bank);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("收藏夹", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        getFavList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the list each time the screen becomes visible again, for
        // example on returning from the explanation screen.
        this.getFavList();
    }

    /**
     * Requires facQuestionEntity to be set first. A response whose data list is empty leaves
     * favDataBeans empty.
     */
    private void initMsgList() {
        if (!EmptyUtil.isEmpty(this.favDataBeans))
            this.favDataBeans.clear();
        if (!EmptyUtil.isEmpty(this.facQuestionEntity.getData()))
            this.favDataBeans.addAll(this.facQuestionEntity.getData());
        // The adapter is created only once. Later loads just notify it, so the listeners and the
        // touch helper are attached a single time.
        if (this.favQuestionListAdapter != null) {
            this.favQuestionListAdapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.favQuestionListAdapter = new FavQuestionListAdapter(R.layout.item_question_category, this.favDataBeans);
            this.favQuestionListAdapter.setEmptyView(new EmptyView(this));
            this.recyclerView.setLayoutManager(linearLayoutManager);

            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(this.favQuestionListAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(this.recyclerView);
            this.recyclerView.setAdapter(this.favQuestionListAdapter);

            // Child-view clicks and whole-row clicks open the same screen with the same extras.
            // For example, an entry with id 7 sends catagory_id "7".
            this.favQuestionListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                FacQuestionEntity.DataBean dataBean = this.favDataBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("catagory_id", "" + dataBean.getId());
                bundle.putString("catagory_name", dataBean.getName());
                gotoActivity(AnswerExplainSingleActivity.class, false, bundle);
            });


            this.favQuestionListAdapter.setOnItemClickListener((adapter, view, position) -> {
                FacQuestionEntity.DataBean dataBean = this.favDataBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("catagory_id", "" + dataBean.getId());
                bundle.putString("catagory_name", dataBean.getName());
                gotoActivity(AnswerExplainSingleActivity.class, false, bundle);
            });
        }
    }


    private void getFavList() {
        HttpQuestion.user_question_fav_logs(1, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // Every response is passed to is403 before the OK check. A non-OK body leaves the
                // previously shown items in place.
                is403(s);
                if (JsonUtil.isOK(s)) {
                    facQuestionEntity = GsonUtil.GsonToBean(s, FacQuestionEntity.class);
                    LogUtil.getInstense().e("收藏夹：" + s);
                    initMsgList();
                }
            }
        });
    }
}
