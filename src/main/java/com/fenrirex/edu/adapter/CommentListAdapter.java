/*
 * Binds one comment row per item: the author's name, an avatar loaded from the uploads URL, the
 * text and the time. Tapping the row opens a reply dialog. The item's replies are listed in a
 * nested RecyclerView with its own CommentChildAdapter, and tapping a reply opens a dialog to
 * answer that reply. Publishing sends the text through HttpHome.putDiscuss_reply. On success the
 * adapter calls the registered onCommentClickListener so the host can react. showInputComment
 * builds the dialog each time and passes its events back through a
 * CommentFun.CommentDialogListener.
 */
package com.fenrirex.edu.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.CommunityDetailsCommentListBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.comment.CommentFun;
import com.fenrirex.edu.widget.RoundImageView;

import java.util.List;

/**
 * The two fields after context are reassigned on every bind, so they only ever refer to the most
 * recently bound row's nested list and adapter.
 */
public class CommentListAdapter extends BaseRecyclerAdapter<CommunityDetailsCommentListBean.DataBean> {


    /**
     * Must be an Activity: the click handlers cast it to Activity to open the reply dialog, so any
     * other Context type fails with a ClassCastException on the first tap.
     */
    Context context;
    /**
     * Called directly from the success callbacks with no null check, so setOnckListener must be
     * called before any reply can succeed.
     */
    onCommentClickListener onClickListener;
    private CommentChildAdapter commentChildAdapter;
    private RecyclerView comment_list_double_recycleview;

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnckListener(CommentListAdapter.onCommentClickListener onClick) {
        onClickListener = onClick;
    }

    /**
     * onbackClickListener receives the outer row position after a reply to a top-level comment.
     * onClickListener receives the index inside that comment's reply list, not the outer row
     * position, after a reply to a nested reply.
     */
    public interface onCommentClickListener {
        void onbackClickListener(int pos);
        void onClickListener(int pos);
    }

    public CommentListAdapter(Context context, List<CommunityDetailsCommentListBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    /**
     * Views are recycled, so every listener set here is replaced on each bind, and so is the reply
     * list.
     */
    @Override
    public void convert(BaseRecyclerHolder helper, CommunityDetailsCommentListBean.DataBean item, int position, boolean isScrolling) {

        TextView commentContent = helper.getView(R.id.item_comment_cotent);
        RoundImageView userIcon = helper.getView(R.id.item_userIcon);
        TextView userName = helper.getView(R.id.comment_list_name);
        userName.setText(item.getUser_name());
        // The stored avatar value is a path appended to a fixed uploads prefix, not a full URL.
        MyBitmapUtils.display(userIcon, "https://api.learning.example/uploads/" + item.getUser_face());
        commentContent.setText(item.getContent());
        ImageView comment = helper.getView(R.id.tv_comment);
        LinearLayout ll_comment = helper.getView(R.id.ll_comment);
        TextView commentTime = helper.getView(R.id.tv_comment_time);
        commentTime.setText(item.getCreate_time());
        // Fetched on every bind because the holder may be recycled from another row.
        comment_list_double_recycleview = helper.getView(R.id.comment_list_double_recycleview);
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hint is the reply marker followed by the author's name, so the dialog shows
                // whom the reply is for.
                showInputComment((Activity) context, "回复" + item.getUser_name(), new CommentFun.CommentDialogListener() {
                    @Override
                    public void onShow(int[] animLoc) {

                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText inputComment, TextView btnPublishComment) {
                        String content = inputComment.getText().toString();
                        // Blank or whitespace-only input returns before the dismiss below, so the
                        // dialog stays open for the user to keep typing.
                        if (content.trim().equals("")) {
                            ToastUtil.showTextToast("不能为空");
                            return;
                        } else {
                            ToastUtil.showTextToast("评论");
                            // A follow id of 0 marks a reply to the comment itself; the nested
                            // branch passes the tapped reply's follow_id instead.
                            HttpHome.putDiscuss_reply(item.getId(), 0, content, new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtil.showTextToast(e.getMessage());
                                }

                                @Override
                                public void onSuccess(String s) {
                                    LogUtil.getInstense().e("发表评论的评论:" + s);
                                    ToastUtil.showTextToast("评论成功");
                                    // position is the value captured when this row was bound.
                                    onClickListener.onbackClickListener(position);
                                }
                            });
                        }
                        // The dialog closes right after the request is sent, before the server
                        // answers; an error shows its message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

            }
        });
        // With no replies the nested list is emptied, so a recycled row shows none of the replies
        // of a previous item.
        if (!item.getReply().isEmpty()) {
            // A new child adapter and a new LinearLayoutManager are created on every bind, so
            // nested rows always reflect the current item's reply list.
            commentChildAdapter = new CommentChildAdapter(context, item.getReply(), R.layout.view_comment_list_item);
            comment_list_double_recycleview.setLayoutManager(new LinearLayoutManager(context));
            comment_list_double_recycleview.setAdapter(commentChildAdapter);
            commentChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int pos) {
                    // pos indexes item.getReply(), the list the child adapter was built from. The
                    // hint uses that reply's follow_username.
                    showInputComment((Activity) context, "回复" + item.getReply().get(pos).getFollow_username(), new CommentFun.CommentDialogListener() {
                        @Override
                        public void onShow(int[] animLoc) {

                        }

                        @Override
                        public void onClickPublish(Dialog dialog, EditText inputComment, TextView btnPublishComment) {
                            String content = inputComment.getText().toString();
                            if (content.trim().equals("")) {
                                ToastUtil.showTextToast("不能为空");
                                return;
                            } else {
                                ToastUtil.showTextToast("评论");
                                // Sends the parent comment's id together with the tapped reply's
                                // follow_id, so the server can attach the answer under that reply.
                                HttpHome.putDiscuss_reply(item.getId(), item.getReply().get(pos).getFollow_id(), content, new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        ToastUtil.showTextToast(e.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        LogUtil.getInstense().e("回复子评论:" + s);
                                        ToastUtil.showTextToast("回复成功");
                                        // Reports pos within the nested list. A host that needs
                                        // the outer row has no position from this call.
                                        onClickListener.onClickListener(pos);
                                    }
                                });
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            });

        } else {
            comment_list_double_recycleview.setAdapter(null);
        }
    }

    /**
     * Builds and shows a full-screen translucent dialog from view_input_comment. The publish
     * button only forwards the dialog, the input and the button to onClickPublish, so closing it
     * is up to the listener. About 300 ms after showing, it passes the input container's on-screen
     * position to onShow.
     */
    private static Dialog showInputComment(final Activity activity, CharSequence charSequence, final CommentFun.CommentDialogListener commentDialogListener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        // Only a tap on the outer container reports onDismiss. Closing by the back key or by the
        // listener's own dismiss after publishing does not call it.
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (commentDialogListener != null) commentDialogListener.onDismiss();
            }
        });
        final EditText input = dialog.findViewById(R.id.input_comment);
        input.setHint(charSequence);
        final TextView btn = dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here; both callers dismiss it themselves after a
                // non-blank publish.
                if (commentDialogListener != null)
                    commentDialogListener.onClickPublish(dialog, input, btn);
            }
        });
        // Lets the back key close the dialog, without an onDismiss callback.
        dialog.setCancelable(true);
        dialog.show();
        // Handler() binds to the calling thread's looper, so this must run on the UI thread, as
        // binding does. The delay gives the dialog time to lay out before getLocationOnScreen
        // fills location with x at index 0 and y at index 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (commentDialogListener!=null) {
                    int[] location = new int[2];
                    View v = dialog.findViewById(R.id.input_comment_container);
                    v.getLocationOnScreen(location);
                    commentDialogListener.onShow(location);
                }
            }
        },300);
        return dialog;
    }

}
