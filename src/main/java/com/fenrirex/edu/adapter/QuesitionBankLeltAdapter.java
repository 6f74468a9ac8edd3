/*
 * Left-hand category menu for the question bank, where each row shows a category name. The row
 * whose position equals thisPosition is drawn as selected with a white background and a visible
 * indicator. Every other row gets a grey-blue background and an indicator that is invisible but
 * still takes up space. A caller moves the selection with setThisPosition and must refresh the
 * adapter for the highlight to move.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.QuestionCategoryEntity;

import java.util.List;

public class QuesitionBankLeltAdapter extends BaseRecyclerAdapter<QuestionCategoryEntity.QuestionCategoryBean> {

    Context context;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * Starts at 0, so the first row is highlighted until a caller changes it.
     */
    private int thisPosition;

    public QuesitionBankLeltAdapter(Context context, List<QuestionCategoryEntity.QuestionCategoryBean> lsts, int layId) {
        super(context, lsts, layId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, QuestionCategoryEntity.QuestionCategoryBean bean, final int position, boolean isScrolling) {
        LinearLayout leftLl = holder.getView(R.id.detail_left_ll);
        holder.setText(R.id.left_tv, bean.getName());
        View view = holder.getView(R.id.left_view);
        // Both branches set the background and the indicator, so recycled rows always reflect the
        // current selection.
        if (position == getthisPosition()) {
            leftLl.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setVisibility(View.VISIBLE);
        } else {
            leftLl.setBackgroundColor(context.getResources().getColor(R.color.bg_e9eef1));
            view.setVisibility(View.INVISIBLE);
        }

    }
}
