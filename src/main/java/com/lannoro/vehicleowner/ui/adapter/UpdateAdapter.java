/*
 * Drives a ListView of available app updates. Each position gets a freshly inflated
 * item_update_application view showing the app's name, an icon picked by that name, and its
 * current and newest versions. The view also has a button whose label and enabled state follow the
 * app's downloaded and update-available flags. The adapter reads only its own copy of the list,
 * which notifyDataSetChanged(List) replaces through a Handler post. Callback is an xUtils file
 * request callback that shows progress and a percentage on a given ProgressBar and TextView, then
 * restores or reports the label when the transfer ends.
 */
package com.lannoro.vehicleowner.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoro.foundation.entity.AppInfo;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.net.EagVisAppUpdate;
import com.lannoro.vehicleowner.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * A private copy filled from the constructor's list, so later edits to the caller's list
     * appear only after notifyDataSetChanged(List).
     */
    List<AppInfo> mList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the adapter, so that thread must have one;
     * posted refreshes run there.
     */
    private Handler handler = new Handler();

    public UpdateAdapter(Context context, List<AppInfo> list) {
        this.mContext=context;
        mList.addAll(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they change when the list is refilled.
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View view = View.inflate(parent.getContext(), R.layout.item_update_application, null);
        ImageView tv_icon = (ImageView) view.findViewById(R.id.tv);
        TextView applicationName = (TextView) view.findViewById(R.id.tv_application_name);//应用名称
        TextView currentVer = (TextView) view.findViewById(R.id.tv_current_version);//当前版本
        TextView newestVer = (TextView) view.findViewById(R.id.tv_newest_version);//最新版本
        Button downText = (Button) view.findViewById(R.id.btn_update);//升级按钮
        ProgressBar progress =  (ProgressBar) view.findViewById(R.id.progressBar);//下载进度条

        final AppInfo appinfo = mList.get(position);
        applicationName.setText(appinfo.getApkName());//设置应用名称

        // Several display names share one icon. A name matching no case keeps the layout's default
        // image, and a null name throws NullPointerException in the switch.
        switch (appinfo.getApkName()) {
            case "热点服务":
                tv_icon.setImageResource(R.mipmap.update_hotpoint);
                break;
            case "核心服务":
            case "鹰信设置":
                tv_icon.setImageResource(R.mipmap.update_main);
                break;
            case "应用服务":
                tv_icon.setImageResource(R.mipmap.update_application);
                break;
            case "通讯服务":
                tv_icon.setImageResource(R.mipmap.update_dial);
                break;
            case "联系人服务":
                tv_icon.setImageResource(R.mipmap.update_contact);
                break;
            case "绑定服务":
            case "绑定设备":
                tv_icon.setImageResource(R.mipmap.update_bind);
                break;
            case "位置服务":
            case "鹰信地图":
                tv_icon.setImageResource(R.mipmap.update_map);
                break;
            case "音乐服务":
            case "鹰信音乐":
                tv_icon.setImageResource(R.mipmap.update_music);
                break;
            case "电话服务":
            case "鹰信电话":
                tv_icon.setImageResource(R.mipmap.update_dialing);
                break;
        }
        currentVer.setText(appinfo.getVersionName());//设置当前版本名
        newestVer.setText(appinfo.getNewVersionName());//设置最新版本名

        String url = appinfo.getUpdateUrl();//最新版本的路径
        final String verName = appinfo.getVersionName();//当前版本名称
        final String appName = appinfo.getApkName();
        final String savePath = EagVisAppUpdate.APP_DOUNLOAD_PATH + appName + ".apk";//安装包保存路径
        // Runs before the flags below are read, so any change it makes to appinfo is reflected in
        // the button.
        EagVisAppUpdate.checkUpdateDownload(appinfo);
        // Downloaded takes precedence over update-available. An app with both flags set shows 升级
        // (upgrade), one with only the update flag shows 下载 (download), and one with neither shows
        // a disabled 无更新.
        if (appinfo.isDownloadl() == true) {//是否已经下载
            downText.setText("升级");
            downText.setEnabled(true);
        } else if (appinfo.isUpdate() == true) {//是否有可用更新
            downText.setText("下载");
            downText.setEnabled(true);
        } else {//当前版本是最新版本
            downText.setEnabled(false);
            downText.setText("无更新");
        }
        return view;
    }

    public void notifyDataSetChanged(final List<AppInfo> data) {
        // The list is emptied and refilled when the posted task runs, together with the notice. The
        // data is read at that later moment, so the caller's edits made meanwhile are included.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If data is mList itself, clear empties it before addAll copies from it, which
                // leaves the list empty.
                mList.clear();
                mList.addAll(data);
                UpdateAdapter.this.notifyDataSetChanged();
            }
        });
    }

    private final class Holder {
        public TextView currentVerText;
        public TextView newVerText;
        public TextView appNameText;
        public Button downText;
        public ProgressBar progress;
        public ImageView tv_icon;
    }


    class Callback extends RequestCallBack<File> {
        private ProgressBar progress;
        private TextView tv;
        private File file;

        Callback(ProgressBar progress, TextView tv, File file) {
            this.progress = progress;
            this.tv = tv;
            this.file = file;
        }

        @Override
        public void onFailure(HttpException e, String s) {
            tv.setText("下载失败");
            tv.setClickable(true);
            // Removes the partial file so nothing half-written stays at that path after a failed
            // transfer.
            EsnFileUtils.deleteFileSafely(file);
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            super.onLoading(total, current, isUploading);
            progress.setProgress((int) current);
            progress.setMax((int) total);
            // The percentage is rounded from a float ratio: 512 of 2048 bytes gives 0.25, shown as
            // "25%". 0 of 0 gives NaN, which Math.round turns into "0%".
            tv.setText(Math.round(((float) current / total) * 100) + "%");
        }

        @Override
        public void onStart() {
            super.onStart();
            // Clicks on the label are blocked while the transfer runs and re-enabled by onSuccess
            // or onFailure.
            tv.setClickable(false);

        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            tv.setText("升级");
            tv.setClickable(true);

        }
    }
}
