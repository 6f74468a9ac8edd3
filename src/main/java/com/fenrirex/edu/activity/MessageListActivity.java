/*
 * Lists either system or service messages, chosen by the IS_SYS extra, and opens
 * MessageDetailActivity for a tapped item. getFromIntent sets isSYS, which initViews uses for the
 * title and initMsgList uses for the request type, so it has to run before both. The list is
 * fetched on every onStart and each response builds a new adapter, so returning from a detail
 * screen shows a refreshed list.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.MessageAdapter;
import com.fenrirex.edu.adapter.MsgListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.MessagesBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    /**
     * Stays false unless the IS_SYS extra says otherwise, so service messages are shown by
     * default.
     */
    private boolean isSYS = false;
    private MsgListAdapter msgListAdapter;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("IS_SYS")) {
                isSYS = extras.getBoolean("IS_SYS");
            }
        }

    }

    @Override
    public void initViews() {
        if (isSYS) {
            commonTitleBar.setMiddleText("系统消息", null);
        } else {
            commonTitleBar.setMiddleText("服务消息", null);
        }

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

    @Override
    protected void onStart() {
        super.onStart();
        initMsgList();
    }

    private void initMsgList() {
        // Requests type 1 for system messages and type 2 for service messages; an error shows a
        // toast and leaves the list as it was.
        HttpHome.getMessages(isSYS ? 1 : 2, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("messages：" + response);
                if (JsonUtil.isOK(response)) {
                    MessagesBean messagesBean = GsonUtil.GsonToBean(response, MessagesBean.class);
                    bindData(messagesBean.getData());
                }
            }
        });

    }

    private void bindData(List<MessagesBean.DataBean> data) {
        // Replaces the adapter and layout manager on each call instead of updating the old
        // adapter.
        MessageAdapter messageAdapter = new MessageAdapter(context, data, R.layout.item_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Passes the title, content, time and id under the keys MessageDetailActivity
                // reads; data is the same list given to the adapter, so position picks the tapped
                // entry.
                Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);


                intent.putExtra("message_detail_title", data.get(position).getTitle());
                intent.putExtra("message_detail_content", data.get(position).getContent());
                intent.putExtra("message_detail_time", data.get(position).getDate());
                intent.putExtra("message_id", data.get(position).getId());


                startActivity(intent);
            }
        });
    }
}
