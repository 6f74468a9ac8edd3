/*
 * Measures and clears the two cache dirs by walking them recursively. The size path sums file
 * lengths and formats the total in the largest unit that stays under 1024. The clear path deletes
 * every file and subdir inside each dir. A missing external cache dir counts as zero bytes and is
 * skipped when clearing.
 */
package com.fenrirex.edu.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理: the app's internal cache dir and its external cache dir.
 */
public class DataCleanManager {

    /**
     * Size of both cache dirs, e.g. "0.00KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes the contents of both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdir is emptied first because File.delete fails on a dir that still holds
                // anything. A failed delete is ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化单位: KB below 1 MB, then MB, GB, TB, two decimals.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // For example, 1 572 864 bytes is 1536 KB, which is not under 1024, so it becomes 1.50MB.
        // Zero bytes gives 0.00KB.
        if (kiloByte < 1024) {
            return scale(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return scale(megaByte) + "MB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return scale(gigaByte) + "GB";
        }
        return scale(gigaByte / 1024) + "TB";
    }

    private static String scale(double value) {
        // Rounds HALF_UP to exactly two places and writes the result without an exponent.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
