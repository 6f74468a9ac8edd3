/*
 * Lists class cases by name. Taps on each row's upload view are reported, with the row's position,
 * to a listener of ChairAdapter's onClickListener type set through setOnckListener.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ClassCaseBean;

import java.util.List;

public class ClassCaseAdapter extends BaseRecyclerAdapter<ClassCaseBean.DataBean> {
    /**
     * Callers pass a ChairAdapter.onClickListener here, since both this field and setOnckListener
     * use that type rather than this class's own interface.
     */
    ChairAdapter.onClickListener onClickListener;

    public ClassCaseAdapter(Context context, List<ClassCaseBean.DataBean> list, int layoutResid) {
        super(context, list, layoutResid);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassCaseBean.DataBean item, int position, boolean isScrolling) {
        TextView view_case_title = holder.getView(R.id.item_class_case_title);
        TextView view_case_upload = holder.getView(R.id.item_class_case_upload);
        view_case_title.setText(item.getName());
        view_case_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value convert received when this row was bound, captured by the
                // anonymous listener.
                onClickListener.onClickListener(position);
            }
        });
    }

    public void setOnckListener(ChairAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClickListener(int position);
    }
}
