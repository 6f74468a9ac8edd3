/*
 * Binds a list to a RecyclerView, tracks whether that view is scrolling and dispatches item
 * clicks. The attached RecyclerView is kept from onAttachedToRecyclerView until
 * onDetachedFromRecyclerView. The scroll listener updates isScrolling, which every bind passes to
 * convert, and a click resolves its position through that same RecyclerView.
 */
package com.fenrirex.edu.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one item layout; subclasses fill each item in convert, told
 * whether the list is being scrolled. The two BaseRecyclerAdapters (here and in adapter.base) are this
 * adapter over their own package's holder.
 */
public abstract class ListRecyclerAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    protected Context context;
    protected List<T> list;
    protected int layoutId;
    protected boolean isScrolling;
    private OnItemClickListener listener;
    private RecyclerView recyclerView;

    public ListRecyclerAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder do not see null
        // unless a subclass reassigns list.
        this.list = list == null ? new ArrayList<T>() : list;
        this.layoutId = layoutId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean wasScrolling = isScrolling;
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                // When scrolling stops, every row is rebound with isScrolling false, so convert
                // can skip slow work while scrolling and do it then; a change from dragging to
                // settling does not trigger it.
                if (wasScrolling && !isScrolling) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // With this null, clicks that arrive after detach are ignored.
        this.recyclerView = null;
    }

    /** The item layout, inflated for a new holder. */
    protected View inflateItem(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(final H holder, int position) {
        // The click looks up its position when it fires rather than using the bound position,
        // which goes stale once items are inserted or removed; NO_POSITION, for a view being
        // removed, is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && view != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(recyclerView, view, position);
                    }
                }
            }
        });
        convert(holder, list.get(position), position, isScrolling);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public abstract void convert(H holder, T item, int position, boolean isScrolling);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
