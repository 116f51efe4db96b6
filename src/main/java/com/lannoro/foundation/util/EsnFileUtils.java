/*
 * Static file helpers built on the Apache Commons IO FileUtils class. They create and delete
 * directories, find a file by name, turn Android content, document and file URIs into filesystem
 * paths, sort files into categories by extension or by leading bytes, join files end to end, and
 * build view or install intents and preview bitmaps. The cache-directory helpers try external
 * storage first and fall back to internal storage, and mergeFiles uses them to place an output it
 * names itself. Header detection runs from getType(File) through FileTypeUtils to the TypeDict
 * lookup. No method reads or writes a field, so calls need no set order.
 */
package com.lannoro.foundation.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.FileBean;
import com.lannoro.foundation.exception.RecursiveException;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class EsnFileUtils extends FileUtils {
    /**
     * A SQL LIKE pattern in the form queryFiles takes for its pattern argument. The leading %
     * matches any prefix, so it selects MediaStore rows whose _data path ends in .lrc. The field
     * is public and not final, so any caller can reassign it.
     */
    public static String TYPE_LRC = "%.lrc";

    /**
     * Deletes one file by name from the default cache directory. getCacheDirectory already ends
     * its result with a separator, so plain concatenation works: "<cache>/" + "a.tmp" gives
     * "<cache>/a.tmp". A missing file is left alone, and the delete result is not reported.
     */
    private static void clearCacheFile(Context context, String fileName) {
        String cacheDirectory = getCacheDirectory(context, "");
        File file = new File(cacheDirectory + fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Creates the directory and any missing parents but ignores the mkdirs result, so a File comes
     * back even when creation failed. Null is returned only when building or probing the File
     * throws, as a null path does.
     */
    public static File createDir(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Unlike createDir, this checks existence again after creation, so callers get null when the
     * directory is still absent.
     */
    public static File createMediaDir(String path) {
        File dir = createDir(path);
        if (!dir.exists()) {
            return null;
        }
        return dir;
    }

    /**
     * Deletes depth-first: every child is removed before its parent, because File.delete cannot
     * remove a non-empty directory. The first failure stops the walk and returns false, leaving
     * the remaining entries in place. A plain file reaches only the final delete, and a null
     * argument counts as success. For a/b/c.txt the order is c.txt, then b, then a.
     */
    public static boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            // list() gives null when the directory cannot be read; the loop is then skipped, and
            // the final delete reports whether the directory could still be removed.
            if (list != null) {
                int length = list.length;
                for (int i = 0; i < length; i++) {
                    if (!deleteDir(new File(file, list[i]))) {
                        return false;
                    }
                }
            }
        }
        return file == null ? true : file.delete();
    }

    /**
     * Renames the file, in the same parent directory, to the current time in milliseconds, then
     * deletes that new name: /d/log.txt becomes /d/<millis> before removal. The result is the
     * outcome of deleting the renamed path. A null file gives false.
     */
    public static boolean deleteFileSafely(File file) {
        if (file != null) {
            String parent = file.getParent();
            String separator = File.separator;
            File renamed = new File(parent + separator + System.currentTimeMillis());
            file.renameTo(renamed);
            return renamed.delete();
        }
        return false;
    }

    /**
     * Returns the first file whose name equals fileName exactly, in the order listFiles reports
     * entries. Without recursion only direct children are checked; subdirectories are only logged.
     * Null means there was no match or dir is not a directory.
     */
    public static File findOne(File dir, String fileName, boolean recursive) {
        try {
            return findOneByException(dir, fileName, recursive);
        } catch (RecursiveException e) {
            return (File) e.getObject();
        }
    }

    // In recursive mode the match is carried out of the recursion by a RecursiveException.
    private static File findOneByException(File dir, String fileName, boolean recursive) throws RecursiveException {
        // The log tag and labels only affect the search messages written to the log, not the
        // result.
        String tag = "FunctionfindOne";
        String pathLabel = "路径：";
        String foundLabel = "找到目标文件：";
        String searchingLabel = "正在搜素哦文件夹：";
        // A dir that is not a directory skips the loop and yields null.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i += 1) {
                if (files[i].isDirectory()) {
                    EagLog.i("findOneFunction", searchingLabel + files[i]);
                    if (recursive) {
                        // The return value is dropped. In recursive mode a match below is
                        // delivered only by the throw, so a normal return here means that subtree
                        // held no match, and the loop moves on to the next sibling.
                        findOneByException(files[i], fileName, recursive);
                    }
                } else {
                    File candidate = files[i];
                    String name = candidate.getName();
                    if (name.equals(fileName)) {
                        EagLog.i(tag, foundLabel + name);
                        EagLog.i(tag, pathLabel + candidate.getAbsolutePath());
                        if (recursive) {
                            // The throw unwinds every recursion level at once up to the catch in
                            // findOne, so the remaining siblings at each level are never visited.
                            throw new RecursiveException(candidate, "Find it");
                        }
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    public static Intent getAllIntent(String path) {
        Uri uri;
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(EagvisApplication.getInstance(), "com.lannoro.auto.assistant.assistant.fileprovider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "*/*");
        return intent;
    }

    /**
     * Resolves the app cache directory as a string that ends in the path separator. It tries
     * external storage first and uses internal storage when that yields null. An empty or null
     * type selects the plain cache directory; any other type selects a subdirectory of the files
     * directory named after it. Failures are only logged. An external cache directory of /e/cache
     * gives "/e/cache/".
     */
    private static String getCacheDirectory(Context context, String type) {
        String tag = "FileUtils";
        File externalCacheDirectory = getExternalCacheDirectory(context, type);
        if (externalCacheDirectory == null) {
            externalCacheDirectory = getInternalCacheDirectory(context, type);
        }
        if (externalCacheDirectory == null) {
            EagLog.e(tag, "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else if (!externalCacheDirectory.exists() && !externalCacheDirectory.mkdirs()) {
            EagLog.e(tag, "getCacheDirectory fail ,the reason is make directory fail !");
        }
        EagLog.d("FileUtil", "appCacheDir===" + externalCacheDirectory.getPath() + File.separator);
        return externalCacheDirectory.getPath() + File.separator;
    }

    /**
     * Delegates by absolute path, so a relative file is first resolved against the working
     * directory.
     */
    public static Global.IO.SrcCategory getCategory(File file) {
        return getCategory(file.getAbsolutePath());
    }

    /**
     * Sorts an existing file into a source category; a missing path gives null. The extension
     * replaces the header-detected type whenever the two differ, so classification uses the
     * extension as written, in its original case. The MediaFileUtil checks run in the order audio,
     * video, picture, document, URL, and the first that accepts the type wins; OTHER covers the
     * rest. song.mp3 gives the type "mp3" and AUDIO if the audio check accepts it.
     */
    public static Global.IO.SrcCategory getCategory(String path) {
        File file = new File(path);
        if (file.exists()) {
            String type = getType(file);
            String extensionName = getExtensionName(file.getName());
            if (!extensionName.equals(type)) {
                type = extensionName;
            }
            if (MediaFileUtil.isAudioFileType(type)) {
                return Global.IO.SrcCategory.AUDIO;
            }
            if (MediaFileUtil.isVideoFileType(type)) {
                return Global.IO.SrcCategory.VIDEO;
            }
            if (MediaFileUtil.isImageFileType(type)) {
                return Global.IO.SrcCategory.PICTURE;
            }
            if (MediaFileUtil.isDocumentFileType(type)) {
                return Global.IO.SrcCategory.DOCUMENT;
            }
            if (MediaFileUtil.isUrlFileType(type)) {
                return Global.IO.SrcCategory.URL;
            }
            return Global.IO.SrcCategory.OTHER;
        }
        return null;
    }

    /**
     * Reads the _data column of the first row matching the query. It returns "" when the cursor is
     * null or empty, so callers must treat both "" and null as "no path"; getFilePath maps "" to
     * null. The finally block closes the cursor on every path, including the fallback.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        String[] projection = {column};
        String path = "";
        Cursor cursor = null;
        try {
            cursor = context.getApplicationContext().getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(column));
            }
            return path;
        } catch (Exception e) {
            // Any failure of the query falls back to resolving the URI through
            // UriUtils.getFileFromUri, and gives null when that copy fails.
            File fileFromUri = UriUtils.getFileFromUri(uri, context);
            return fileFromUri == null ? null : fileFromUri.getAbsolutePath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the text after the last dot, or "" when there is none. "a.tar.gz" gives "gz",
     * ".bashrc" gives "bashrc" and "name." gives "". A dot in a directory part also counts when a
     * full path is passed: "/a.b/c" gives "b/c".
     */
    public static String getExtensionName(String fileName) {
        int lastIndexOf = fileName.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return "";
        }
        return fileName.substring(lastIndexOf + 1);
    }

    /**
     * Returns an external location only when storage reports "mounted", the value of
     * Environment.MEDIA_MOUNTED. Otherwise it logs and returns null, which sends getCacheDirectory
     * to internal storage. With a type, getExternalFilesDir(type) is used. When the platform call
     * gives null, the path Android/data/<package>/cache/<type> under the storage root is built by
     * hand. A directory that cannot be created is logged but still returned.
     */
    private static File getExternalCacheDirectory(Context context, String type) {
        File cacheDir = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            cacheDir = TextUtils.isEmpty(type) ? context.getExternalCacheDir() : context.getExternalFilesDir(type);
            String dataPrefix = "Android/data/";
            String cacheSuffix = "/cache/";
            if (cacheDir == null) {
                cacheDir = new File(Environment.getExternalStorageDirectory(), dataPrefix + context.getPackageName() + cacheSuffix + type);
            }
            if (cacheDir == null) {
                EagLog.e("FileUtils", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else if (cacheDir.exists() || cacheDir.mkdirs()) {
                return cacheDir;
            } else {
                EagLog.e("FileUtils", "getExternalDirectory fail ,the reason is make directory fail !");
            }
        } else {
            EagLog.e("FileUtils", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return cacheDir;
    }

    /**
     * Counts the blocks of blockSize bytes needed to hold length bytes, rounded up. 10000 bytes in
     * 4096-byte blocks is 2.44, which ceil makes 3, and a length of 0 gives 0. The division is
     * done in double, so a blockSize of 0 gives infinity, which the cast turns into
     * Long.MAX_VALUE, or 0 when length is also 0.
     */
    public static long getFileBlocks(long length, int blockSize) {
        return (long) Math.ceil(((double) length) / ((double) blockSize));
    }

    public static long getFileBlocks(File file, int blockSize) {
        return getFileBlocks(file.length(), blockSize);
    }

    /**
     * Maps a URI to a local path. If the URI host contains a fixed FileProvider name, the content
     * is copied into the app's public cache at the URI path and the copy's path is returned. Any
     * other URI is resolved without copying, by scheme and SDK level. Null means the path could
     * not be found, the copy failed, or the target lay outside the cache.
     */
    public static String getFilePath(Uri uri) {
        if (uri.getHost() != null && uri.getHost().contains("com.android.chrome.FileProvider")) {
            String cachePath;
            InputStream inputStream = null;
            try {
                inputStream = App.getContext().getContentResolver().openInputStream(uri);

                // The cache base is the string form of App.getAppStoragePublicCache(). The URI
                // path is appended as is, so it supplies any subdirectories under the base.
                String cacheBase = String.valueOf(App.getAppStoragePublicCache());
                cachePath = cacheBase + uri.getPath();
                File file = new File(cachePath);
                // Canonical paths resolve ".." and links, so a URI path such as "/../x" that would
                // land outside the cache base is refused before anything is written.
                if (!isWithinDirectory(new File(cacheBase), file)) {
                    return null;
                }
                // An existing copy is deleted and written again; if that delete fails, the old
                // file is kept and its path is returned unchanged. The Commons IO copyToFile
                // creates missing parent directories and leaves closing the input to the finally
                // block.
                if (!file.exists() || file.delete()) {
                    FileUtils.copyToFile(inputStream, file);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // A one-element array holds the resolved path. Each branch can give null or "", and ""
            // is turned into null below so callers test for null only.
            String[] paths = {""};
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                paths[0] = uri.getPath();
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                paths[0] = getPath(App.getContext(), uri);
            } else {
                paths[0] = getRealPathFromURI(uri);
            }
            if ("".equals(paths[0])) {
                return null;
            }
            return paths[0];
        }
    }

    /**
     * True only when file lies strictly below base. The separator is appended so that a sibling
     * sharing the prefix is rejected: with base /c/cache, /c/cache2/f fails while /c/cache/f
     * passes. base is not inside itself. getCanonicalPath can throw IOException, which the catch
     * in getFilePath turns into null.
     */
    private static boolean isWithinDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * The internal counterpart: an empty type gives getCacheDir, any other type a subdirectory of
     * getFilesDir. A failed mkdirs is logged and the File is returned anyway.
     */
    private static File getInternalCacheDirectory(Context context, String type) {
        String tag = "FileUtils";
        File cacheDir = TextUtils.isEmpty(type) ? context.getCacheDir() : new File(context.getFilesDir(), type);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            EagLog.e(tag, "getInternalDirectory fail ,the reason is make directory fail !");
        }
        return cacheDir;
    }

    /**
     * Strips the extension by replacing every occurrence of "." plus the extension, not only the
     * last one. "a.txt" gives "a" and "x.b.x.b" gives "x.x". When nothing follows the last dot,
     * every dot is removed: "a.b." gives "ab". A name without a dot is returned unchanged.
     */
    public static String getMainName(String fileName) {
        return fileName.replace("." + getExtensionName(fileName), "");
    }

    /**
     * Looks up the MIME type for an extension given without its dot. Unknown or empty extensions
     * give "" rather than null, so callers such as preView can call startsWith on the result
     * directly.
     */
    public static String getMimeType(String extension) {
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return TextUtils.isEmpty(mimeTypeFromExtension) ? "" : mimeTypeFromExtension;
    }

    /**
     * Resolves document, content and file URIs to filesystem paths. Document URIs are routed by
     * authority. External-storage ids of the form "primary:rel/path" become the storage root plus
     * "/rel/path", while other volumes fall through to null. Download ids are handled below. Media
     * ids such as "image:42" query the matching MediaStore table with _id = 42. Plain content URIs
     * use their last path segment for the photos authority and a _data query otherwise; file URIs
     * give their path.
     */
    @TargetApi(19)
    public static String getPath(Context context, Uri uri) {
        String[] split;
        String imageType = "image";
        String selection = "_id=?";
        int sdkInt = Build.VERSION.SDK_INT;
        // The runtime check on SDK 19 guards DocumentsContract.isDocumentUri, which exists only
        // from that level. The @TargetApi annotation only quiets lint and adds no check of its
        // own.
        if ((sdkInt >= 19) && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // Download ids without "raw" are treated as numeric row ids in the public
                // downloads table. A non-numeric id makes Long.valueOf throw
                // NumberFormatException, and the original URI is queried instead.
                if (!documentId.contains("raw")) {
                    try {
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                    } catch (NumberFormatException e) {
                        return getDataColumn(context, uri, null, null);
                    }
                }
                // Ids containing "raw" carry a path after the first colon:
                // "raw:/sdcard/Download/a.pdf" gives "/sdcard/Download/a.pdf". Text after any
                // second colon is dropped by the split.
                String rawPath = documentId.split(":")[1];
                return Uri.fromFile(new File(rawPath)).getPath();
            } else if (isMediaDocument(uri)) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                String mediaType = split[0];
                // The id prefix chooses the table. image, video and audio map to their MediaStore
                // external tables, a fixed set of office-document MIME strings maps to the generic
                // external files table, and anything else leaves a null URI for the query.
                // split[1] is the row id bound to "_id=?".
                Uri contentUri = imageType.equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : ("application/vnd.ms-works".equals(mediaType) || "application/msword".equals(mediaType) || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mediaType) || "application/vnd.ms-excel".equals(mediaType) || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mediaType) || "application/vnd.ms-powerpoint".equals(mediaType) || "vnd.openxmlformats-officedocument.presentationml.presentation".equals(mediaType)) ? MediaStore.Files.getContentUri("external") : null;
                return getDataColumn(context, contentUri, selection, new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Reads _data from the first row of a direct query on the URI. It returns null when the query
     * gives no cursor or no rows, and the cursor is closed on both the found and the not-found
     * path.
     */
    public static String getRealPathFromURI(Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = App.getContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            String string = cursor.getString(columnIndexOrThrow);
            cursor.close();
            return string;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Detects a type from the file's leading bytes. A missing file or an IOException gives "", and
     * a file whose bytes match no entry gives "0000" from TypeDict, so callers must check for
     * both.
     */
    public static String getType(File file) {
        String type = "";

        try {
            if (file.exists()) {
                try {
                    type = FileTypeUtils.getFileType(file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return type;
            } else {
                return type;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    /**
     * Takes the type from the path text, not the file contents: the last dot-separated piece,
     * lowercased. "/m/Song.MP3" gives "mp3", and a path without any dot comes back whole,
     * lowercased. An empty path gives "" through getType(File), and a null path gives "" through
     * the catch.
     */
    public static String getType(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                String[] split = path.split("\\.");
                return split[split.length - 1].toLowerCase();
            }
            return getType(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static void installApk(Context context, String dir, String name) {
        String authority = "com.lannoro.auto.assistant.assistant.fileprovider";
        Uri uri;
        File apkFile = new File(dir, name + ".apk");
        if (!apkFile.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


    }

    /**
     * These authority checks compare the exact authority string, so a URI without an authority
     * gives null and therefore false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * True for an existing file whose extension is "esnini" in any case, such as "Setup.ESNINI". A
     * missing file is false without its name being checked.
     */
    public static boolean isEsnFileInf(File file) {
        String extension = "esnini";
        if (file.exists()) {
            return getExtensionName(file.getName()).toLowerCase().equals(extension.toLowerCase());
        }
        return false;
    }

    public static boolean isEsnFileInf(String path) {
        return isEsnFileInf(new File(path));
    }

    /**
     * True for an existing file whose main name ends in an underscore and whose extension is png
     * in any case. "cover_.png" and "cover_.PNG" pass. "cover_1.png" fails because its last
     * underscore is not the final character, and "cover.png" fails because it has none.
     */
    public static boolean isEsnThumbnail(File file) {
        String underscore = "_";
        String pngExtension = "png";
        if (file.exists()) {
            String mainName = getMainName(file.getName());
            int lastIndexOf = mainName.lastIndexOf(underscore);
            if (lastIndexOf >= 0) {
                if (lastIndexOf == mainName.length() - 1) {
                    return getExtensionName(file.getName()).toLowerCase().equals(pngExtension);
                }
                return false;
            }
        }
        return false;
    }

    public static boolean isEsnThumbnail(String path) {
        return isEsnThumbnail(new File(path));
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * getPath returns the last path segment of URIs from this photos provider instead of querying
     * their _data column.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isValid(File file) {
        return file != null && file.exists();
    }

    /**
     * Joins files end to end into target, creating an output in the default cache directory when
     * target is null. Its name is a random UUID without dashes (32 hex characters) plus the
     * header-detected type of files[0], in whatever case TypeDict gives. A "" type, from a missing
     * or unreadable first file, returns null. An unrecognized "0000" becomes an empty type,
     * leaving a name that ends in a dot. With a null target, files must hold at least one element.
     */
    public static File mergeFiles(File[] files, File target) {
        String empty = "";
        if (target == null) {
            String type = getType(files[0]);
            if ("".equals(type)) {
                return null;
            }
            if ("0000".equals(type)) {
                type = empty;
            }
            String uuid = UUID.randomUUID().toString();
            String fileName = uuid.replaceAll("-", empty) + "."
                    + type;
            // A null type makes TextUtils.isEmpty true, so this selects the plain cache directory,
            // not a typed subdirectory.
            String cacheDirectory = getCacheDirectory(App.getContext(), null);
            target = new File(cacheDirectory + fileName);
        }
        return saveFile(files, target);
    }

    /**
     * A null or empty path becomes a null target, so the other overload names the output itself.
     */
    public static File mergeFiles(File[] files, String path) {
        File file = null;
        if (!(path == null || ""
                .equals(path))) {
            file = new File(path);
        }
        return mergeFiles(files, file);
    }


    /**
     * Decodes the embedded cover art of an audio source, given as a URI string, through
     * MediaMetadataRetriever. It returns null when the source has no embedded picture.
     */
    private static Bitmap musicBitmap(String path) {
        Uri uri = Uri.parse(path);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(App.getContext(), uri);
        byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
        Bitmap bitmap = null;
        if (embeddedPicture != null) {
            bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
        }
        return bitmap;
    }

    /**
     * Lists MediaStore files whose _data path matches a SQL LIKE pattern such as TYPE_LRC.
     * SQLite's LIKE ignores ASCII case, so "%.lrc" also matches "Song.LRC". Each row becomes a
     * FileBean: id, path and size are kept as strings, and the name is the text after the last
     * "/". No match or a null cursor gives an empty list, not null.
     */
    public static List<FileBean> queryFiles(Context context, String pattern) {
        ArrayList<FileBean> arrayList = new ArrayList<FileBean>();
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://media/external/file"), new String[]{"_id", "_data", "_size"}, "_data like ?", new String[]{pattern}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int dataIndex = cursor.getColumnIndex("_data");
            int sizeIndex = cursor.getColumnIndex("_size");
            do {
                String id = cursor.getString(idIndex);
                String path = cursor.getString(dataIndex);
                String size = cursor.getString(sizeIndex);
                String name = path.substring(path.lastIndexOf("/") + 1);
                FileBean fileBean = new FileBean();
                fileBean.setId(id);
                fileBean.setPath(path);
                fileBean.setName(name);
                fileBean.setSize(size);
                arrayList.add(fileBean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Returns the asset's text, decoded as UTF-8 by readString. The try-with-resources closes the
     * stream, and a failure to open the asset gives null.
     */
    public static String readAssets(Context context, String fileName) {
        String content;
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            content = readString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            content = null;
        }
        return content;
    }

    /**
     * Reads line by line and appends "\n" after each line, so the output ends with a newline
     * whenever a line was read, and "\r\n" endings become "\n". An empty stream gives "". A read
     * error is logged, and the text read so far is returned. The stream is not closed here;
     * readAssets closes it.
     */
    private static String readString(InputStream inputStream) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuffer stringBuffer = new StringBuffer();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
                stringBuffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    // Concatenates the given files into target; returns null on failure.
    private static File saveFile(File[] files, File target) {
        FileChannel channel = null;
        try {
            // An existing target is deleted and created again empty, and FileOutputStream
            // truncates in any case, so a merge never adds to old content.
            if (target.exists()) {
                target.delete();
            }
            target.createNewFile();

            channel = new FileOutputStream(target).getChannel();
            // Inputs are written in array order. Each input channel is closed in its own finally,
            // even when copying it throws. If any step throws, the partly written target stays on
            // disk.
            for (File file : files) {
                FileChannel fileChannel = new FileInputStream(file).getChannel();
                try {
                    // After each read into the 8192-byte buffer, flip limits the write to the
                    // bytes just read, and clear lets the next read fill from the start. Without
                    // the flip, write would send the unfilled tail of the buffer instead.
                    ByteBuffer allocate = ByteBuffer.allocate(8192);
                    while (fileChannel.read(allocate) != -1) {
                        ((Buffer) allocate).flip();
                        channel.write(allocate);
                        ((Buffer) allocate).clear();
                    }
                } finally {
                    fileChannel.close();
                }
            }
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lists dir and sorts its entries by the integer value of each main name, so "2.ts" comes
     * before "10.ts", which a text sort would put first. order true puts directories before files,
     * and false puts files first. Every entry compared by name must have a main name that parses
     * as an int; otherwise Integer.valueOf throws NumberFormatException out of the sort.
     */
    public static File[] sortByNumber(File dir, boolean order) {
        List asList = Arrays.asList(dir.listFiles());
        Collections.sort(asList, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                int i = -1;
                // A directory compared with a file gets -1, which ranks it first, and this becomes
                // 1 when order is false. The next branch mirrors this for a file compared with a
                // directory.
                if (file1.isDirectory() && file2.isFile()) {
                    if (!order) {
                        i = 1;
                    }
                    return i;
                } else if (file1.isFile() && file2.isDirectory()) {
                    if (order) {
                        i = 1;
                    }
                    return i;
                } else {
                    return Integer.valueOf(getMainName(file1.getName())).compareTo(Integer.valueOf(getMainName(file2.getName())));
                }
            }
        });
        return (File[]) asList.toArray();
    }

    /** A small preview of a picture or video file; null for other files. */
    public static Bitmap preView(String path) {
        String mime = getMimeType(getExtensionName(path).toLowerCase());
        if (mime.startsWith("image/")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 keeps every eighth pixel in each direction, so a 4000x3000 image
            // decodes to about 500x375, which keeps preview memory small.
            options.inSampleSize = 8;
            return BitmapFactory.decodeFile(path, options);
        }
        if (mime.startsWith("video/")) {
            // MINI_KIND asks the platform for the larger of its two thumbnail kinds, about
            // 512x384, taken from a frame of the video.
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return null;
    }

    /**
     * Takes a frame thumbnail of kind 1, MINI_KIND, then scales and center-crops it to exactly
     * width by height. Option 2, OPTIONS_RECYCLE_INPUT, recycles the intermediate bitmap. When the
     * video gives no frame, extractThumbnail receives null and returns null.
     */
    public static Bitmap videoThumbnail(String path, int width, int height) {
        return ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(path, 1), width, height, 2);
    }

    /**
     * Holds the header-based detection used by getType(File); it opens the file again on every
     * call.
     */
    private static class FileTypeUtils {
        // Detects the type from the file's leading bytes, falling back to the first three bytes.
        public static String getFileType(String path) throws IOException {

            // Up to ten bytes are read in one call, and the stream is closed at once. A shorter
            // file leaves the rest of the array as zero bytes, which are still passed to the hex
            // conversion.
            FileInputStream inputStream = new FileInputStream(path);
            byte[] header = new byte[10];
            try {
                inputStream.read(header, 0, header.length);
            } finally {
                inputStream.close();
            }
            // The hex text is uppercased so it can be compared by exact equality with the
            // uppercase keys in TypeDict.
            String hex = Hex.bytesToHexString(header).toUpperCase();
            String type = TypeDict.checkType(hex);
            // "0000" is TypeDict's no-match result, and only then is the shorter prefix looked up,
            // so a full-length match always wins. A second miss returns "0000" to the caller.
            if (type.equals("0000")) {
                type = TypeDict.checkType(hex.substring(0, 6).toUpperCase());
            }
            return type;
        }
    }

    /**
     * Maps a header hex string to a type name by exact string equality, with no prefix matching,
     * so a key matches only when the lookup string has exactly its length. Names come back in
     * mixed case, and several types have more than one key.
     */
    private static class TypeDict {
        public static String checkType(String hex) {
            switch (hex) {
                case "000000nn66747970336770":
                    return "3gp";
                case "377ABCAF271C":
                    return "7z";
                case "00014241":
                    return "aba";
                case "414F4C494E444558":
                    return "abi";
                case "414F4C4442":
                    return "aby";
                case "000100005374616E6461726420414345204442":
                    return "accdb";
                case "4D5A":
                    return "ACM";
                case "444F53":
                    return "ADF";
                case "0300000041505052":
                    return "adx";
                case "464F524D00":
                    return "AIFF";
                case "2112":
                    return "ain";
                case "5B7665725D":
                    return "ami";
                case "2321414D52":
                    return "amr";
                case "4D5A900003000000":
                    return "API";
                case "1A0x":
                    return "arc";
                case "41724301":
                    return "arc";
                case "60EA":
                    return "arj";
                case "60EA27":
                    return "ARJ";
                case "4A47030E000000":
                    return "ART";
                case "4A47040E000000":
                    return "ART";
                case "3026B2758E66CF11":
                    return "asf";
                case "3026B2758E66CF11A6D900AA0062CE6C":
                    return "wmv";
                case "3C":
                    return "asx";
                case "2E736E64":
                    return "au";
                case "41564920":
                    return "avi";
                case "414F4C2046656564626167":
                    return "bag";
                case "202020":
                    return "BAS";
                case "424C4932323351":
                    return "bin";
                case "424D":
                    return "bmp";
                case "424D3E":
                    return "BMP";
                case "425A68":
                    return "bz";
                case "495363":
                case "49536328":
                case "4D534346":
                    return "CAB";
                case "30":
                    return "cat";
                case "434246494C45":
                    return "CBD";
                case "5B436C":
                    return "CCD";
                case "CDR":
                    return "cdr";
                case "454C49544520436F6D6D616E64657220":
                    return "CDR";
                case "4D535F564F494345":
                    return "CDRF";
                case "49545346":
                    return "CHI";
                case "495453":
                    return "CHM";
                case "434D5831":
                    return "CLB";
                case "434F4D2B":
                    return "CLB";
                case "3A42617365":
                    return "cnt";
                case "4D5AEE":
                    return "COM";
                case "E93B03":
                    return "COM";
                case "464158434F5645522D564552":
                    return "CPE";
                case "4350543746494C45":
                    return "CPT";
                case "43505446494C45":
                    return "CPT";
                case "5B5769":
                    return "CPX";
                case "4352555348":
                    return "cru";
                case "43525553482076":
                    return "CRU";
                case "49491A00000048454150434344520200":
                    return "CRW";
                case "436174616C6F6720332E303000":
                    return "CTF";
                case "0000020001002020":
                    return "CUR";
                case "1A52545320434F4D5052455353454420494D4147452056312E301A":
                    return "dat";
                case "415647365F496E746567726974795F4461746162617365":
                    return "dat";
                case "43524547":
                case "436C69656E742055726C4361636865204D4D462056657220":
                case "45524653534156454441544146494C45":
                case "496E6E6F20536574757020556E696E7374616C6C204C6F6720286229":
                    return "DAT";
                case "0006156100000002000004D200001000":
                    return "db";
                case "44424648":
                    return "DB";
                case "00014244":
                    return "dba";
                case "CFAD12FE":
                    return "dbx";
                case "CFAD12FEC5FD746F":
                    return "dbx";
                case "3C21646F63747970":
                    return "dci";
                case "3ADE68B1":
                    return "dcx";
                case "4D5A90":
                    return "DLL";
                case "444D5321":
                    return "DMS";
                case "0D444F43":
                case "1234567890FF":
                case "31BE000000AB0000":
                case "7FFE340A":
                case "D0CF11E0A1B11AE1":
                    return "doc";
                case "4D5A50":
                    return "DPL";
                case "4D5A16":
                    return "DRV";
                case "7":
                    return "drw";
                case "01FF02040302":
                    return "drw";
                case "4D47582069747064":
                    return "ds4";
                case "4D56":
                    return "DSN";
                case "23204D6963726F736F667420446576656C6F7065722053747564696F":
                    return "dsp";
                case "02647373":
                    return "dss";
                case "0764743264647464":
                    return "dtd";
                case "3C21454E54495459":
                    return "dtd";
                case "445644":
                    return "DVR";
                case "414331":
                    return "dwg";
                case "455646":
                    return "Enn(wherennarenumbers)";
                case "2A5052":
                    return "ECO";
                case "7F454C4601010100":
                    return "elf";
                case "0100000058000000":
                    return "emf";
                case "44656C69766572792D646174653A":
                    return "eml";
                case "46726F6D202020":
                case "46726F6D203F3F3F":
                case "46726F6D3A20":
                    return "EML";
                case "005C41B1FF":
                    return "enc";
                case "[32byteoffset]40404020000040404040":
                    return "enl";
                case "25215053":
                    return "eps";
                case "252150532D41646F62652D332E3020455053462D332030":
                    return "eps";
                case "C5D0D3":
                    return "EPS";
                case "1A350100":
                    return "eth";
                case "300000004C664C65":
                    return "evt";
                case "03000000C466C456":
                    return "evt";
                case "456C6646696C6500":
                    return "EVTX";
                case "0011AF":
                    return "fli";
                case "000101":
                    return "flt";
                case "464C5601":
                    return "FLV";
                case "3C4D616B657246696C6520":
                    return "fm";
                case "00001A0007800100":
                    return "fm3";
                case "20006800200":
                    return "fmt";
                case "434841":
                    return "FNT";
                case "87F53E":
                    return "GBC";
                case "47494638":
                    return "GIF";
                case "474946383761":
                    return "gif";
                case "474946383961":
                    return "gif";
                case "7B5072":
                    return "GTD";
                case "475832":
                    return "GX2";
                case "1F8B":
                    return "gz";
                case "1F8B08":
                    return "gz";
                case "91334846":
                    return "hap";
                case "4D444D5093A7":
                    return "HDMP";
                case "233F52414449414E43450A":
                    return "hdr";
                case "3F5F03":
                    return "HLP";
                case "3F5F0300":
                    return "hlp";
                case "4C4E0200":
                    return "HLP";
                case "[7byteoffset]0000FFFFFFFF":
                    return "hlp";
                case "28546869732066696C65":
                    return "hqx";
                case "28546869732066696C65206D75737420626520636F6E76657274656420776974682042696E48657820":
                    return "hqx";
                case "3C2144":
                    return "HTM";
                case "3C21444F4354":
                case "3C48544D4C3E":
                case "3C68746D6C3E":
                    return "htm";
                case "68746D6C3E":
                    return "html";
                case "0000010000":
                    return "ico";
                case "0000010001002020":
                    return "ico";
                case "464F524D":
                    return "IFF";
                case "000100080001000101":
                    return "img";
                case "414F4C494458":
                    return "ind";
                case "4344303031":
                    return "ISO";
                case "2E524543":
                    return "ivr";
                case "4A4152435300":
                    return "JAR";
                case "5F27A889":
                    return "jar";
                case "FFD8FF":
                case "FFD8FFE000":
                case "FFD8FFFE00":
                    return "jpg";
                case "4B47425F61726368202D":
                    return "KGB";
                case "49443303000000":
                    return "KOZ";
                case "42494C":
                    return "LDB";
                case "2D6C68352D":
                    return "lha";
                case "[2byteoffset]2D6C68":
                    return "lha";
                case "213C617263683E0A":
                    return "lib";
                case "2A2420":
                    return "LIB";
                case "49544F4C49544C53":
                    return "LIT";
                case "4C0000":
                    return "LNK";
                case "4C000000":
                    return "lnk";
                case "4C000000011402":
                    return "lnk";
                case "4C00000001140200":
                    return "LNK";
                case "2A2A2A2020496E7374616C6C6174696F6E205374617274656420":
                    return "log";
                case "lh":
                    return "lzh";
                case "576F726450726F":
                    return "lwp";
                case "234558":
                    return "m3u";
                case "00000020667479704D34412000000000":
                    return "m4a";
                case "3C3F786D6C2076657273696F6E3D":
                    return "manifest";
                case "4D41523100":
                case "4D415243":
                case "4D41723000":
                    return "MAR";
                case "000100005374616E64617264204A6574204442":
                    return "mdb";
                case "5374616E64617264204A":
                    return "mdb";
                case "00FFFF":
                    return "MDF";
                case "00FFFFFFFFFFFFFFFFFFFF0000020001":
                    return "mdf";
                case "010F0000":
                    return "mdf";
                case "4550":
                    return "MDI";
                case "4D4544":
                    return "MDS";
                case "4D546864":
                    return "MID";
                case "1A45DFA3934282886D6174726F736B61":
                    return "mkv";
                case "4D494C4553":
                case "4D4C5357":
                case "4D56323134":
                case "4D563243":
                    return "MLS";
                case "4D4D4D440000":
                    return "MMF";
                case "000100004D534953414D204461746162617365":
                    return "mny";
                case "00000F":
                    return "MOV";
                case "000077":
                    return "MOV";
                case "6D6F6F76":
                    return "mov";
                case "6D646174":
                    return "mov";
                case "0CED":
                    return "mp";
                case "FFFB50":
                case "FFFBE0":
                case "FFFB94":
                case "FFFB90":
                    return "MP3";
                case "000000186674797033677035":
                case "00000018667479706D70":
                case "00000020667479706D70":
                case "00000020667479706973":
                    return "mp4";
                case "000001":
                    return "MPA";
                case "000001B3":
                    return "mpg";
                case "000001BA":
                    return "mpg";
                case "3C3F786D6C2076657273696F6E3D22312E30223F3E0D0A3C4D4D435F436F6E736F6C6546696C6520436F6E736F6C6556657273696F6E3D22":
                    return "msc";
                case "2320":
                    return "msi";
                case "4E4553":
                    return "NES";
                case "C22020":
                    return "NLS";
                case "0E4E65726F49534F":
                    return "nri";
                case "1A0000":
                    return "ntf";
                case "1A0000030000":
                case "1A00000300001100":
                case "1A0000040000":
                    return "nsf";
                case "30314F52444E414E43452053555256455920202020202020":
                    return "ntf";
                case "4C01":
                    return "obj";
                case "414F4C564D313030":
                    return "org";
                case "1A0B":
                    return "pak";
                case "4746315041544348":
                    return "PAT";
                case "47504154":
                    return "PAT";
                case "5B4144":
                    return "PBK";
                case "17A150":
                    return "PCB";
                case "0A0501":
                    return "PCS";
                case "0Ann0101":
                    return "pcx";
                case "0A050108":
                    return "pcx";
                case "[11byteoffset]000000000000000000000000000000000000000000000000":
                    return "pdb";
                case "255044":
                    return "PDF";
                case "25504446":
                    return "pdf";
                case "255044462D312E":
                    return "pdf";
                case "484802":
                    return "PDG";
                case "1100000053434341":
                    return "pf";
                case "0100000001":
                    return "pic";
                case "000007":
                    return "PJT";
                case "24536F":
                    return "PLL";
                case "89504E":
                    return "PNG";
                case "89504E47":
                    return "PNG";
                case "89504E470D0A":
                    return "png";
                case "89504E470D0A1A0A":
                    return "png";
                case "526563":
                    return "PPC";
                case "[512byteoffset]006E1EF0":
                    return "ppt";
                case "[512byteoffset]0F00E803":
                    return "ppt";
                case "424F4F4B4D4F4249":
                    return "prc";
                case "234445":
                    return "PRG";
                case "252150532D41646F6265":
                    return "ps";
                case "384250":
                    return "PSD";
                case "38425053":
                    return "psd";
                case "7E424B00":
                    return "psp";
                case "2142444E":
                    return "pst";
                case "E3828596":
                    return "pwl";
                case "458600000600":
                    return "qbb";
                case "AC9EBD8F":
                    return "qdf";
                case "03000000":
                    return "qph";
                case "00004D4D585052":
                    return "qxd";
                case "2E524D460000001200":
                case "2E7261FD":
                case "2E7261FD00":
                    return "ra";
                case "526172":
                    return "RAR";
                case "52617221":
                    return "rar";
                case "060500":
                    return "RAW";
                case "5245474544495434":
                    return "reg";
                case "01DA01010003":
                    return "rgb";
                case "2E524D":
                    return "RM";
                case "2E524D46":
                    return "rmvb";
                case "EDABEEDB":
                    return "rpm";
                case "43232B44A4434DA5486472":
                    return "RTD";
                case "7B5C72":
                    return "RTF";
                case "7B5C727466":
                    return "rtf";
                case "24464C3240282329205350535320444154412046494C45":
                    return "sav";
                case "46454446":
                    return "SBV";
                case "2A7665":
                    return "SCH";
                case "805343":
                    return "scm";
                case "4848474231":
                    return "SH3";
                case "4B490000":
                    return "SHD";
                case "53495421":
                    return "sit";
                case "53747566664974":
                    return "sit";
                case "3A56455253494F4E":
                    return "sle";
                case "414376":
                    return "sle";
                case "53520100":
                    return "sly";
                case "001E849000000000":
                    return "snm";
                case "00BF":
                    return "sol";
                case "00000100":
                    return "spl";
                case "FFFFFF":
                    return "SUB";
                case "435753":
                    return "SWF";
                case "465753":
                    return "SWF";
                case "calc":
                    return "sxc";
                case "draw":
                    return "sxd";
                case "impress":
                    return "sxi";
                case "math":
                    return "sxm";
                case "writer":
                    return "sxw";
                case "414D594F":
                    return "syw";
                case "000002":
                    return "TAG";
                case "303730373037":
                    return "tar";
                case "1F9D90":
                    return "tar.z";
                case "0000100000":
                    return "tga";
                case "0000020000":
                    return "tga";
                case "492049":
                    return "TIF";
                case "49492A":
                case "49492A00":
                    return "tif";
                case "4D4D002A":
                    return "TIF";
                case "4D4D2A":
                    return "tif";
                case "4D4D002B":
                    return "TIF";
                case "4D53465402000100":
                    return "TLB";
                case "0110":
                    return "tr1";
                case "000100":
                    return "TTF";
                case "554641":
                    return "ufa";
                case "454E5452595643440200000102001858":
                    return "VCD";
                case "424547494E3A56434152440D0A":
                    return "vcf";
                case "00000200":
                    return "wb2";
                case "[24byteoffset]3E000300FEFF090006":
                    return "wb3";
                case "2000604060":
                    return "wk1";
                case "0000020006040600080000000000":
                    return "wk1";
                case "00001A0000100400":
                    return "wk3";
                case "00001A0002100400":
                    return "wk4";
                case "0E574B53":
                    return "wks";
                case "01000900":
                case "010009000003":
                case "02000900":
                case "D7CDC69A":
                    return "wmf";
                case "3026B2":
                    return "WMV";
                case "FF575043":
                    return "wp";
                case "FF575047":
                    return "wpg";
                case "31BE":
                    return "wri";
                case "31BE00":
                    return "WRI";
                case "32BE":
                    return "wri";
                case "1D7D":
                    return "ws";
                case "584245":
                    return "XBE";
                case "0902060000001000B9045C00":
                    return "xls";
                case "0904060000001000F6055C00":
                    return "xls";
                case "D0CF11":
                    return "DOC";
                case "D0CF11E0":
                    return "doc";
                case "[512byteoffset]0908100000060500":
                    return "xls";
                case "3C3F78":
                    return "XML";
                case "3C3F786D6C":
                    return "xml";
                case "FFFE3C0052004F004F0054005300540055004200":
                    return "xml";
                case "005001":
                    return "XMV";
                case "FFFE3C":
                    return "XSL";
                case "7273696F6E3D22313C3F786D6C2076652E30223F3E":
                    return "xul";
                case "504B03":
                    return "ZIP";
                case "504B0304":
                    return "zip";
                case "504B3030":
                    return "zip";
                case "504B3030504B0304":
                    return "Zip";
                case "5A4F4F20":
                    return "zoo";
            }
            // "0000" is a marker, not a type name: getFileType retries on it, and mergeFiles turns
            // it into an empty extension.
            return "0000";
        }
    }
}
