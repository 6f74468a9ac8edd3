/*
 * Seat-picking grid in which each cell shows its 1-based seat number and one of three images:
 * closed, selected or free. The selection is the single index held in thisPosition, which the
 * caller sets before refreshing the adapter to redraw.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.RobSeatBean;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.List;

public class RobSeatAdapter extends BaseRecyclerAdapter<RobSeatBean.DataBean.SitesBean> {

    Context context;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * -1 matches no row, so no seat starts out selected.
     */
    private int thisPosition = -1;

    public RobSeatAdapter(Context context, List<RobSeatBean.DataBean.SitesBean> lsts, int layId) {
        super(context, lsts, layId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RobSeatBean.DataBean.SitesBean bean, final int position, boolean isScrolling) {
        ImageView robImg = holder.getView(R.id.item_rob_img);
        holder.setText(R.id.item_rob_tv, (1 + position) + "");
        // A closed seat shows the closed image even when its position equals thisPosition, so a
        // closed seat never looks selected.
        if (bean.isIsClosed()) {
            MyBitmapUtils.display(robImg, R.drawable.zppx_113);
        } else {
            if (position == getthisPosition()) {
                MyBitmapUtils.display(robImg, R.drawable.zppx_112);
            } else {
                MyBitmapUtils.display(robImg, R.drawable.zppx_114);
            }
        }

    }

}
