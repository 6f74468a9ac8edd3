package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.CardBean;

import java.util.List;

public class SinggeAnswerAdapter extends BaseRecyclerAdapter<CardBean> {

    /**
     * Held only to resolve drawables and colours while binding.
     */
    Context context;

    public SinggeAnswerAdapter(Context context, List<CardBean> lsts, int layId) {
        super(context, lsts, layId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final CardBean bean, final int position, boolean isScrolling) {
        TextView itemCardTv = holder.getView(R.id.item_card_tv);
        RelativeLayout itemReCard = holder.getView(R.id.item_re_card);
        View itemCardMark = holder.getView(R.id.item_card_mark);
        // The position supplies the number, so the first row shows "1" whatever the bean holds.
        itemCardTv.setText((position + 1) + "");

        // Every branch sets the background, text colour and mark visibility, so no style carries
        // over when a cell is recycled.
        if (bean.isTodo()) {
            itemReCard.setBackground(context.getResources().getDrawable(R.drawable.shape_card_blue));
            itemCardTv.setTextColor(context.getResources().getColor(R.color.zp_blue));
        } else {
            itemReCard.setBackground(context.getResources().getDrawable(R.drawable.shape_card_999999));
            itemCardTv.setTextColor(context.getResources().getColor(R.color.text_999999));
        }
        if (bean.isMark()) {
            itemCardMark.setVisibility(View.VISIBLE);
        } else {
            itemCardMark.setVisibility(View.GONE);
        }

    }


}
