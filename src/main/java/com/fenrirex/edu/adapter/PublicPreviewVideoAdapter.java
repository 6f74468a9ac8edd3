/*
 * Binds public preview video cards with a fixed layout: title, a "主讲:" label plus teacher name, a
 * cover that Glide loads from the item's image address, and a divider shown by position.
 */
package com.fenrirex.edu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.PublicMoreVideoEntry;

import java.util.List;

public class PublicPreviewVideoAdapter extends BaseQuickAdapter<PublicMoreVideoEntry.DataBean, BaseViewHolder> {

    public PublicPreviewVideoAdapter(List<PublicMoreVideoEntry.DataBean> data) {
        super(R.layout.item_public_preview_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicMoreVideoEntry.DataBean item) {
        helper.setText(R.id.title, item.getName())
                .setText(R.id.lessonTeacher, "主讲:" + item.getTeacher_name());
        int adapterPosition = helper.getAdapterPosition();
        // Positions 0, 2 and 4 show the divider while 1, 3 and 5 hide it; a position of -1 leaves
        // remainder -1 in Java, so that row shows it too.
        helper.getView(R.id.fenge).setVisibility((adapterPosition % 2 == 1)?View.GONE:View.VISIBLE);
        Glide.with(mContext).load(item.getImg()).into(((ImageView) helper.getView(R.id.icon)));
        // Linkify turns recognised links in the title text into clickable spans.
        helper.linkify(R.id.title);
    }
}
