/*
 * Binds follower rows: avatar, user name, bio and a follow-status button. The button's label and
 * icon come from the item's attention value. A tap on the button passes the row position to the
 * listener set through setonOnAttentionClickListener.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.FansListBean;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.widget.RoundImageView;

import java.util.List;

/**
 * The listener must be set before any button can be tapped, since the click handler calls it with
 * no null check.
 */
public class FansAdapter extends BaseRecyclerAdapter<FansListBean.DataBean> {
    public void setonOnAttentionClickListener(onAttentionClickListener onAttentionClick) {
        onAttentionClickListener = onAttentionClick;
    }

    onAttentionClickListener onAttentionClickListener;

    /**
     * Receives the position of the row whose follow button was tapped.
     */
    public interface onAttentionClickListener {
        void setOnAttentionClick(int pos);
    }
    Context context;

    public FansAdapter(Context context, List<FansListBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, FansListBean.DataBean item, final int position, boolean isScrolling) {

        RoundImageView userIcon = helper.getView(R.id.item_userIcon);
        helper.setText(R.id.username, item.getUser_name());
        helper.setText(R.id.signature, item.getBio());
        LinearLayout mutualAttention = helper.getView(R.id.ll_mutual_attention);
        ImageView mutualAttentionImg = helper.getView(R.id.img_mutual_attention);
        // The avatar path is appended to the fixed uploads prefix.
        MyBitmapUtils.display(userIcon, "https://api.learning.example/uploads/" + item.getUser_face());
        // Both cases set the same background and differ only in label and icon visibility. An
        // attention value other than 0 or 1 leaves the recycled row's previous label and icon in
        // place.
        switch (item.getAttention()) {//是否互相关注 0未关注 1互相关注
            case 0:
                mutualAttention.setBackground(context.getResources().getDrawable(R.drawable.shape_goods_list_10));
                helper.setText(R.id.tv_mutual_attention, "未关注");
                mutualAttentionImg.setVisibility(View.GONE);
                break;
            case 1:
                mutualAttentionImg.setVisibility(View.VISIBLE);
                mutualAttention.setBackground(context.getResources().getDrawable(R.drawable.shape_goods_list_10));
                helper.setText(R.id.tv_mutual_attention, "互相关注");
                break;
        }
        // The listener is set again on each bind so the captured position matches the current row.
        mutualAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAttentionClickListener.setOnAttentionClick(position);
            }
        });
    }

}
