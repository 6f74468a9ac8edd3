/*
 * Fills each order row with the seat name and a total line built from a fixed label, a currency
 * sign and the price value, with no number formatting applied.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter<OrderBean.DataBean> {

    public OrderAdapter(Context context, List<OrderBean.DataBean> lsts, int layId) {
        super(context, lsts, layId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, final OrderBean.DataBean bean, int position, boolean isScrolling) {

        holder.setText(R.id.order_tv_name, bean.getName());//坐席名称
        // The price is joined in its plain string form, so whatever the bean returns appears
        // unchanged after the currency sign.
        holder.setText(R.id.order_tv_price, "合计：¥ " + bean.getPrice());//座席价格
    }

}
