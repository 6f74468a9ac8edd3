// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service), written from the project's
// callers. Push is a host service that is not rebuilt: it only records the settings, no network.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
