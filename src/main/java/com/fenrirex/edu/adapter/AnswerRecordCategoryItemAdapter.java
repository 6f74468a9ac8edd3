/*
 * Binds each answer-record sub-item row to its name and makes its itemLayout view open
 * AnswerResultActivity. The sub-item's id and name are passed under the catagory_id and
 * catagory_name keys.
 */
package com.fenrirex.edu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerResultActivity;
import com.fenrirex.edu.entity.AnswerRecordEntity;

import java.util.List;

public class AnswerRecordCategoryItemAdapter extends BaseQuickAdapter<AnswerRecordEntity.AnswerRecordBean.ListsBean, BaseViewHolder> {
    private static final int SIMPLEMODEL = 653;
    private static final int ALLMODEL = 654;

    public AnswerRecordCategoryItemAdapter(int layoutResId, List<AnswerRecordEntity.AnswerRecordBean.ListsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerRecordEntity.AnswerRecordBean.ListsBean item) {
        helper.setText(R.id.itemName, item.getName());
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows. The lambda captures item, not a position, so later changes to the list
        // do not shift which entry it opens.
        helper.getView(R.id.itemLayout).setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("catagory_id", item.getId());
            bundle.putString("catagory_name", item.getName());
            Intent intent = new Intent(mContext, AnswerResultActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
