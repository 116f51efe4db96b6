package com.lannoro.vis.common;

/**
 * Enumerations shared by the phone and the head unit: message body types, executors, file
 * categories, request progress, listen roles and connection modes.
 */
public class EagvisEnum {

    /** What follows the fixed-length header on the socket. */
    public enum MessageBodyType {
        ONLY_HEADER, JSON, FILE, STREAM
    }

    /** Which kind of component on the receiving side handles the command. */
    public enum ExecutorType {
        NONE, ACTIVITY, SERVICE
    }

    /** Folder a received file is stored in. */
    public enum FileCategory {
        OTHER, MUSIC, PICTURES, MOVIES, VOICE, SYN, TEMP
    }

    /** Steps reported while a request is sent. */
    public enum RequestProgress {
        LOCAL_ADDRESS, STARTING, ENDING, TIME_OUT, EXCEPTION
    }

    /** Role of a listening socket: CLIENT on the phone, SERVER on the head unit. */
    public enum ListenType {
        CLIENT, SERVER
    }

    /** How the phone reaches the head unit. */
    public enum ConnectionMode {
        WIFIHOT, INTERNET
    }
}
