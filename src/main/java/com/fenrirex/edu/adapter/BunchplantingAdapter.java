/*
 * Shows each entry as a cover image and a name. The cover is loaded with MyBitmapUtils from a
 * fixed upload base URL with the bean's cover path appended.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.BunchPlantingBean;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.List;

public class BunchplantingAdapter extends BaseRecyclerAdapter<BunchPlantingBean.DataBean> {
    public BunchplantingAdapter(Context context, List<BunchPlantingBean.DataBean> list, int layoutResid) {
        super(context, list, layoutResid);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, BunchPlantingBean.DataBean item, int position, boolean isScrolling) {
        ImageView imageView = holder.getView(R.id.item_bunch_img);
        // The cover path is appended as is, so it must be relative to the upload base; a cover of
        // a/b.png becomes the base followed directly by a/b.png.
        String url = "https://api.edu-training.example/uploads/" + item.getCover();
        MyBitmapUtils.display(imageView, url);
        holder.setText(R.id.item_bunch_tv, item.getName());
    }
}
