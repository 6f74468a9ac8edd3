/*
 * Binds live video rows: a semi-transparent overlay, title, start time formatted from a timestamp,
 * a "主讲:" label plus teacher, and a cover that Glide loads from the fixed upload base address plus
 * the cover path.
 */
package com.fenrirex.edu.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.VideoListEntity;
import com.fenrirex.edu.utils.DateUtil;

import java.util.List;

public class VideoListAdapter  extends BaseQuickAdapter<VideoListEntity.DataBean, BaseViewHolder> {
    public VideoListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListEntity.DataBean item) {
        RelativeLayout rel_bg=helper.getView(R.id.re_alpha);
        // 140 out of 255 gives an overlay about 55 percent opaque.
        rel_bg.getBackground().setAlpha(140);//0~255透明度值
        // The stamp is multiplied by 1000L so a seconds value becomes milliseconds in long
        // arithmetic before formatting.
        String liveDate= DateUtil.stampToDateAndTime(item.getLiveDate()*1000L);
        helper.setText(R.id.title, item.getName())
                .setText(R.id.time, liveDate)
                .setText(R.id.lessonTeacher, "主讲:" + item.getTeacher());
        Glide.with(mContext).load("https://api.edu-platform.example/uploads/" + item.getCover()).into(((ImageView) helper.getView(R.id.icon)));
    }
}
