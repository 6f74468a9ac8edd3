/*
 * Draws a thin line after each visible row of a RecyclerView and reserves the same space after
 * each item, so the lines fall in gaps instead of over content. getItemOffsets sets the gap for
 * every item, the last one included. onDraw then walks the attached children and moves one shared
 * drawable just past each child's edge before drawing it.
 */
package com.fenrirex.edu.adapter.expandableAdapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1 px grey line between the rows of a list, horizontal or vertical as the orientation says.
 */
public class RvDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable serves every row; its bounds are reset before each draw.
     */
    private final Drawable mDivider = new ColorDrawable(0xFFE5E5E5);
    private final int mSize = 1;
    private final int mOrientation;

    public RvDividerItemDecoration(Context context, int orientation) {
        this.mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example, vertical: a child with bottom 120 and bottom margin 8 gets a line from y
            // 128 to 129, spanning the padded width.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
