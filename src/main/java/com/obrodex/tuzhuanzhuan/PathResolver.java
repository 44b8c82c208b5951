/*
 * Turns a Uri into a file-system path by the kind of Uri. External-storage, downloads and media
 * documents are resolved from their document id. Other content Uris are read through the
 * provider's _data column, and file Uris give their own path. getPath picks the branch, and
 * getDataColumn runs the query that several branches share. Any case that no branch handles falls
 * back to the Uri's own path, so the result is not always a real file.
 */
package com.obrodex.tuzhuanzhuan;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

/**
 * A file path for a content, document or file Uri (moved here from AppUtils, where it was
 * getRealPathFromUri, under the name its callers use).
 */
public class PathResolver {

    @SuppressLint("NewApi")
    @Nullable
    public static String getPath(Context context, Uri uri) {
        int sdkVersion = Build.VERSION.SDK_INT;
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The document id has the form volume:relative path; "primary:Download/a.pdf"
                // gives the external storage directory plus "/Download/a.pdf". Ids on other
                // volumes fall through to uri.getPath().
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    if (sdkVersion >= 29) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    try {
                        // The document id is parsed as a number and appended to the public
                        // downloads Uri, whose _data column is then read. A non-numeric id throws
                        // NumberFormatException and gives null.
                        return getDataColumn(context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(documentId)), null, null);
                    } catch (NumberFormatException exception) {
                        return null;
                    }
                }
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media ids have the form type:row id; "image:42" queries the Images table for
                    // _id 42. Any type other than image, video or audio searches the external
                    // Files table.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else {
            // 如果是 content 类型的 Uri
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    // For this authority the last path segment is returned as the path, with no
                    // query.
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            }
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return uri.getPath();
    }

    /**
     * Reads the _data column of the first matching row. Returns null when the query gives no
     * cursor or no rows, or when the column is missing (getColumnIndexOrThrow throws
     * IllegalArgumentException). The finally block closes the cursor on every path, including the
     * early returns.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (IllegalArgumentException exception) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
