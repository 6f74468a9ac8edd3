// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service), written from the project's
// callers. Push is a host service that is not rebuilt: the calls do nothing, no network.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context ctx) {
    }
}
