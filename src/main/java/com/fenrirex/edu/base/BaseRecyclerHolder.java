/*
 * Wraps one RecyclerView row so callers can look up its child views by id and set text or images
 * through chained calls. getView caches each lookup in a sparse array keyed by view id. Every
 * setter goes through getView and returns the holder, so several setters can be chained in one
 * statement.
 */
package com.fenrirex.edu.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private Context context;
    private SparseArray<View> views;

    /**
     * Private, so instances come only from getRecyclerHolder; the cache starts with room for eight
     * views and grows as needed.
     */
    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<View>(8);
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    /**
     * 获取views
     *
     * @return
     */
    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 获取控件
     *
     * @param viewId 控件的ID
     * @param <T>    控件
     * @return 返回一个控件
     */
    public <T extends View> T getView(int viewId) {
        // On a cache miss it searches the row with findViewById and stores the result, so a later
        // call with the same id returns the stored view; the cast is unchecked, so asking for the
        // wrong T fails at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseRecyclerHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseRecyclerHolder setImageByUrl(int viewId, String url) {
        return this;
    }

}
