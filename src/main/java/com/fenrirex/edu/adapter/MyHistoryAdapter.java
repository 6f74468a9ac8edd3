/*
 * Binds viewing-history items, reusing the class item type, into rows that show the lesson name,
 * the watched-up-to time and a cover loaded with Glide.
 */
package com.fenrirex.edu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.MyClassEntity;
import com.fenrirex.edu.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHistoryAdapter extends BaseQuickAdapter<MyClassEntity.MyClassBean, BaseViewHolder> {

    private Map<Integer, Boolean> showModel = new HashMap<>();

    public MyHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyClassEntity.MyClassBean item) {


        helper.setText(R.id.name,item.getName());
        // Where the user stopped watching, as hh:mm:ss.
        helper.setText(R.id.lessonTeacher,"观看至:" + TimeUtils.secToTime(item.getSeconds()));
        // The Glide request is bound to the base adapter's mContext, and the URL from getImg() is
        // loaded into learnIcon.
        Glide.with(mContext).load(item.getImg()).into((ImageView)helper.getView(R.id.learnIcon));

    }





}
