// Stand-in for JAnalytics' cn.jiguang.analytics.android.api.JAnalyticsInterface (analytics), written
// from the project's callers. Analytics is a host service that is not rebuilt: init does nothing, no network.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context ctx) {
    }
}
