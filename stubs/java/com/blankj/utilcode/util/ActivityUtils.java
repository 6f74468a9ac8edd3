// Stand-in for UtilCode's com.blankj.utilcode.util.ActivityUtils, written from the project's callers.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Starts the intent from the top activity, or from the Application in a new task. */
    public static void startActivity(Intent intent) {
        Activity top = Utils.getTopActivity();
        Context from = top;
        if (from == null) {
            from = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
