/*
 * Maps a Uri returned by a picker to a local file path. Document Uris from the external storage,
 * downloads and media providers are decoded by authority. Other content Uris are queried for their
 * data column, and file Uris give their path directly. Every content lookup goes through
 * getDataColumn, which reads the first row of a query. One shared instance holds the application
 * context.
 */
package com.brimebex.seller.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把系统选择器返回的Uri（file://、content://、文档Uri）解析为本地文件路径。
 */
public class FilePathResolver {
    /**
     * Created lazily on the first getInstance call; later calls ignore their context argument.
     */
    private static FilePathResolver instance;

    private Context context;

    private FilePathResolver(Context context) {
        // The application context outlives any Activity, so the shared instance does not keep a
        // screen alive.
        this.context = context.getApplicationContext();
    }

    public static FilePathResolver getInstance(Context context) {
        if (null == instance) {
            instance = new FilePathResolver(context);
        }
        return instance;
    }

    /**
     * 返回uri对应的文件路径，无法解析时返回null。
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // DocumentsContract exists only from API 19, hence the version check before isDocumentUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:Download/a.pdf"
                String[] split = docId.split(":");
                // Only the primary volume is mapped, to the external storage root; other volumes
                // fall through to null. For example, "primary:Download/a.pdf" yields the root plus
                // "/Download/a.pdf".
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already carries the path after its four-character prefix, which is
                // returned as is.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Otherwise the id must be numeric: it is appended to the public downloads content
                // Uri and queried. A non-numeric id gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:12"
                String[] split = docId.split(":");
                // The part before the colon picks the media table. Any other type, or an id with
                // no part after the colon, gives null.
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                // The part after the colon is bound as a selection argument against _ID, so
                // "image:12" looks up row 12 of external images.
                return getDataColumn(contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried directly for its data column.
            return getDataColumn(uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 查询MediaStore的_data列。
     */
    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read. No row, or a result without the column (index -1),
            // yields null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any query failure, such as a refused permission, is logged and treated as not found.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the early return of a found value.
                cursor.close();
            }
        }
        return null;
    }
}
