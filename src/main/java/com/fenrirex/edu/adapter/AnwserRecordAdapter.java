/*
 * Lists finished answer records with name, finish time and score. Taps on each row's two action
 * views go to a callback set through setoneAgain, along with the row's position.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.AnswerRecordBean;

import java.util.List;

public class AnwserRecordAdapter extends BaseRecyclerAdapter<AnswerRecordBean.DataBean> {
    /**
     * Set through setoneAgain; the click handlers call it without a check, so it has to be set
     * before any row is tapped.
     */
    callback callback;

    public AnwserRecordAdapter(Context context, List<AnswerRecordBean.DataBean> list, int layoutResid) {
        super(context, list, layoutResid);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AnswerRecordBean.DataBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.item_tv_name, item.getName());
        // Finish time and score are shown after fixed label prefixes exactly as the bean returns
        // them, with no formatting.
        holder.setText(R.id.item_tv_time, "做题时间：" + item.getFinish_time());
        holder.setText(R.id.item_tv_defen, "得分：" + item.getScore());
        TextView textView_jiexi = holder.getView(R.id.item_look_jiexi);
        TextView textView_oneagain = holder.getView(R.id.item_one_again);

        textView_jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.lookJiexi(position);
            }
        });
        textView_oneagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.oneAgain(position);
            }
        });

    }

    public void setoneAgain(callback callback) {
        this.callback = callback;
    }

    /**
     * Receiver for the row actions: oneAgain for the item_one_again view and lookJiexi for
     * item_look_jiexi, each given the position captured when the row was bound.
     */
    public interface callback {
        void oneAgain(int position);

        void lookJiexi(int position);
    }

}
