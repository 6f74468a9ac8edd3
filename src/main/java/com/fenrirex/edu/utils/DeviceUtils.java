/*
 * Reads the app's own version name from the package manager.
 */
package com.fenrirex.edu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备/应用信息
 */
public class DeviceUtils {

    /**
     * The app's versionName, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, and that case gives "" just as a
            // missing package does.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
