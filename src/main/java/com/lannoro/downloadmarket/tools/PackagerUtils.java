/*
 * Starts an app download and keeps the app's list row and two shared maps in step with it.
 * startDownBySelf hands the app's update URL to DownloadManager with an observer that writes each
 * progress report into the app's progress bar and into taskMap, so a rebuilt screen can find
 * running tasks. On completion the app is marked finished with update state 3, both maps drop the
 * URL, the saved file path goes into the FINISH_APP preference map and the callback gets a success
 * message. A failure that is not a pause resets the row and the maps and passes -1 to the
 * callback.
 */
package com.lannoro.downloadmarket.tools;

import android.view.View;
import android.widget.TextView;

import com.lannoro.downloadmarket.R;
import com.lannoro.downloadmarket.bean.AppInfo;
import com.lannoro.downloadmarket.bean.DownloadInfo;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.common.preferences.SpUtil;
import com.lannoro.tools.communication.interfaces.WXCallBack;

import java.util.HashMap;
import java.util.Map;

public class PackagerUtils {

    private static final String TAG = "PackagerUtils";
    //带有进度条的下载任务，用于activity切换时，同步进度条状态用
    public static Map<String,DownloadInfo> taskMap = new HashMap<>();//下载任务列表
    /**
     * onError reads a 1 here to keep a paused task's row and its taskMap entry.
     */
    public static Map<String, Integer> flagMap = new HashMap<>(); //0 下载 1 暂停

    public static void startDownBySelf(AppInfo info, TextView download, WXCallBack wxcallback) {
        try{
            DownloadManager.getInstance().download(info.getUpdateURL(), new DownLoadObserver() {
                @Override
                public void onComplete() {
                    try{
                        // downloadInfo is only set by the base onNext, so nothing is recorded when
                        // completion comes before any progress report.
                        if (null != downloadInfo) {
                            if (null != info) {
                                info.setDownload(false);
                                if (null != info.getProgressBar())
                                    info.getProgressBar().setVisibility(View.INVISIBLE);
                                // Update state 3 marks the app as downloaded; the activity's
                                // download click checks it to skip a second download of a file
                                // that still exists.
                                info.setUpdate(3);
                                if (null != download)
                                    download.setText("下载");
                            }
                            taskMap.remove(downloadInfo.getUrl());
                            flagMap.remove(downloadInfo.getUrl());
                            // FINISH_APP maps each download URL to its local path, APK_PATH +
                            // fileName; the map is read, extended and written back whole, and
                            // starts empty when the preference is absent.
                            Map<String,String> mapApk = (Map<String,String>) SpUtil.getMap(App.getContext(),"FINISH_APP");
                            Map<String,String> map = (mapApk == null)? new HashMap<>() : mapApk;
                            map.put(downloadInfo.getUrl(),DownloadManager.APK_PATH+downloadInfo.getFileName());
                            SpUtil.putMap(App.getContext(),"FINISH_APP",map);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    wxcallback.onSuccess(App.getContext().getResources().getString(R.string.download_ok));
                                }
                            }).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The download is cancelled by URL before the pause check, so this happens for
                    // both pauses and failures.
                    DownloadManager.getInstance().cancel(info.getUpdateURL());
                    // A pause (flag 1) also ends the download here and keeps its state; a failure resets it.
                    if (Integer.valueOf(1).equals(flagMap.get(info.getUpdateURL()))) return;
                    info.setDownload(false);
                    if (null != info.getProgressBar())
                        info.getProgressBar().setVisibility(View.INVISIBLE);
                    if (null != download)
                        download.setText("下载");
                    taskMap.remove(info.getUpdateURL());
                    flagMap.remove(info.getUpdateURL());
                    wxcallback.onFail(-1);
                }

                @Override
                public void onNext(DownloadInfo value) {
                    super.onNext(value);
                    try{
                        // Total and progress are narrowed to int for the bar; without a progress
                        // bar this throws and is caught, and taskMap is then not updated for that
                        // report.
                        info.getProgressBar().setMax((int) value.getTotal());
                        info.getProgressBar().setProgress((int) value.getProgress());
                        taskMap.put(value.getUrl(),value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
