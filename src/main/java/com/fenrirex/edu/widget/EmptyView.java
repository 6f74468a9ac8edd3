/*
 * Builds, in code only, a centred vertical column with a placeholder image above a grey 14sp
 * caption, padded top and bottom; attributes are only passed on to LinearLayout.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;

/**
 * What a list shows when it has no items: a picture and the words "暂无数据".
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        // Passes null attributes so both constructors build the same children.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 40dp to pixels by screen density, for example 120 px at density 3.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.default_img);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
