/*
 * Binds wrong-question rows by rendering each name as HTML and setting a fixed right-hand icon. A
 * tap on the name is forwarded with the row position to a listener set through
 * setonOnAttentionClickListener.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ErrorQuestionEntity;
import com.fenrirex.edu.utils.HtmlFromUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorQuestionListAdapter extends BaseRecyclerAdapter<ErrorQuestionEntity.ErrorQuestionBean> {
    private Map<Integer, Boolean> showModel = new HashMap<>();
    /**
     * Invoked on a name tap with no null check, so a listener must be set before rows can be
     * tapped.
     */
    onAttentionClickListener onAttentionClickListener;

    public ErrorQuestionListAdapter(Context context, List<ErrorQuestionEntity.ErrorQuestionBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, ErrorQuestionEntity.ErrorQuestionBean item, final int position, boolean isScrolling) {
        TextView name = helper.getView(R.id.itemName);
        // HTML is rendered with the activity currently tracked by MyApplication, not the Context
        // given to the constructor.
        HtmlFromUtils.setTextFromHtml(MyApplication.instance().getmCurrentActivity(), name, item.getName());
        helper.getView(R.id.rightIcon).setBackgroundResource(R.drawable.xiao);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onAttentionClickListener.setOnAttentionClick(position);
            }
        });
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setonOnAttentionClickListener(onAttentionClickListener onAttentionClick) {
        onAttentionClickListener = onAttentionClick;
    }

    /**
     * Receives the tapped row's adapter position.
     */
    public interface onAttentionClickListener {
        void setOnAttentionClick(int pos);
    }
}
