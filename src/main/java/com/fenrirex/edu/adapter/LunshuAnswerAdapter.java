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

public class LunshuAnswerAdapter extends BaseRecyclerAdapter<CardBean> {
    Context context;
    public LunshuAnswerAdapter(Context context, List<CardBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, CardBean item, int position, boolean isScrolling) {

        TextView tv=holder.getView(R.id.item_card_tv);
        RelativeLayout ll=holder.getView(R.id.item_re_card);
        View item_card_mark=holder.getView(R.id.item_card_mark);
        // The index is position plus one, so the first cell reads "1". The string form avoids
        // setText(int), which expects a resource ID.
        tv.setText((position+1)+"");
        // Background and text colour are set on both paths, and the mark visibility below is also
        // set either way, so no state from a recycled cell's earlier item remains.
        if (item.isTodo()){

            ll.setBackground(context.getResources().getDrawable(R.drawable.shape_card_blue));
            tv.setTextColor(context.getResources().getColor(R.color.zp_blue));
        }else{
            ll.setBackground(context.getResources().getDrawable(R.drawable.shape_card_999999));
            tv.setTextColor(context.getResources().getColor(R.color.text_999999));
        }

        if (item.isMark()){
            item_card_mark.setVisibility(View.VISIBLE);
        }else{
            item_card_mark.setVisibility(View.GONE);

        }



    }
}
