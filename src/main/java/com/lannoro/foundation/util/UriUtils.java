/*
 * A file-scheme Uri maps straight to its path. Any other Uri is streamed through the content
 * resolver into the app's private cache folder.
 */
package com.lannoro.foundation.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A content Uri as a file: the file itself for a file Uri, else a copy of its data in the cache. */
public class UriUtils {

    public static File getFileFromUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Only the base name of the last segment is used, so the copy stays in the cache folder;
        // two Uris with the same name share one cache file.
        String name = uri.getLastPathSegment() == null ? "shared" : new File(uri.getLastPathSegment()).getName();
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No input stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the partial copy is deleted and null is returned, so callers must check
            // for null.
            file.delete();
            return null;
        }
        return file;
    }
}
