/*
 * Binds class items into rows showing the class name, its section, the teacher name after a "主讲:"
 * prefix, and a cover image loaded with Glide.
 */
package com.fenrirex.edu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.MyClassEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClassAdapter extends BaseQuickAdapter<MyClassEntity.MyClassBean, BaseViewHolder> {


    private Map<Integer, Boolean> showModel = new HashMap<>();

    public MyClassAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, MyClassEntity.MyClassBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.content,item.getSection());
        helper.setText(R.id.lessonTeacher,"主讲:"+item.getTeacher_name());
        // Glide's request is tied to mContext, the context held by the base adapter, and loads
        // getImg() into learnIcon.
        Glide.with(mContext).load(item.getImg()).into((ImageView)helper.getView(R.id.learnIcon));
    }




}
