/*
 * A title bar built from an inflated layout: a left image, a middle title, and a right slot that
 * shows either text or an image. Each setter fills one part, sets its click listener and makes it
 * visible; the two right setters hide the other right view, so only one right control shows.
 * reset(), which the constructor also runs, hides every button, clears the listeners and title,
 * and restores the dark text color.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;

/**
 * The screens' title bar: a left image button, the title in the middle and a right text or image
 * button, each shown once a screen sets it.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Parsed once for the class; reset() uses it to put the dark color back after setTitleWhite().
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private ImageView leftImage;
    private TextView middleText;
    private TextView rightText;
    private ImageView rightImage;

    public CommonTitleBar(Context context) {
        // Chains to the three-argument constructor, so every construction path inflates the
        // layout.
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this bar, so the four views below are found among its children.
        LayoutInflater.from(context).inflate(R.layout.widget_common_title_bar, this, true);
        leftImage = findViewById(R.id.title_left_img);
        middleText = findViewById(R.id.title_middle_text);
        rightText = findViewById(R.id.title_right_text);
        rightImage = findViewById(R.id.title_right_img);
        // Starts the bar empty, whatever visibility the layout itself sets.
        reset();
    }

    public void setLeftImage(int resId, View.OnClickListener listener) {
        leftImage.setImageResource(resId);
        leftImage.setOnClickListener(listener);
        leftImage.setVisibility(VISIBLE);
    }

    public void setMiddleText(String text, View.OnClickListener listener) {
        middleText.setText(text);
        middleText.setOnClickListener(listener);
        // Made visible here, but reset() never hides it; an empty title simply shows nothing.
        middleText.setVisibility(VISIBLE);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        rightText.setText(text);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
        // Only one right control shows at a time; a later setRightImage swaps it back.
        rightImage.setVisibility(GONE);
    }

    public void setRightImage(int resId, View.OnClickListener listener) {
        rightImage.setImageResource(resId);
        rightImage.setOnClickListener(listener);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    /**
     * Puts the same listener on both right views without changing their text, image or which one
     * is showing.
     */
    public void setRightClick(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }

    /**
     * White title and right text, for a dark bar.
     */
    public void setTitleWhite() {
        middleText.setTextColor(Color.WHITE);
        rightText.setTextColor(Color.WHITE);
    }

    /**
     * Back to an empty bar: no buttons, no title, dark text.
     */
    public void reset() {
        leftImage.setVisibility(GONE);
        // Listeners are cleared as well, so a hidden button keeps no reference to its old handler.
        leftImage.setOnClickListener(null);
        middleText.setText("");
        middleText.setOnClickListener(null);
        middleText.setTextColor(TEXT_COLOR);
        rightText.setVisibility(GONE);
        rightText.setOnClickListener(null);
        rightText.setTextColor(TEXT_COLOR);
        rightImage.setVisibility(GONE);
        rightImage.setOnClickListener(null);
    }
}
