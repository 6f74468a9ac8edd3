/*
 * Shows each class detail as a name and a cover image. A bundled default image is used when the
 * cover field is empty or holds the text null; otherwise the cover is loaded from the upload base
 * URL.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.gensee.utils.StringUtil;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ClassDetailBean;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.List;

public class ClassDetailAdapter extends BaseRecyclerAdapter<ClassDetailBean.DataBean> {
    Context context;

    public ClassDetailAdapter(Context context, List<ClassDetailBean.DataBean> list, int layoutResid) {
        super(context, list, layoutResid);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassDetailBean.DataBean item, int position, boolean isScrolling) {
        holder.setText(R.id.item_class_detail_tv, item.getName());
        ImageView imageView = holder.getView(R.id.item_class_detail_img);
        // Besides StringUtil.isEmpty, the empty string and the literal text null both take the
        // default, so a cover of "null" shows default_img instead of requesting a file by that
        // name.
        if (StringUtil.isEmpty(item.getCover()) || "".equals(item.getCover()) || "null".equals(item.getCover())) {
            imageView.setImageResource(R.drawable.default_img);
        } else {
            String url = "https://api.edu-training.example/uploads/" + item.getCover();
            MyBitmapUtils.display(imageView, url);
        }


    }
}
