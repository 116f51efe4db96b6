/*
 * Static helpers for the upload tools. They refresh the current user from a remote service, clear
 * the public cache, and save, load or delete serialized lists in the app cache directory. They
 * also locate cached source files and thumbnails from a FileEntity, and ask the media scanner to
 * index files. The cache lookups rebuild a path from Config.PRIVATE_CACHES, the entity's cloud URI
 * and a hex form of its name.
 */
package com.lannoro.tools.upload;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.FileEntity;
import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.Hex;
import com.lannoro.foundation.util.Str;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.foundation.util.net.localproxy.UserCenterProxy;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

/**
 * 工具类
 */
public class PiTools  {

    /**
     * synchronized covers only creating and starting the thread, so overlapping calls can still
     * issue concurrent requests.
     */
    public static synchronized void refreshUser(NetCallback callback) {
        Thread thread = new Thread(() -> EsnService.call(new UserCenterProxy.GetUserBeanMethod(), new WbsCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSucceed(Object o) {
                try {
                    UserBean userBean = new UserBean();
                    String json = o.toString();
                    userBean.setDeclaredFields(new JSONObject(json));
                    userBean.setUserImg(userBean.getUserImg());

                    EagLog.e("MobileUserMgr","异步获取头像："+userBean.getUserImg());
                    // The current user is replaced before the callback runs, so the callback
                    // already sees the new user.
                    UserMgr.getInstance().setCurrentUser(userBean);
                    if (callback != null) {
                        callback.onSucceed(json);
                    }
                } catch (Exception e) {
                    // Any parse or setup failure is routed to onFailure with code -1, so the
                    // caller receives exactly one of the two callbacks.
                    onFailure(-1,e.toString());
                }
            }
        }));
        thread.start();
    }

    public static void startLoginActivity(){
    }

    /**
     * 清除公有缓存
     *
     * @return 成功否？
     */
    public static boolean cleanPublicCaches() {
        // Stays true unless an exception escapes. A file that merely fails to delete does not
        // change the result.
        boolean hasDeletedAll = true;
        try {
            // With null extensions and recursion on, commons-io lists every file in the subtree.
            for (File tmpFile : FileUtils.listFiles(new File(App.getAppStoragePublicCache()), null, true)) {
                String directoryPath = tmpFile.getParent();
                if (tmpFile.delete()) {
                    File directory = new File(directoryPath);
                    if (directory.exists()) {
                        // File.delete removes only an empty directory, so a parent is removed only
                        // once its last file has gone.
                        directory.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasDeletedAll = false;
        }
        return hasDeletedAll;
    }

    /**
     * 对外保存序列化数据方法
     *
     * @param context
     * @param obj      序列化数据
     * @param fileName 文件名
     * @param <T>      序列化类
     */
    public static <T> void setData(Context context, List<T> obj, String fileName) {
        File dataFile = new File(context.getCacheDir(), fileName);
        if (dataFile.exists()) {
            dataFile.delete();
        }
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(dataFile))) {
            // The list and all its elements must be Serializable; otherwise the IOException is
            // printed and nothing usable is saved.
            oos.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对外读取序列化数据的方法
     *
     * @param context
     * @param fileName 文件名
     * @param <T>      序列化类
     * @return 该序列化类
     */
    public static <T> List<T> getData(Context context, String fileName) {
        File dataFile = new File(context.getCacheDir(), fileName);
        if (!dataFile.exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(dataFile))) {
            // The cast is unchecked, so a wrong element type surfaces only where the elements are
            // used.
            return (List<T>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    public static boolean deleteData(Context context, String fileName) {
        File dataFile = new File(context.getCacheDir(), fileName);
        if (!dataFile.exists()) {
            return false;
        }
        // False both when the file is absent and when deletion fails.
        return dataFile.delete();

    }


    public static File findSourceFile(FileEntity fileEntity) {
        // A name already in hex is used unchanged. Any other name is hex-encoded from its bytes in
        // the platform default charset and appended to the cloud URI directory under
        // PRIVATE_CACHES.
        String path = Str.endOfSeparator(Config.PRIVATE_CACHES + fileEntity.getCloudUri()) + (Hex.isHexString(fileEntity.getName()) ? fileEntity.getName() : Hex.bytesToHexString(fileEntity.getName().getBytes()));
        File fil = new File(path);
        if (fil.exists()) {
            return fil;
        }
        return null;
    }

    public static File findThumbnail(FileEntity fileEntity) {
        // Same directory and hex rule as findSourceFile, but uses the hex name's main name plus
        // "_.png".
        String path = Str.endOfSeparator(Config.PRIVATE_CACHES + fileEntity.getCloudUri()) + EsnFileUtils.getMainName(Hex.isHexString(fileEntity.getName()) ? fileEntity.getName() : Hex.bytesToHexString(fileEntity.getName().getBytes())) + "_.png";
        File fil = new File(path);
        if (fil.exists()) {
            return fil;
        }
        return null;
    }

    /**
     * 刷新媒体库
     *
     * @param filePath 刷新文件路径
     */
    public static void RefreshMediaLibrary(String filePath) {
        RefreshMediaLibrary(new String[]{filePath});
    }

    public static void RefreshMediaLibrary(String[] filePaths) {
        //判断系统版本是否不低于4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Null MIME types let the scanner infer each type from the file extension. Each
            // completed scan then broadcasts a scan-file intent for the returned URI.
            MediaScannerConnection.scanFile(App.getContext(), filePaths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String s, Uri uri) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    App.getContext().sendBroadcast(intent);
                }
            });
        } else {
            // Older systems get one broadcast covering the whole external storage root instead of
            // the given paths.
            App.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

}
