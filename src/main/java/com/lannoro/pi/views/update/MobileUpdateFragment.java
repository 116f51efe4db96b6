/*
 * Shows the phone app's installed version and lets the user check for and download a newer build.
 * A tap on the check label runs checkUpdate, which asks MobileUserMgr for the latest version code
 * and download path of the assistant package and compares the codes. When the server reports a
 * higher code and a path, updateDialog is shown on the main thread. Accepting it calls
 * startDownBySelf, which downloads the APK, reports progress in the same label and starts the
 * installer when done. tvUpdate is the label shared by the click handler and the download
 * callbacks.
 */
package com.lannoro.pi.views.update;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.common.contact.ConstantCommon;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.KSoap2Utility;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.net.ResultDataParser;
import com.lannoro.pi.R;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.pi.utils.MyUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 应用服务界面
 */
@SuppressLint({"ShowToast", "ValidFragment"})
public class MobileUpdateFragment extends Fragment implements View.OnClickListener {
    TextView tvUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_update_layout, container, false);
        // The version name of the running app, shown as is.
        String versionName = MyUtil.getVersionName(getActivity());
        TextView tv_update = (TextView) view.findViewById(R.id.tv_current_version);

        tv_update.setText(versionName);
        tvUpdate = (TextView) view.findViewById(R.id.tv_check_update);
        tvUpdate.setOnClickListener(this);
        return view;
    }

    private void checkUpdate() {
        // Without network nothing is requested; only a short toast appears.
        if (!MyUtil.isNetworkAvailable()) {
            Toast.makeText(getContext(), getString(R.string.network_stab), Toast.LENGTH_SHORT).show();
            return;
        }


        // Kept as a string and parsed again below, so the comparison with the server's code is
        // numeric.
        final String VERSIONCODE = MyUtil.getVersionCode(getActivity()) + "";
        MobileUserMgr.getAppInfo("com.lannoro.auto.assistant", new NetCallback() {
            @Override
            public void onSucceed(String result) {

                Log.i("newClient", "onSucceed: params = " + result);
                // Element 0 is the server's version code and element 1 the download path appended
                // to the server base.
                String[] arrVersionCodeAndPath = ResultDataParser.getAppInfo(result);
                // An equal or higher local code counts as current: local 12 against server 12
                // shows the new_version toast, 12 against 13 goes on to the download path; a
                // non-numeric code throws NumberFormatException here.
                if (Integer.parseInt(VERSIONCODE) >= Integer.parseInt(arrVersionCodeAndPath[0])) {
                    KSoap2Utility.showToast(getString(R.string.new_version));
                } else {
                    if (!"".equals(arrVersionCodeAndPath[1])) {
                        // The APK directory is cleared as soon as a newer version is found, before
                        // the user chooses in the dialog.
                        EsnFileUtils.deleteFileSafely(new File(ConstantCommon.ADDRESS_APK_DIR));
                        // The dialog needs the main thread and an attached fragment, so it is
                        // posted to the main looper and skipped when isAdded is false by then.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The base address comes from the lannoro.server system property,
                            // falling back to a built-in default, and the path is appended
                            // unchanged.
                            if (isAdded()) updateDialog(System.getProperty("lannoro.server", "http://services.vendor.example/") + arrVersionCodeAndPath[1]);
                        });
                    } else {
                        KSoap2Utility.showToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                KSoap2Utility.showToast(error);
            }
        });
    }


    @SuppressLint("SdCardPath")
    private void startDownBySelf(String url) {
        // The download outlives the screen: its callbacks use the application, not the fragment.
        final Context context = getActivity().getApplicationContext();
        // Writes to ConstantCommon.ADDRESS_APK; the two flags are explained beside them.
        new HttpUtils().download(url, ConstantCommon.ADDRESS_APK, true, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
                false, // 下载完成后不按返回信息中的文件名自动重命名。
                new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // Installs from the APK directory; the label stays non-clickable after
                        // success, so another check needs a new view.
                        EsnFileUtils.installApk(context, ConstantCommon.ADDRESS_APK_DIR, "LannoroPI");
                        tvUpdate.setText(context.getString(R.string.alread_download));
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Failure re-enables the label so the user can tap it again.
                        tvUpdate.setText(context.getString(R.string.show_error));
                        tvUpdate.setClickable(true);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // Sizes use integer division by 1024: 1,536,000 of 3,072,000 bytes shows
                        // 1500K/3000K.
                        tvUpdate.setText(context.getString(R.string.loading_now) + "：" + current / 1024 + "K/" + total / 1024
                                + "K");
                        // Once current reaches total, the progress text is replaced by the
                        // finished text.
                        if (current >= total) {
                            tvUpdate.setText(context.getString(R.string.loading_finish));
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tvUpdate.setText(context.getString(R.string.downloading));
                        // Blocks taps while downloading, so a second download cannot be started
                        // from this label.
                        tvUpdate.setClickable(false);
                    }
                });

    }

    protected void updateDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.find_new_version));
        builder.setTitle(getString(R.string.remind));
        builder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the download before closing the dialog; nothing in the dialog is needed
                // afterwards.
                startDownBySelf(url);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the check label is wired to this listener; other ids fall through.
        switch (v.getId()) {
            case R.id.tv_check_update:
                checkUpdate();
                break;
            default:
                break;
        }
    }
}
