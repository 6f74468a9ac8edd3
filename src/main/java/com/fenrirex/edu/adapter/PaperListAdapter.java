/*
 * Shows each paper's name in a single text view per row, with the BaseQuickAdapter base handling
 * the layout, the list and the holders.
 */
package com.fenrirex.edu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.PaperListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperListAdapter extends BaseQuickAdapter<PaperListEntity.PaperBean, BaseViewHolder> {

    private Map<Integer, Boolean> showModel = new HashMap<>();

    /**
     * The list is taken untyped, so its entries must be PaperBean objects or binding fails with a
     * cast error.
     */
    public PaperListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperListEntity.PaperBean item) {
        helper.setText(R.id.itemName, item.getName());
    }

}
