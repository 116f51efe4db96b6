/*
 * Shows the installed version and, on tap, asks the server for the latest version of an app
 * package, compares version codes and, if the server's is newer, offers to download and install
 * the APK. The check runs on a new thread, and the update dialog is shown from that thread inside
 * its own looper, which the dialog's dismiss listener quits. During the download the check button
 * shows the progress, and it stays disabled unless the download fails.
 */
package com.lannoro.vehicleowner.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.contact.ConstantCommon;
import com.lannoro.foundation.util.net.ResultDataParser;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.communication.MyUtil;
import com.lannoro.tools.networkInterface.Network;
import com.lannoro.vehicleowner.R;
import com.lannoro.vis.utils.EagLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

@SuppressLint({"ShowToast", "ValidFragment"})
public class MobileUpdateFragment extends BaseFragment implements View.OnClickListener {

    // Also serves as the progress display: the download callbacks rewrite its text after
    // onCreateView has set it up.
    Button tvUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_update_layout, container, false);
        String versionName = MyUtil.getVersionName(getActivity());
        TextView tvCurrentVersion = (TextView) view.findViewById(R.id.tv_current_version);
        tvCurrentVersion.setText(versionName);
        tvUpdate = (Button) view.findViewById(R.id.tv_check_update);
        tvUpdate.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void checkUpdate() {
        Log.i("newClient", "onSucceed: params = ");
        // Read on the calling thread and captured as a string for use in the worker thread's
        // callback.
        final String versionCode = "" + MyUtil.getVersionCode(getActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Network.getInstance()
                        .setMethodName("getAppInfo")
                        .addProperty("packageName", "com.lannoro.auto.assistant")
                        .call(new NetCallback() {
                            @Override
                            public void onFailure(int errCode, String msg) {
                                EagLog.i("接口是个咋回事", "请求出错：" + errCode + "    " + msg);
                            }

                            @Override
                            public void onSucceed(String params) {
                                Log.i("newClient", "onSucceed: params = " + params);
                                String[] appInfo = ResultDataParser.getAppInfo(params);
                                // appInfo[0] is compared as the server's version code and
                                // appInfo[1] is used as the download path. Equal codes count as up
                                // to date, so 12 against 12 shows the new-version toast.
                                if (Integer.parseInt(versionCode) >= Integer.parseInt(appInfo[0])) {
                                    showToast(getString(R.string.new_version));
                                } else if (!"".equals(appInfo[1])) {
                                    // The old APK directory is removed before a new download is
                                    // offered.
                                    EsnFileUtils.deleteFileSafely(new File(ConstantCommon.ADDRESS_APK_DIR));
                                    // the dialog is shown from this worker thread, so it needs its own looper
                                    Looper.prepare();
                                    updateDialog("http://services.example:9090/" + appInfo[1]);
                                    // Blocks here until the dialog's dismiss listener quits this
                                    // looper, after which the thread can end.
                                    Looper.loop();
                                } else {
                                    showToast(getString(R.string.network_error));
                                }
                            }
                        });
            }
        }).start();
    }

    protected void updateDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.find_new_version));
        builder.setTitle(getString(R.string.remind));
        builder.setPositiveButton(getString(R.string.update), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDownBySelf(url);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // Captures the looper of the thread that shows the dialog. Only a non-main looper is quit,
        // so a dialog shown from the main thread never stops the main looper.
        final Looper looper = Looper.myLooper();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (looper != null && looper != Looper.getMainLooper()) {
                    looper.quit();
                }
            }
        });
        dialog.show();
    }

    @SuppressLint("SdCardPath")
    private void startDownBySelf(String url) {
        // The download outlives the screen: its callbacks use the application, not the fragment.
        final Context context = getActivity().getApplicationContext();
        HttpUtils httpUtils = new HttpUtils();
        // Downloads to ConstantCommon.ADDRESS_APK; on success the APK is installed from
        // ConstantCommon.ADDRESS_APK_DIR.
        httpUtils.download(url, ConstantCommon.ADDRESS_APK, true, false, new RequestCallBack<File>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                tvUpdate.setText(context.getString(R.string.show_error));
                // The button is re-enabled only here, so a failed download can be retried.
                tvUpdate.setClickable(true);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Sizes are shown in whole kilobytes by integer division, so 1536000 of 3072000
                // bytes reads 1500K/3000K.
                tvUpdate.setText(context.getString(R.string.loading_now) + "：" + (current / Long.valueOf(1024)) + "K/"
                        + total / Long.valueOf(1024) + "K");
                if (current >= total) {
                    tvUpdate.setText(context.getString(R.string.loading_finish));
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                tvUpdate.setText(context.getString(R.string.downloading));
                // Disabled while downloading so that a second tap cannot start another download.
                tvUpdate.setClickable(false);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                EsnFileUtils.installApk(context, ConstantCommon.ADDRESS_APK_DIR, "LannoroPI");
                tvUpdate.setText(context.getString(R.string.alread_download));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check_update) {
            checkUpdate();
        }
    }
}
