/*
 * Turns a picked Uri into a file path and reads a frame from a video. getPath sorts the Uri by
 * kind: storage-framework document Uris are mapped according to their provider, and after that
 * plain content and file Uris are handled. Every content lookup goes through getDataColumn, which
 * reads the DATA column of the first matching row and turns any failure into null. The thumbnail
 * helper opens the file with MediaMetadataRetriever and releases it on every path.
 */
package com.fenrirex.edu.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Video file helpers: the file path behind a picked content address, and a video's first frame.
 */
public class VideoMediaUtils {

    /**
     * File path of a picked video (document, media or file address); null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris are checked first because they also use the content scheme, but their
        // document id must be decoded before a lookup.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids have the form "primary:Movies/a.mp4"; only the primary
                // volume is mapped, to the external storage directory plus "/Movies/a.mp4", and
                // any other volume falls through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids have the form "video:42": the prefix picks the image, audio or (by
                // default) video table, and the part after the colon is matched against _id.
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The id goes in as a selection argument for the "?" placeholder instead of being
                // pasted into the SQL text.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            // Any other document provider gives no path.
            return null;
        }
        // These scheme checks ignore case, so "CONTENT" and "File" are matched too.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * File path of a media store address (older systems).
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        return getDataColumn(context, contentUri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is missing, and the catch below
                // turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The video's first frame, or null when the file cannot be read.
     */
    public static Bitmap createVideoThumbnail(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException, which is a RuntimeException, for a
            // path it cannot open, and the catch turns that into null.
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Wrapped so that an error while releasing cannot replace the frame or the null
                // being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
