/*
 * Decides at construction whether to offer installing an update that was already downloaded, or to
 * ask the server for one. It reads the cached VersionMapping from SysConfig preferences. If its
 * APK file exists and its version code is above the installed one, a non-cancelable install dialog
 * appears. Otherwise an UpdateAppManager check runs, with UpdateAppHttpUtil as the transport and
 * UpdateCallbackMy as both the parser and the net callback.
 */
package com.lannoro.pi.assistant.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.common.contact.ConstantCommon;
import com.lannoro.pi.R;
import com.lannoro.pi.assistant.bean.UpdateAppMyBean;
import com.lannoro.tools.commonview.AlertDialogCustom;
import com.lannoro.pi.utils.MyUtil;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.ExceptionHandlerHelper;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

/**
 * 应用更新工具类
 */
public class UpdateApkUtils {
    UpdateAppMyBean.VersionMapping versionMapping;
    Activity mActivity;
    public UpdateApkUtils(Activity mActivity){
        this.mActivity=mActivity;

        EsnSharedPreferences esnSharedPreferences = new EsnSharedPreferences(mActivity, Global.SpName.SysConfig);
        // Returns null when nothing is stored; the cast expects a stored VersionMapping.
        versionMapping = (UpdateAppMyBean.VersionMapping) esnSharedPreferences.getObject("VersionMapping");//获取版本的缓存

        // 已下载的新版本安装包存在时直接提示安装，否则检查更新
        if(versionMapping!=null && new File(versionMapping.getDownPathApk()).exists() && versionMapping.getNewVersionCode()>MyUtil.getVersionCode(mActivity)) {
            // For example, with a cached newVersionCode of 12, an installed 11 and the file
            // present, the dialog shows; if 12 is already installed, the server is asked instead.
            updateDialog();
        }else {
            showcheckNewApp();
        }

    }


    /**
     * 执行安装apk文件
     *
     * @param fileSave 要安装的apk文件
     */
    public static boolean installApp(Activity mActivity,File fileSave) {
        try {
            // Launches the install intent only if some activity resolves it, with request code 99;
            // returns false only when an exception occurred, after passing it to the library's
            // ExceptionHandler if one is set.
            Intent intent = AppUpdateUtils.getInstallAppIntent(mActivity,fileSave);
            PackageManager pm = mActivity.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            // If nothing resolves, no activity starts, yet the method still returns true.
            if (list.size() > 0) {
                mActivity.startActivityForResult(intent, 99);
            }
        } catch (Exception e) {
            ExceptionHandler exceptionHandler = ExceptionHandlerHelper.getInstance();
            if (exceptionHandler != null) {
                exceptionHandler.onException(e);
            }
            return false;
        }

        return true;
    }

    public File getFileApk() {
        // Null when there was no cached mapping at construction.
        if(versionMapping!=null) {
            return new File(versionMapping.getDownPathApk());
        }
        return  null;
    }
    //版本更新
    public void showcheckNewApp(){
        String uuid = "";
        String signdata = "";
        // A TreeMap keeps the parameters in key order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid",uuid);
        params.put("signdata",signdata);
        UpdateCallbackMy callback=new UpdateCallbackMy(mActivity);
        // The server base comes from the lannoro.server system property, with a built-in default;
        // the library downloads into ConstantCommon.ADDRESS_APK_DIR and lets the user ignore a
        // version.
        new UpdateAppManager.Builder().setActivity(mActivity).setHttpManager(new UpdateAppHttpUtil(mActivity,callback))
                        .setUpdateUrl(System.getProperty("lannoro.server", "http://services.updates.example:9090/") + "version/VersionService?wsdl")   //更新地址
                        .setTargetPath(ConstantCommon.ADDRESS_APK_DIR)
                        .setParams(params)   //其余参数
                        .setTopPic(R.mipmap.top_8)  //置顶图片
                        .showIgnoreVersion()  //设置显示忽略版本
                        .build()
                        .checkNewApp(callback);
    }

    protected void updateDialog() {
        final AlertDialogCustom alertDialog = new AlertDialogCustom(mActivity, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.lib_update_app_dialog,null);
        Button btn_i = (Button) inflate.findViewById(R.id.btn_ok);
        btn_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installs from the path read when this object was constructed.
                installApp(mActivity,getFileApk());
            }
        });
        // Non-cancelable, so the back key does not dismiss it; the button starts the install but
        // does not close the dialog.
        alertDialog.setCancelable(false);
        // 设置布局
        alertDialog.setView(inflate).show();
    }
}
