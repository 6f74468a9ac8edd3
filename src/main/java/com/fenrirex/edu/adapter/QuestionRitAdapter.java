/*
 * Shows each exam's name in one text view per row, binding through the adapter.base
 * BaseRecyclerAdapter; the position and scrolling flag are not read.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ExamEntity;

import java.util.List;

public class QuestionRitAdapter extends BaseRecyclerAdapter<ExamEntity.ExamBean> {


    public QuestionRitAdapter(Context context, List<ExamEntity.ExamBean> lsts, int layId) {
        super(context, lsts, layId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ExamEntity.ExamBean bean, int position, boolean isScrolling) {
        holder.setText(R.id.itemName, bean.getName());
    }




}
