/*
 * Shows the entries returned by HttpHome.getNew_lives in a vertical RecyclerView under a title bar
 * with a back button, and opens MyClassActivity_V2 for the tapped entry.
 * MyVideoClassActivity_ViewBinding assigns the titlebar and list fields, and initViews and
 * bindData use them, so they must be bound before either runs. initData sends the request. An
 * accepted response is parsed, appended to mDatas and passed to bindData, which builds an adapter
 * over that same list.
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
import com.fenrirex.edu.adapter.NewLivesAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.NewLivesBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyVideoClassActivity extends BaseActivity {


    CommonTitleBar titlebar;
    RecyclerView myvideoclassRecycleview;

    /**
     * Entries only accumulate here: initData appends with addAll and nothing clears the list, so
     * each successful response adds to what is already held.
     */
    List<NewLivesBean.DataBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // Only sets the layout; the title bar and list used later must exist in
        // activity_my_video_class under the ids the binding class looks up.
        setContentView(R.layout.activity_my_video_class);
    }

    @Override
    public void initViews() {

        titlebar.setMiddleText("我的专业", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initData() {
        HttpHome.getNew_lives(new SimpleCallBack<String>() {
            // A failed request is ignored, so the list keeps whatever it held, empty on first
            // load.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("我的专业：" + response);
                // Only a response that JsonUtil.isOK accepts is parsed and bound; anything else
                // leaves the screen unchanged.
                if (JsonUtil.isOK(response)) {
                    NewLivesBean newLivesBean = GsonUtil.GsonToBean(response, NewLivesBean.class);
                    mDatas.addAll(newLivesBean.getData());

                    bindData(mDatas);
                }
            }
        });
    }

    /**
     * Each call installs a new adapter and LinearLayoutManager, replacing any previous ones. The
     * parameter shadows the field, but initData passes the field itself.
     */
    private void bindData(List<NewLivesBean.DataBean> mDatas) {
        NewLivesAdapter newLivesAdapter = new NewLivesAdapter(context, mDatas, R.layout.item_new_lives);
        myvideoclassRecycleview.setLayoutManager(new LinearLayoutManager(context));
        myvideoclassRecycleview.setAdapter(newLivesAdapter);

        newLivesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MyClassActivity_V2.class);
                // position indexes the same list the adapter was built from, so "ID" carries the
                // tapped row's id.
                intent.putExtra("ID", mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
