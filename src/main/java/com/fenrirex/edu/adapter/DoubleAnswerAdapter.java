/*
 * Binds answer-card cells, each numbered by position and colored by its card's flags. Cells use
 * blue when isTodo is set and grey otherwise, and show a mark dot when isMark is set.
 */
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

/**
 * Only displays card state; it reads each CardBean's flags on bind and never changes them.
 */
public class DoubleAnswerAdapter extends BaseRecyclerAdapter<CardBean> {

    Context context;

    public DoubleAnswerAdapter(Context context, List<CardBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder helper, CardBean item, int position, boolean isScrolling) {
        TextView cardTextView = helper.getView(R.id.item_card_tv);
        RelativeLayout cardLay = helper.getView(R.id.item_re_card);
        View cardPoint = helper.getView(R.id.item_card_mark);
        // Evaluated left to right as (position + 1) + "", so position 0 shows "1" and position 9
        // shows "10".
        cardTextView.setText(position+1+"");
        // The background and text color are both set in each branch, so a recycled cell never
        // keeps the other state's look.
        if (item.isTodo()) {
            cardLay.setBackground(context.getResources().getDrawable(R.drawable.shape_card_blue));
            cardTextView.setTextColor(context.getResources().getColor(R.color.zp_blue));
        } else {
            cardLay.setBackground(context.getResources().getDrawable(R.drawable.shape_card_999999));
            cardTextView.setTextColor(context.getResources().getColor(R.color.text_999999));
        }
        // The dot is set visible or gone on every bind for the same reason.
        if (item.isMark()) {
            cardPoint.setVisibility(View.VISIBLE);
        } else {
            cardPoint.setVisibility(View.GONE);
        }
    }

}
