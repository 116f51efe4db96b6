/*
 * Lists the phone's music, videos, pictures or documents by querying MediaStore. Each query
 * returns the same four columns. FileSortHelper.orderBy turns the chosen sort into the SQL order.
 * The caller gets the raw Cursor and must close it.
 */
package com.lannoro.common.share;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/** Finds the phone's files of a category in MediaStore (columns: _id, _data, _size, date_modified). */
public class FileCategoryHelper {

    public enum FileCategory {
        Music, Video, Picture, Doc
    }

    /**
     * Every category reads these columns in this order, so readers can use the same column indexes
     * for any category.
     */
    private static final String[] COLUMNS = {"_id", "_data", "_size", "date_modified"};
    /**
     * Documents have no MediaStore table of their own, so they are picked from the general files
     * table by MIME type: plain text, PDF, and the old and new Word, Excel and PowerPoint formats.
     */
    private static final String DOC_SELECTION = "mime_type in ('text/plain','application/pdf','application/msword',"
            + "'application/vnd.ms-excel','application/vnd.ms-powerpoint',"
            + "'application/vnd.openxmlformats-officedocument.wordprocessingml.document',"
            + "'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet',"
            + "'application/vnd.openxmlformats-officedocument.presentationml.presentation')";

    private final Context context;

    public FileCategoryHelper(Context context) {
        this.context = context;
    }

    /** null for no category. */
    public Cursor query(FileCategory category, FileSortHelper.SortMethod sort) {
        if (category == null) return null;
        // A null sort makes orderBy's switch throw NullPointerException, so callers must pass a
        // SortMethod.
        String order = FileSortHelper.orderBy(sort);
        switch (category) {
            case Music:
                return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null, order);
            case Video:
                return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null, order);
            case Picture:
                return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null, order);
            case Doc:
            default:
                // Doc and any category added later without its own case both fall here to the
                // filtered files query.
                return context.getContentResolver().query(MediaStore.Files.getContentUri("external"), COLUMNS, DOC_SELECTION, null, order);
        }
    }
}
