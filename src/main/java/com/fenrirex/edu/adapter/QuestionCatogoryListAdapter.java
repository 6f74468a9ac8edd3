/*
 * Lists question categories, each with its name and an action label chosen from the item's old
 * value.
 */
package com.fenrirex.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.QuestionCategoryEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionCatogoryListAdapter extends BaseQuickAdapter<QuestionCategoryEntity.QuestionCategoryBean, BaseViewHolder> {
    private Map<Integer, Boolean> showModel = new HashMap<>();

    public QuestionCatogoryListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCategoryEntity.QuestionCategoryBean item) {
        TextView itemName = helper.getView(R.id.itemName);
        itemName.setText(item.getName());
        String itemNumber;

        // An old value of 0 gives "开始答题" (start answering), and any other value, such as 3, gives
        // "继续答题" (continue answering).
        itemNumber = (item.getOld() == 0) ? "开始答题" : "继续答题";
        helper.setText(R.id.item_number, itemNumber);
    }
}
