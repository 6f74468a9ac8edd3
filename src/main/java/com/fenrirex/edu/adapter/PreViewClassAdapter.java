/*
 * Binds one lesson row inside a date group: title, section, live time with teacher name, and a
 * cover image that Glide loads from the item's image address. PreviewCategoryAdapter builds one of
 * these for each group's lesson list.
 */
package com.fenrirex.edu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.PreviewEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreViewClassAdapter extends BaseQuickAdapter<PreviewEntity.PreviewBean.ListsBean, BaseViewHolder> {

    private Map<Integer, Boolean> showModel = new HashMap<>();

    public PreViewClassAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewEntity.PreviewBean.ListsBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.content, item.getSection());
        // The live time and teacher name are joined by a single space, so a time of "19:00" and a
        // teacher "T" show as "19:00 T".
        helper.setText(R.id.lessonTeacher,item.getLive_time() + " " + item.getTeacher_name());
        // Glide ties the load to mContext, the context the base adapter holds.
        Glide.with(mContext).load(item.getImg()).into(((ImageView) helper.getView(R.id.learnIcon)));
    }
}
