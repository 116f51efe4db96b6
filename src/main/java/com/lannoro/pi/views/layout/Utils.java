package com.lannoro.pi.views.layout;

/** State shared by the share-queue screens and their list adapter. */
public class Utils {
    /** The list shows its check boxes for deleting items. */
    public static boolean mIsDeleteMode;
}
