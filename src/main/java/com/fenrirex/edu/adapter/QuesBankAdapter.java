/*
 * Lists question-bank entries by name, one text view per row. It binds through the
 * BaseRecyclerAdapter from the adapter.base package, not from com.fenrirex.edu.base, so it follows
 * that class's holder and convert contract.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.BunchPlantingBean;

import java.util.List;

public class QuesBankAdapter extends BaseRecyclerAdapter<BunchPlantingBean.DataBean> {
    public QuesBankAdapter(Context context, List<BunchPlantingBean.DataBean> lsts, int layId) {
        super(context, lsts, layId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final BunchPlantingBean.DataBean bean, final int position, boolean isScrolling) {
        holder.setText(R.id.itemName, bean.getName());
    }


}
