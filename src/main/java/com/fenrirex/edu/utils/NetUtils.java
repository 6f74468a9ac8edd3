/*
 * Reports whether the active network is connected and whether it is Wi-Fi or mobile data; each
 * check asks ConnectivityManager afresh through one helper. It can also open the system's wireless
 * settings screen.
 */
package com.fenrirex.edu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络状态
 */
public class NetUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and having no active network both give null, and every check below
        // reads null as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有网络连接
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 是否是wifi连接
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        // The network type is checked only once the network is connected, so a Wi-Fi link that is
        // still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 是否是手机流量连接
     */
    public static boolean is3rd(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 打开网络设置界面
     */
    public static void openSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Started for result with request code 0, so the calling activity's onActivityResult
        // receives 0 when the user comes back.
        activity.startActivityForResult(intent, 0);
    }
}
