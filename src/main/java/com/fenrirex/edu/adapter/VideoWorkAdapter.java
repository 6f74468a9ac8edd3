/*
 * Lists categories as tasks, each with a fixed "答题" button, and tapping the button reports the
 * row's position to the listener stored through setOnckListener. The stored listener is typed as
 * ChairAdapter.onClickListener, so callers pass that interface rather than the nested one declared
 * here.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.QuestionCategoryEntity;

import java.util.List;

public class VideoWorkAdapter extends BaseRecyclerAdapter<QuestionCategoryEntity.QuestionCategoryBean> {
    ChairAdapter.onClickListener onClickListener;

    public VideoWorkAdapter(Context context, List<QuestionCategoryEntity.QuestionCategoryBean> lsts, int layId) {
        super(context, lsts, layId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final QuestionCategoryEntity.QuestionCategoryBean bean, final int position, boolean isScrolling) {
        TextView title = holder.getView(R.id.item_class_case_title);
        TextView task = holder.getView(R.id.item_class_case_upload);
        task.setText("答题");
        title.setText(bean.getName());
        // The handler captures the position from when the row was bound, so the value it reports
        // is that bind-time index.
        task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClickListener(position);
            }
        });
    }

    public void setOnckListener(ChairAdapter.onClickListener onck) {
        this.onClickListener = onck;
    }

    public interface onClickListener {
        void onClickListener(int position);
    }


}
