/*
 * Shared constants for the upload tools: request and message codes, scan keys and flags, broadcast
 * action strings, a player package and activity, app keys, and storage paths. The literal
 * constants are inlined by the compiler. The path fields are computed once, when the interface is
 * first initialized, from the application context.
 */
package com.lannoro.tools.upload;

import android.os.Environment;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.util.Str;

public interface Config {

    int SELECTED_IMAGE_VIDEO = 100;
    int RESPONSE_CAR_POSITION=101;

    int _CONNECTED_MESSAGE_SYMBOL = 20;
    int _DISCONNECTED_MESSAGE_SYMBOL = 21;

    String REQUEST_SCAN_MODE = "ScanMode";
    String REQUEST_SCAN_TYPE = "type";
    int REQUEST_SCAN_TYPE_COMMON = 0x0;
    int REQUEST_SCAN_TYPE_REGIST = 0x1;
    int REQUEST_SCAN_MODE_BARCODE_MODE = 0x100;
    int REQUEST_SCAN_MODE_QRCODE_MODE = 0x200;
    String SCANNING_FINISHED_ACTION = ".scanning.FINISHED";
    String EAGVIS_CONNECTED_ACTION = ".eagvis.CONNECTED_ACTION";
    String EAGVIS_DISCONNECTION_ACTION = ".eagvis.DISCONNECTION_ACTION";

    String EAGVIS_PLAYER_PACKAGE = "com.lannoro.vis.applications.eagvisplayer";
    String EAGVIS_PLAYER_ACTIVITY = "com.lannoro.vis.MusicPlayer";

    String WX_APP_ID = "YOUR_WX_APP_ID";
    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * These initializers call App.getContext() on the first read of any of these path fields, so
     * the context must exist before then, or initialization of the whole interface fails.
     */
    String PRIVATE_CACHES_ROOT = Str.endOfSeparator(App.getContext().getCacheDir().getAbsolutePath());
    String PRIVATE_FILES_ROOT = Str.endOfSeparator(App.getContext().getFilesDir().getAbsolutePath());
    /**
     * Fields initialize in textual order, so this can build on PRIVATE_CACHES_ROOT declared above
     * it.
     */
    String PRIVATE_CACHES = Str.endOfSeparator(PRIVATE_CACHES_ROOT + "caches");
    String UPLOADING_FILE_MAP = "UploadFileMap";
    String PUBLIC_STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LANNORO/";
    String PUBLIC_CACHES = Str.endOfSeparator(App.getContext().getExternalCacheDir().getAbsolutePath());
}
