// Stand-in for JAnalytics' cn.jiguang.analytics.android.api.JAnalyticsInterface (analytics), written
// from the project's callers. Analytics is a host service that is not rebuilt: it only records that it
// was started, no network.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
