/*
 * Binds goods rows: a cover image from the uploads URL, a name and a price.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.GoodsBean;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsBean.DataBean> {

    public GoodsAdapter(Context context, List<GoodsBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, GoodsBean.DataBean item, int position, boolean isScrolling) {
        ImageView goods_icon = helper.getView(R.id.goods_icon);
        // The cover value is a path appended to the fixed uploads prefix.
        MyBitmapUtils.display(goods_icon, "https://api.learning.example/uploads/" + item.getCover());
        TextView buyBtn = helper.getView(R.id.goods_pay);
        helper.setText(R.id.goods_name, item.getName());
        // Prefixes the price with a yuan sign and a space, so a price of 99 shows "¥ 99".
        helper.setText(R.id.goods_money, "¥ " + item.getPrice());
    }

}
