/*
 * Shows the message tab. On each visit while logged in, it fetches the system notices and then the
 * service notices, stores both in MessageManager, and merges them into one list with an unread
 * count for each kind. The two requests run one after the other, so the list is filled only once
 * both replies are OK. A failed request shows a toast and leaves the old list. A tap on a list row
 * or on one of the three entry rows opens the matching list, and the IS_SYS extra tells
 * MessageListActivity which kind to show.
 */
package com.fenrirex.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.MessageListActivity;
import com.fenrirex.edu.activity.StudyMessageListActivity;
import com.fenrirex.edu.adapter.MsgListAdapter;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.MessageEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.MessageManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: entries to the system, service and study notices with the unread counts, and the latest
 * system and service notices, kept in MessageManager; a tapped notice opens its list.
 */
public class NoticeFragment extends BaseFragment {

    /**
     * NoticeFragment_ViewBinding fills these when onCreateView binds the layout. Through unbinder,
     * onDestroyView sets them back to null.
     */
    CommonTitleBar commonTitleBar;
    TextView sysCount;
    TextView serverCount;
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Holds system notices first, then service notices. It is handed to the adapter in initView
     * and is never reassigned, only cleared and refilled before notifyDataSetChanged.
     */
    private List<MessageEntity.MessageBean> mDatas = new ArrayList<>();
    private MsgListAdapter msgListAdapter;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        commonTitleBar.setMiddleText("消息", null);
        msgListAdapter = new MsgListAdapter(context, R.layout.item_msg_list, mDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(msgListAdapter);
        // A row counts as a system notice when the stored system entity's data contains that row's
        // bean, as judged by contains. With no stored system entity, every row opens the service
        // list.
        msgListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageEntity sys = MessageManager.getInstance().getSysMessageEntity();
            boolean isSys = sys != null && sys.getData() != null && sys.getData().contains(mDatas.get(position));
            openMessageList(isSys);
        });
    }

    /**
     * Runs on every return to this tab, so the notices and counts are fetched again each time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Without a login no request is made, so the list keeps whatever it showed before.
        if (isLogin()) {
            requestMessages();
        }
    }

    private void requestMessages() {
        HttpUser.getUserMessage(HttpUser.SYSTEN_MSG, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("系统消息：" + s);
                if (JsonUtil.isOK(s)) {
                    final MessageEntity sys = GsonUtil.GsonToBean(s, MessageEntity.class);
                    MessageManager.getInstance().setSysMessageEntity(sys);
                    // The service request starts only after the system reply is OK. A failed or
                    // non-OK system reply therefore leaves the stored service entity and the list
                    // unchanged.
                    HttpUser.getUserMessage(HttpUser.SERVER_MSG, 1, new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showTextToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            LogUtil.getInstense().e("服务消息：" + s);
                            if (JsonUtil.isOK(s)) {
                                MessageEntity server = GsonUtil.GsonToBean(s, MessageEntity.class);
                                MessageManager.getInstance().setServerMessageEntity(server);
                                // sys is the system entity captured from the outer reply, so the
                                // list shows system notices followed by service notices.
                                showMessages(sys.getData(), server.getData());
                            }
                        }
                    });
                }
            }
        });
    }

    private void showMessages(List<MessageEntity.MessageBean> sys, List<MessageEntity.MessageBean> server) {
        // Replies can arrive after onDestroyView has unbound the views. A null unbinder or
        // recyclerView then means there is nothing to fill, and the result is dropped, though
        // MessageManager already holds both entities.
        if (unbinder == null || recyclerView == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(sys);
        mDatas.addAll(server);
        msgListAdapter.notifyDataSetChanged();
        showCount(sysCount, sys);
        showCount(serverCount, server);
    }

    private void showCount(TextView countView, List<MessageEntity.MessageBean> data) {
        int unread = 0;
        for (MessageEntity.MessageBean bean : data) {
            // A bean counts as unread only when looked is exactly "0"; null or any other value
            // counts as read. For example, looked values "0", "1", "0" give "2条未读", and no unread
            // beans give an empty label.
            if ("0".equals(bean.getLooked())) {
                unread++;
            }
        }
        countView.setText(unread > 0 ? unread + "条未读" : "");
    }

    private void openMessageList(boolean isSys) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("IS_SYS", isSys);
        startActivity(intent);
    }

    /**
     * Receives clicks on the three entry rows through the listeners NoticeFragment_ViewBinding
     * sets. Study messages go to their own activity instead of MessageListActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sysLayout:
                openMessageList(true);
                break;
            case R.id.serverLayout:
                openMessageList(false);
                break;
            case R.id.studyLayout:
                gotoActivity(StudyMessageListActivity.class, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields and the click listeners. Nulling unbinder afterwards is
        // what showMessages checks to skip late replies.
        unbinder.unbind();
        unbinder = null;
    }
}
