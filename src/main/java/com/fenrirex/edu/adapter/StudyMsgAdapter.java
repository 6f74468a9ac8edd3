/*
 * Binds study message rows: title, content, a fixed icon background, and a date formatted from the
 * item's timestamp.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.StudyMsgBean;
import com.fenrirex.edu.utils.DateUtil;

import java.util.List;

public class StudyMsgAdapter extends BaseQuickAdapter<StudyMsgBean.DataBean, BaseViewHolder> {

    Context context;

    public StudyMsgAdapter(Context context, int layoutResId, List<StudyMsgBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyMsgBean.DataBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, DateUtil.stampToDate(item.getDate() * 1000L));
        helper.setText(R.id.content, item.getContent());
        helper.getView(R.id.icon).setBackground(context.getResources().getDrawable(R.drawable.zppx_60));
    }
}
