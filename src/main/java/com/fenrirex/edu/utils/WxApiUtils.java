package com.fenrirex.edu.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the app with WeChat for sharing.
 */
public class WxApiUtils {

    /**
     * The app's WeChat id (given by WeChat's open platform).
     */
    public static final String APP_ID = "wx0000000000000000";

    public static IWXAPI regToWx(Context context) {
        // true asks the SDK to check the WeChat app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // Must come before any request is sent to WeChat.
        api.registerApp(APP_ID);
        return api;
    }
}
