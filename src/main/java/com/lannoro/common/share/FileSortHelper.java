package com.lannoro.common.share;

/** Orders of a file query. */
public class FileSortHelper {

    public enum SortMethod {
        name, size, date, type
    }

    /** The MediaStore ORDER BY for a sort method (newest / largest first). */
    static String orderBy(SortMethod method) {
        switch (method) {
            case name:
                return "title asc";
            case size:
                return "_size desc";
            case type:
                return "mime_type asc, title asc";
            case date:
            default:
                return "date_modified desc";
        }
    }
}
