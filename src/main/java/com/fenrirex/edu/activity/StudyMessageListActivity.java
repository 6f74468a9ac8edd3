/*
 * Shows the list of study messages fetched from the server each time the screen starts. A
 * successful, OK response is parsed into MessagesBean, and its data list fills a new adapter.
 * Tapping an item opens MessageDetailActivity with that message's title, content, date and id as
 * extras.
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

public class StudyMessageListActivity extends BaseActivity {

    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the fields are set again once the base setup
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // No ButterKnife.bind after setContentView here. The base onCreate binds the fields before
        // initViews, and onCreate binds them again after super.onCreate.
        setContentView(R.layout.activity_study_msg_list);
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("学习消息", null);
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
        // The list is fetched again on every start, so returning from the detail screen reloads it
        // and builds a new adapter.
        initMsgList();
    }

    private void initMsgList() {
        HttpHome.getMessages(1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On error the user sees only a toast, and whatever list is already shown stays as
                // it is.
                ToastUtil.showTextToast(e.getMessage());

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("messages：" + response);
                // A response that is not OK is logged but leaves the list unchanged, with no
                // message to the user.
                if (JsonUtil.isOK(response)) {
                    MessagesBean messagesBean = GsonUtil.GsonToBean(response, MessagesBean.class);
                    bindData(messagesBean.getData());
                }
            }
        });
    }

    private void bindData(List<MessagesBean.DataBean> data) {
        // Each load makes a new adapter and layout manager instead of updating the old ones.
        MessageAdapter messageAdapter = new MessageAdapter(context, data, R.layout.item_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(StudyMessageListActivity.this, MessageDetailActivity.class);
                // The position indexes the same data list that this adapter shows, so the extras
                // always describe the tapped row.
                intent.putExtra("message_detail_title", data.get(position).getTitle());
                intent.putExtra("message_detail_content", data.get(position).getContent());
                intent.putExtra("message_detail_time", data.get(position).getDate());
                intent.putExtra("message_id", data.get(position).getId());
                startActivity(intent);
            }

        });

    }


}
