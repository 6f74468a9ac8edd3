/*
 * Binds favorite-question rows with a draggable-list adapter, rendering each name as HTML and
 * setting a fixed right-hand icon.
 */
package com.fenrirex.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.FacQuestionEntity;
import com.fenrirex.edu.utils.HtmlFromUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drag and swipe come from the library base class. This class only binds the row views.
 */
public class FavQuestionListAdapter extends BaseItemDraggableAdapter<FacQuestionEntity.DataBean, BaseViewHolder> {
    private Map<Integer, Boolean> showModel = new HashMap<>();

    public FavQuestionListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FacQuestionEntity.DataBean item) {
        TextView name = helper.getView(R.id.itemName);
        // Uses the activity tracked by MyApplication as the context for rendering the HTML.
        HtmlFromUtils.setTextFromHtml(MyApplication.instance().getmCurrentActivity(), name, item.getName());
        helper.getView(R.id.rightIcon).setBackgroundResource(R.drawable.xiao);


    }
}
