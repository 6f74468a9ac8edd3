// Stand-in for Gensee's com.gensee.vod.VodSite (on-demand video site), only the members MyApplication
// and MainActivity call. Gensee is a host service that is not rebuilt: init/release do nothing, no network.
package com.gensee.vod;

import android.content.Context;

public class VodSite {
    /** listener: the caller passes null. */
    public static void init(Context ctx, Object listener) {
    }

    public static void release() {
    }
}
