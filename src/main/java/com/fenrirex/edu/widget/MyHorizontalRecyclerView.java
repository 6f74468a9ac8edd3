/*
 * Before passing each touch event on, asks the parent chain to stop intercepting while a finger is
 * down or moving. Any other action, such as up or cancel, lets the parents intercept again.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A sideways RecyclerView inside a vertical list: while a finger is on it, the parents do not take
 * the gesture away.
 */
public class MyHorizontalRecyclerView extends RecyclerView {

    public MyHorizontalRecyclerView(Context context) {
        super(context);
    }

    public MyHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Asking on DOWN as well keeps a parent from claiming the first MOVE of a sideways
                // swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
