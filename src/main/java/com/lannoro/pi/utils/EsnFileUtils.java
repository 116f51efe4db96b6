package com.lannoro.pi.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lannoro.vis.car.EagvisApplication;

import java.io.File;

/**
 * The file helpers of the current app; the ones the older com.lannoro.foundation.util.EsnFileUtils
 * also has are handed to it.
 */
public class EsnFileUtils {

    /**
     * The file is renamed to a millisecond timestamp in its folder and that name is deleted;
     * false for null or when the rename did not happen.
     */
    public static boolean deleteFileSafely(File file) {
        return com.lannoro.foundation.util.EsnFileUtils.deleteFileSafely(file);
    }

    /**
     * The MIME type of a file extension; "" when unknown.
     */
    public static String getMimeType(String extension) {
        return com.lannoro.foundation.util.EsnFileUtils.getMimeType(extension);
    }

    /**
     * The file path behind a picked uri (document, content or file uri); null when it cannot be
     * found.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] split = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (documentId.contains("raw") && split.length > 1) {
                    return split[1];
                }
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the installer for dir/name.apk (name without ".apk"); does nothing when that file is
     * missing.
     */
    public static void installApk(Context context, String dir, String name) {
        File apkFile = new File(dir, name + ".apk");
        if (!apkFile.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** The file path (_data column) a content URI stands for; null when the provider has none. */
    public static String getRealPathFromURI(Uri uri) {
        return getDataColumn(EagvisApplication.getInstance(), uri, null, null);
    }

    /** A small preview of a picture or video file; null for other files or when it cannot be read. */
    public static Bitmap preView(String path) {
        String mime = getMimeType(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        if (mime.startsWith("image/")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            return BitmapFactory.decodeFile(path, options);
        }
        if (mime.startsWith("video/")) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return null;
    }
}
