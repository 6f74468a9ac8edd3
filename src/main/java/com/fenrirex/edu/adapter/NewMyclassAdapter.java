/*
 * Shows each class as a cover image and a name. The cover URL is the item's cover path appended to
 * a fixed upload base and loaded through MyBitmapUtils.display.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.NewMyClassBean;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.List;

public class NewMyclassAdapter extends BaseRecyclerAdapter<NewMyClassBean.DataBean> {
    public NewMyclassAdapter(Context context, List<NewMyClassBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NewMyClassBean.DataBean item, int position, boolean isScrolling) {
        // getCover() is concatenated as is, so a null cover produces a URL ending in "null" rather
        // than an exception.
        MyBitmapUtils. display((ImageView)holder.getView(R.id.item_bunch_img),"https://api.edu-portal.example/uploads/"+item.getCover());

        holder.setText(R.id.item_bunch_tv,item.getName());
    }



}
