/*
 * Makes sure a directory exists, and turns a file or content Uri into a file path; for content it
 * reads the media DATA column of the first row the content resolver returns.
 */
package com.fenrirex.edu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Creates the directory when missing and returns its path.
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * File path of a file: or content: Uri (content through MediaStore's DATA column); null if unknown.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is read as a plain path: "/sdcard/a.jpg" parses with a null scheme
        // and returns "/sdcard/a.jpg"; other schemes such as http fall through and give null.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is requested; query may return null when the provider cannot be
            // reached.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent, which leaves path null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed after the read, whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }
}
