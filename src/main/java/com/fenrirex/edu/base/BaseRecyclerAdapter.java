package com.fenrirex.edu.base;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list, one item layout, with this package's BaseRecyclerHolder; subclasses fill
 * each item in convert, told whether the list is being scrolled.
 */
public abstract class BaseRecyclerAdapter<T> extends ListRecyclerAdapter<T, BaseRecyclerHolder> {

    public BaseRecyclerAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder wraps one freshly inflated item layout; context and inflateItem come from
        // ListRecyclerAdapter.
        return BaseRecyclerHolder.getRecyclerHolder(context, inflateItem(parent));
    }
}
