/*
 * Renders each reply under a comment as one HTML-styled line. It shows the follower's name in
 * colour, then a comment marker when no one is addressed, or a reply marker followed by the
 * addressed user's name in colour. The reply content comes last.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.CommunityDetailsCommentListBean;

import java.util.List;

public class CommentChildAdapter extends BaseRecyclerAdapter<CommunityDetailsCommentListBean.DataBean.ReplyBean> {


    public CommentChildAdapter(Context context, List<CommunityDetailsCommentListBean.DataBean.ReplyBean> list, int layoutResid) {
        super(context, list, layoutResid);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, CommunityDetailsCommentListBean.DataBean.ReplyBean item, int position, boolean isScrolling) {
        TextView tv_child=holder.getView(R.id.comment_child_tv);
        // An empty attention username selects the plain comment form. isEmpty is called on it
        // directly, so that username must not be null.
        if (item.getAttention_username().isEmpty()){
            tv_child.setText(Html.fromHtml("<font color=#3B5992>" + item.getFollow_username() + "</font> 评论 </font>: " + item.getContent()));
        }else {
            tv_child.setText(Html.fromHtml("<font color=#3B5992>" + item.getFollow_username() + "</font> 回复 <font color=#3B5992>" + item.getAttention_username() + "</font>: " + item.getContent()));
        }
    }
}
