/*
 * Binds public video rows: a semi-transparent overlay, the title, a teacher label and a cover
 * image loaded by Glide from the uploads URL.
 */
package com.fenrirex.edu.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.ClassBean;

import java.util.List;

public class HomePublicVideoAdapter extends BaseQuickAdapter<ClassBean.DataBean,BaseViewHolder> {
    public HomePublicVideoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean.DataBean item) {
        RelativeLayout r = helper.getView(R.id.re_alpha);
        // Sets the overlay drawable's alpha to 140 of 255, about 55% opaque, on every bind.
        r.getBackground().setAlpha(140);
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.lessonTeacher,"主讲:"+item.getTeacher());
        // The cover path is appended to the fixed uploads prefix before loading.
        Glide.with(mContext).load("https://api.learning.example/uploads/"+item.getCover()).into((ImageView) helper.getView(R.id.icon));

    }
}
