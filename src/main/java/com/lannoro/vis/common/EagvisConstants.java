package com.lannoro.vis.common;

import android.os.Environment;

import java.io.File;

/**
 * Constants of the car link: header and buffer sizes, the head unit's command port and log tags.
 */
public class EagvisConstants {
    /** The message header is JSON padded with '0' to this many bytes. */
    public static final int HEAD_INFOS_LENGTH = 512;
    /** Read/write buffer of the socket streams: 100 KB. */
    public static final int SOCKET_STREAM_LENGTH = 100 * 1024;
    /**
     * Port the head unit takes commands, JSON, files and streams on (AppConstants.SERVER_PORT_PRIMARY).
     */
    public static final int ServerSocketPort = 13001;
    /** Port the head unit answers the LAN probe and the online check on. */
    public static final int ProbePort = 2017;
    /** Port the phone listens on for a head unit announcing itself. */
    public static final int PhoneServicePort = 20181;

    public static String TAG_(Object o) {
        return "Eagvis_" + (o == null ? "null" : o.getClass().getSimpleName());
    }

    /** Root folder of the files the link keeps, with a trailing separator. */
    public static String getEagvisStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "EAGVIS" + File.separator;
    }
}
