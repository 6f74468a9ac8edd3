package com.fenrirex.edu.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one click through and ignores the repeats that follow within a second.
 */
public abstract class RXDoubleClick implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay in the past, so the first click always passes, even early after boot.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        // uptimeMillis ignores wall-clock changes.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View view);
}
