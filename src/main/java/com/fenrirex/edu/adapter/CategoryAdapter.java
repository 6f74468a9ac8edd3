/*
 * Shows course categories, each row holding a nested vertical list of sub-categories through a
 * CategoryItemAdapter. A row starts collapsed to the list from getAdapterSimpleLists. When the
 * category has more than three sub-items, a footer toggles between that view and
 * getAdapterAllLists, tracking the state per layout position in showModel and swapping the arrow
 * icon. The RecyclerView's tag records which item the nested adapter was built for.
 */
package com.fenrirex.edu.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.CategoryEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity.DataBean, BaseViewHolder> {
    /**
     * Expanded flag per layout position: false shows the short list and true the full list; the
     * footer click reads and flips it.
     */
    private Map<Integer, Boolean> showModel = new HashMap<>();

    public CategoryAdapter(int layoutResId, List<CategoryEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity.DataBean item) {
        helper.setText(R.id.categoryName, item.getName());
        //分割线显示处理
        View view = helper.getView(R.id.gap);
        // Divider hidden at layout positions 0 and 1, shown from position 2 onward.
        if (helper.getLayoutPosition() > 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (!showModel.containsKey(helper.getLayoutPosition())) {
            showModel.put(helper.getLayoutPosition(), false);
        }
        // A row bound again to the same item keeps its nested adapter, footer and listener; a row
        // recycled for another item gets new ones made from this item, its list collapsed.
        if (recyclerView.getAdapter() != null && recyclerView.getTag() == item) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }else {
            recyclerView.setTag(item);
            // Reset to collapsed because the new nested adapter starts on the short list.
            showModel.put(helper.getLayoutPosition(), false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //第二级目录
            CategoryItemAdapter categoryItemAdapter = new CategoryItemAdapter(R.layout.item_item_catagory, item.getAdapterSimpleLists());
            View footView = LayoutInflater.from(mContext).inflate(R.layout.item_category_foot, null);
            View iconView = footView.findViewById(R.id.icon_event);
            // Only categories with more than three sub-items get the toggle footer; four sub-items
            // add it, three do not.
            if (item.getLists().size() > 3) {
                categoryItemAdapter.addFooterView(footView);
                footView.setOnClickListener(v -> {
                    //判断显示几个
                    if (showModel.get(helper.getLayoutPosition())) {
                        item.getAdapterSimpleLists();
                        categoryItemAdapter.notifyDataSetChanged();
                        showModel.put(helper.getLayoutPosition(), false);
                        iconView.setBackgroundResource(R.drawable.ic_down);
                    } else {
                        item.getAdapterAllLists();
                        categoryItemAdapter.notifyDataSetChanged();
                        showModel.put(helper.getLayoutPosition(), true);
                        iconView.setBackgroundResource(R.drawable.ic_up);
                    }

                });
            } else {
                categoryItemAdapter.removeFooterView(footView);
            }

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(categoryItemAdapter);

        }
    }
}
