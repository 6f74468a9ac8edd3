// Stand-in for Gensee's com.gensee.vod.VodSite (on-demand video site), only the members MyApplication
// and MainActivity call. Gensee is a host service that is not rebuilt: init/release record the state,
// no network.
package com.gensee.vod;

import android.content.Context;

public class VodSite {
    private static volatile Context context;

    /** listener: the caller passes null; it is kept for nothing else. */
    public static void init(Context ctx, Object listener) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void release() {
        context = null;
    }
}
