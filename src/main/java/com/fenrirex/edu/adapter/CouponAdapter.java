/*
 * Binds coupon rows: name, amount, a background for the coupon state and a tick image. The order's
 * coupon id passed to the constructor decides how used coupons look.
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
import com.fenrirex.edu.entity.CouponBean;

import java.util.List;

/**
 * Reads each row's status and isChoice flag; selection changes are shown only when the row is
 * bound again.
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponBean.DataBean> {

    Context context;
    /**
     * Id of the coupon already applied to the order. Example: with 12 here, a status-2 coupon with
     * coupon_id 12 gets the active background and the ticked image, while coupon_id 13 gets the
     * faded background and no tick.
     */
    int order_couponid;

    public CouponAdapter(Context context, int order_couponid, List<CouponBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        this.order_couponid = order_couponid;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, CouponBean.DataBean item, int position, boolean isScrolling) {

        TextView couponNumber = helper.getView(R.id.tv_coupon_number);
        TextView couponName = helper.getView(R.id.tv_coupon_name);
        ImageView choiceImg = helper.getView(R.id.choice_img_coupon);
        RelativeLayout couponImg = helper.getView(R.id.coupon_root);
        couponName.setText(item.getName());
        // Appending "" turns the number into text. Passing an int straight to setText would be
        // read as a string resource id.
        couponNumber.setText(item.getMoney() + "");
        // Status 1 shows a selectable coupon with a tick reflecting isChoice; 2 shows a used
        // coupon; 3 only changes the background. Other values leave the recycled views as they
        // were, but the tick is shown again first, as a used coupon's row may have hidden it.
        choiceImg.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case 1:
                couponImg.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_ture));
                if (item.isChoice()) {
                    choiceImg.setImageDrawable(context.getResources().getDrawable(R.drawable.zppx_655));
                } else {
                    choiceImg.setImageDrawable(context.getResources().getDrawable(R.drawable.zppx_65));
                }
                break;
            case 2:
                if (order_couponid == item.getCoupon_id()) {
                    couponImg.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_ture));
                    choiceImg.setImageDrawable(context.getResources().getDrawable(R.drawable.zppx_655));
                } else {
                    couponImg.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_false_1));
                    choiceImg.setVisibility(View.GONE);
                }
                break;
            case 3:
                couponImg.setBackground(context.getResources().getDrawable(R.drawable.coupon_img_false));
                break;
        }
    }
}
