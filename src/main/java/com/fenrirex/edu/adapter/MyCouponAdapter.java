/*
 * Binds coupons into rows showing name and amount. It picks the row background from the coupon
 * status and hides the choice image on every row.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.MyCouponBean;

import java.util.List;

public class MyCouponAdapter extends BaseRecyclerAdapter<MyCouponBean.DataBean> {
    Context context;

    public MyCouponAdapter(Context context, List<MyCouponBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyCouponBean.DataBean item, int position, boolean isScrolling) {
        TextView tv_coupon_number=holder.getView(R.id.tv_coupon_number);
        TextView tv_coupon_name=holder.getView(R.id.tv_coupon_name);
        ImageView choice_img_coupon=holder.getView(R.id.choice_img_coupon);
        // The choice image is set to GONE unconditionally, so no row in this adapter ever shows
        // it.
        choice_img_coupon.setVisibility(View.GONE);
        RelativeLayout coupon_root=holder.getView(R.id.coupon_root);
        tv_coupon_name.setText(item.getName());
        // The amount is appended to "" to make text, so setText(int) is not chosen and the number
        // is not treated as a resource ID.
        tv_coupon_number.setText(item.getMoney()+"");


        // Statuses 1 and 2 both get coupon_img_ture, and 3 gets coupon_img_false. Any other status
        // sets no background, so the row keeps whatever background it last had.
        switch (item.getStatus()){
            case 1:
                coupon_root.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_ture));


                break;
            case 2:coupon_root.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_ture));

                break;
            case 3:

                coupon_root.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_false));
                break;

        }


    }
}
