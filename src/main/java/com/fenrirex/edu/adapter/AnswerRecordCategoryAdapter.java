/*
 * Shows answer-record categories as rows, each holding a nested vertical RecyclerView of its
 * sub-items driven by an AnswerRecordCategoryItemAdapter. Binding sets the category name and shows
 * the gap divider only below the first rows. It then either refreshes the nested adapter already
 * bound to this category's list or builds a new one. Tapping a sub-item opens AnswerResultActivity
 * with that sub-item's id and name.
 */
package com.fenrirex.edu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerResultActivity;
import com.fenrirex.edu.entity.AnswerRecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerRecordCategoryAdapter extends BaseQuickAdapter<AnswerRecordEntity.AnswerRecordBean, BaseViewHolder> {
    /**
     * Per-layout-position flag map, seeded with false the first time a position is bound.
     */
    private Map<Integer, Boolean> showModel = new HashMap<>();

    public AnswerRecordCategoryAdapter(int layoutResId, List<AnswerRecordEntity.AnswerRecordBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerRecordEntity.AnswerRecordBean item) {
        helper.setText(R.id.categoryName, item.getName());
        //分割线显示处理
        View view = helper.getView(R.id.gap);
        // The divider shows from layout position 2 onward; positions 0 and 1 hide it, so the row
        // at position 1 gets GONE.
        if (helper.getLayoutPosition() > 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (!showModel.containsKey(helper.getLayoutPosition())) {
            showModel.put(helper.getLayoutPosition(), false);
        }
        // A row bound again to the same category keeps its nested adapter and only refreshes it;
        // a recycled row showing another category gets a new one for that category's list.
        if (recyclerView.getAdapter()!=null && ((AnswerRecordCategoryItemAdapter) recyclerView.getAdapter()).getData() == item.getLists()){
            recyclerView.getAdapter().notifyDataSetChanged();
        }else {
            // Vertical layout so the sub-items stack as a list inside the category row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //第二级目录
            AnswerRecordCategoryItemAdapter categoryItemAdapter = new AnswerRecordCategoryItemAdapter(R.layout.item_error_question, item.getLists());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(categoryItemAdapter);
            // The listener captures the item this nested adapter was made for.
            categoryItemAdapter.setOnItemClickListener((itemAdapter, itemView, position) -> {
                Bundle bundle = new Bundle();
                // position indexes item.getLists(), the same list the nested adapter shows, so the
                // tapped sub-item supplies the id and name passed as extras.
                bundle.putString("catagory_id", item.getLists().get(position).getId());
                bundle.putString("catagory_name", item.getLists().get(position).getName());
                Intent intent = new Intent(mContext, AnswerResultActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }

    }
}
