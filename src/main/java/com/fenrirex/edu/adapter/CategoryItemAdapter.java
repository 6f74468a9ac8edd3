/*
 * Binds each sub-category tile to its name and an icon loaded by Glide from the item's image
 * address. Its onlineServer view opens CourseVideoListActivity with the id as an int under
 * catagory_id and the name under courseName.
 */
package com.fenrirex.edu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CourseVideoListActivity;
import com.fenrirex.edu.entity.CategoryEntity;

import java.util.List;

public class CategoryItemAdapter extends BaseQuickAdapter<CategoryEntity.DataBean.ListsBean, BaseViewHolder> {
    private static final int SIMPLEMODEL = 653;
    private static final int ALLMODEL = 654;

    public CategoryItemAdapter(int layoutResId, List<CategoryEntity.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity.DataBean.ListsBean item) {
        helper.setText(R.id.name, item.getName());
        // The listener is replaced on every bind, so a recycled tile opens the item it now shows.
        helper.getView(R.id.onlineServer).setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("catagory_id",item.getId());
            bundle.putString("courseName",item.getName());
            Intent intent = new Intent(mContext, CourseVideoListActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        // Glide loads into the ImageView asynchronously, with the request tied to mContext's
        // lifecycle.
        Glide.with(mContext)
                .load(item.getImg())
                .into((ImageView) helper.getView(R.id.onlineServerIcon));
    }
}
