/*
 * Turns the server's version JSON into the update library's UpdateAppBean, and also serves as the
 * NetCallback that UpdateAppHttpUtil notifies. parseJson compares the remote newVersionCode with
 * the installed one and sets the Yes/No update flag. When the remote version is newer, it records
 * NeedToUpdate=true in SysConfig preferences. Its NetCallback methods and its onBefore/onAfter
 * hooks are empty.
 */
package com.lannoro.pi.assistant.ui.views;

import android.app.Activity;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.pi.assistant.bean.UpdateAppMyBean;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

public class UpdateCallbackMy extends UpdateCallback implements NetCallback{
    Activity activity;
    /**
     * Holds the response from the latest parseJson call; nothing outside that method reads it.
     */
    UpdateAppMyBean updateAppMyBean;
    public UpdateCallbackMy(Activity activity){
        this.activity=activity;
    }

    @Override
    protected UpdateAppBean parseJson(String json) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        //解析json，返回UpdateAppBean
        updateAppMyBean = JsonOwnUtil.toBeanFromJson(UpdateAppMyBean.class, json);
        int localVersionCode = MyUtil.getVersionCode(activity);
        // Stays "No" unless the remote version is strictly greater: remote 12 and local 11 give
        // "Yes", 11 and 11 give "No".
        String hasnew="No";
        if(updateAppMyBean!=null && updateAppMyBean.getVersionMapping()!=null && updateAppMyBean.getVersionMapping().getNewVersionCode()>localVersionCode){
            hasnew="Yes";

            EsnSharedPreferences esnSharedPreferences = new EsnSharedPreferences(activity, Global.SpName.SysConfig);//记录需要更新
            // Only ever set to true here; this class never clears it.
            esnSharedPreferences.putBoolean("NeedToUpdate",true);
            esnSharedPreferences.commit();
        }
        // Without a mapping, an UpdateAppBean with no fields set is returned.
        if(updateAppMyBean!=null && updateAppMyBean.getVersionMapping()!=null) {
            // The version code becomes a string by concatenation, so 12 becomes "12"; the forced
            // flag comes from NeedToUpdate.
            updateAppBean
                    //（必须）是否更新Yes,No
                    .setUpdate(hasnew)
                    //（必须）新版本号，
                    .setNewVersion(updateAppMyBean.getVersionMapping().getNewVersionCode() + "")
                    //（必须）下载地址
                    .setApkFileUrl(updateAppMyBean.getVersionMapping().getDownloadUrl())
                    //（必须）更新内容
                    .setUpdateLog(updateAppMyBean.getVersionMapping().getDescription())
                    //是否强制更新，可以不设置
                    .setConstraint(updateAppMyBean.getVersionMapping().isNeedToUpdate());
        }
        return updateAppBean;
    }

    @Override
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        // Keeps the library's default handling.
        super.hasNewApp(updateApp, updateAppManager);
    }

    @Override
    protected void onAfter() {
    }

    @Override
    protected void onBefore() {
    }

    /**
     * Does nothing; asyncGet also passes the same response text to the library callback.
     */
    @Override
    public void onSucceed(String info) {

    }

    @Override
    public void onFailure(int errCode, String errMsg) {

    }
}
