/*
 * A ViewFlipper that cycles through a list of views from the caller, sliding each one in and out
 * with the marquee animations and flipping every 2000 ms. init runs once from the XML constructor
 * and sets the interval and both animations. setViews replaces every child, wires each view's
 * click to the shared item listener with its list index, and then starts flipping.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.fenrirex.edu.R;

import java.util.List;

/**
 * 向上轮播的跑马灯控件
 */
public class UPMarqueeView extends ViewFlipper {
    private Context mContext;

    //动画时长
    private int animDuration = 500;
    //间隔时间
    private int interval = 2000;
    //是否设置了动画时长
    private boolean isSetAnimDuration = false;
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;

        //设置间隔时间
        setFlipInterval(interval);
        //动画事件
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        // The duration is overridden only when isSetAnimDuration is true; otherwise the duration
        // from the animation resource stays in effect.
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * 设置循环滚动的View数组
     */
    public void setViews(final List<View> views) {

        // A null or empty list returns before removeAllViews, so the current children keep
        // flipping.
        if (views == null || views.size() == 0) return;

        //清除之前View,删除所有子view
        removeAllViews();

        //遍历View
        for (int i = 0; i < views.size(); i++) {

            // Each click handler captures its own copy of the index, so the third view in the list
            // reports position 2.
            final int position = i;


            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the view is tapped, so a listener set after
                    // setViews still receives clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            // A view can have only one parent, and addView throws if it already has one, so the
            // view is detached first. removeAllViews empties that old parent completely, not just
            // this one view.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

            //添加进父viewFlipper
            addView(views.get(i));

        }

        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
