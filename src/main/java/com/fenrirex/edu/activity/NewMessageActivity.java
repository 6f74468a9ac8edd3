/*
 * Fetches page 1 of the message list and shows it in a vertical RecyclerView with row dividers.
 * Tapping a row opens CommunityDetailsActivity with that message's discuss id. After any accepted
 * response, even one with no messages, setReaded sends a second request, getNewmessage_list for
 * page 1, and only logs its answer. NewMessageActivity_ViewBinding assigns the view fields when
 * ButterKnife.bind runs in onCreate.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.NewmessageAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.NewMessageBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class NewMessageActivity extends BaseActivity {


    CommonTitleBar titlebar;
    RecyclerView newMessageRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The required lookups throw if the current content view does not yet contain the titlebar
        // and list ids.
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_message);
    }

    @Override
    public void initViews() {

        titlebar.setMiddleText("消息", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightText("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The divider is attached to the RecyclerView itself, so it stays in place whichever
        // adapter is set later.
        newMessageRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initData() {
        // Only page 1 is requested; this screen never asks for further pages.
        HttpHome.getmessage_list(1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                if (JsonUtil.isOK(response)) {
                    LogUtil.getInstense().e("未读消息"+response);
                    NewMessageBean newMessageBean = GsonUtil.GsonToBean(response, NewMessageBean.class);
                    // An empty list leaves the RecyclerView without an adapter, but setReaded
                    // below still runs.
                    if (!newMessageBean.getData().isEmpty()) {
                        NewmessageAdapter newmessageAdapter = new NewmessageAdapter(context, newMessageBean.getData(), R.layout.item_new_message);
                        newMessageRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                        newMessageRecyclerView.setAdapter(newmessageAdapter);

                        newmessageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, int position) {
                                Intent intent = new Intent(context, CommunityDetailsActivity.class);
                                // The click handler reads from the same parsed list the adapter
                                // holds, so position maps to the tapped message.
                                intent.putExtra("ID", newMessageBean.getData().get(position).getDiscuss_id());
                                startActivity(intent);
                            }
                        });
                    }
                    // Runs only after an accepted response, so the second request is never sent
                    // when the list request fails or is rejected.
                    setReaded();
                }
            }
        });
    }

    /**
     * Sends getNewmessage_list for page 1 and only logs the answer. Errors are ignored and nothing
     * on screen changes.
     */
    private void setReaded() {
        HttpHome.getNewmessage_list(1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("社区已读消息："+response);
            }
        });
    }
}
