/*
 * Converts density-independent pixels to whole device pixels using the screen density.
 */
package com.fenrirex.edu.utils;

import android.content.Context;

/**
 * dp/px 转换
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.0, so the result is 5 rather than 4.
        return (int) (dpVal * scale + 0.5f);
    }
}
