/*
 * Binds course video rows with a title, a teacher label and a cover image loaded by Glide, and
 * shows a divider only on every other row.
 */
package com.fenrirex.edu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.CourseVideoListEntity;

import java.util.List;

public class CourseVideoListAdapter extends BaseQuickAdapter<CourseVideoListEntity.DataBean, BaseViewHolder> {
    public CourseVideoListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseVideoListEntity.DataBean item) {
        // Makes the position 1-based. Example: adapter position 0 becomes 1, which is odd, so the
        // divider shows; position 1 becomes 2, so it is hidden.
        int adapterPosition = helper.getAdapterPosition()+1;
        //是偶数，隐藏分割线  是奇数显示
        helper.getView(R.id.fenge).setVisibility(adapterPosition%2==0?View.GONE:View.VISIBLE);
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.lessonTeacher,"主讲:"+item.getTeacher_name());
        // The image value is loaded as given, with no uploads prefix added.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.icon));

    }
}
