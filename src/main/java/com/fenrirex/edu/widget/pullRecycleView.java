/*
 * A RecyclerView that ignores the height limit from its parent and measures its height against a
 * very large AT_MOST bound, while keeping the given width spec.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class pullRecycleView extends RecyclerView {
    public pullRecycleView(Context context) {
        super(context);
    }

    public pullRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // 高度按一个很大的 AT_MOST 值测量，使全部列表项都参与测量
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by two keeps the size within the 30 bits that MeasureSpec leaves after
        // its two mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
