/*
 * Wraps one RecyclerView item view and caches its child views by id in a SparseArray, so a child
 * that is found is looked up with findViewById only once per holder. The setters fetch a view
 * through that cache, set its content and return the holder so calls can be chained.
 */
package com.fenrirex.edu.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private Context context;
    /**
     * Private, so holders come only from getRecyclerHolder; the cache starts with room for 8 ids
     * and grows as more are stored.
     */
    private BaseRecyclerHolder(Context context,View itemView){
        super(itemView);
        this.context = context;
        views = new SparseArray<>(8);
    }
    public static BaseRecyclerHolder getRecyclerHolder( Context context,View itemView){
        return new BaseRecyclerHolder(context,itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 通用的获取控件的方法
     */
    public <T extends View> T getView(int viewId) {
        // A null entry, whether never cached or stored because the id was not found, triggers a
        // fresh findViewById.
        View childView = views.get(viewId);
        if(null == childView) {
            childView = itemView.findViewById(viewId);
            views.put(viewId, childView);
        }
        return (T) childView;
    }

    public BaseRecyclerHolder setText(int viewId,String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId,int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }

    public BaseRecyclerHolder setImageByUrl(int viewId, String url) {
        //TODO 给imageview控件填充加载network图片

        return this;
    }


}
