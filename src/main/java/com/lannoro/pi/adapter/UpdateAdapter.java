/*
 * Lists installable app updates, one row per AppInfo, with an icon chosen by app name, the current
 * and newest version and a single action button. The button's text doubles as the row's state: it
 * starts as download, upgrade or disabled from the AppInfo flags after
 * EagVisAppUpdate.checkUpdateDownload runs. A download click fetches the APK into
 * EagVisAppUpdate.APP_DOUNLOAD_PATH through xUtils HttpUtils, and the inner Callback drives the
 * progress bar and button text, switching to the upgrade text on success. An upgrade click hands
 * the local APK path to FilePushActivity. notifyDataSetChanged(List) swaps the data on the
 * handler's thread.
 */
package com.lannoro.pi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoro.auto.assistant.FilePushActivity;
import com.lannoro.foundation.entity.AppInfo;
import com.lannoro.common.net.EagVisAppUpdate;
import com.lannoro.pi.R;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/***
 * 应用升级适配器
 */
public class UpdateAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter.
     */
    private Handler handler = new Handler();
    List<AppInfo> mList = new ArrayList<>();

    public UpdateAdapter(Context context, List<AppInfo> list) {
        mContext = context;
        mList.addAll(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item object; callers must index mList themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each row gets fresh
        // views and a fresh Holder.
        convertView = View.inflate(parent.getContext(), R.layout.item_update_application, null);

        final Holder holder = new Holder();
        holder.tv_icon = (ImageView) convertView.findViewById(R.id.tv);
        holder.appNameText = (TextView) convertView.findViewById(R.id.tv_application_name);
        holder.currentVerText = (TextView) convertView.findViewById(R.id.tv_current_version);
        holder.newVerText = (TextView) convertView.findViewById(R.id.tv_newest_version);
        holder.downText = (Button) convertView.findViewById(R.id.btn_update);
        holder.progress = (ProgressBar) convertView.findViewById(R.id.progressBar);

        final AppInfo info = mList.get(position);
        holder.appNameText.setText(info.getApkName());
        // Names outside these cases leave the icon the layout defines.
        switch (info.getApkName()) {
            case "热点服务":
                holder.tv_icon.setImageResource(R.drawable.update_hotpoint);
                break;
            case "应用服务":
                holder.tv_icon.setImageResource(R.drawable.update_application);
                break;
            case "通讯服务":
                holder.tv_icon.setImageResource(R.drawable.update_dial);
                break;
            case "联系人服务":
                holder.tv_icon.setImageResource(R.drawable.update_contact);
                break;
            case "绑定服务":
            case "绑定设备":
                holder.tv_icon.setImageResource(R.drawable.update_bind);
                break;
            case "位置服务":
            case "鹰信地图":
                holder.tv_icon.setImageResource(R.drawable.update_map);
                break;
            case "音乐服务":
            case "鹰信音乐":
                holder.tv_icon.setImageResource(R.drawable.update_music);
                break;
            case "电话服务":
            case "鹰信电话":
                holder.tv_icon.setImageResource(R.drawable.update_dialing);
                break;
            case "核心服务":
            case "鹰信设置":
                holder.tv_icon.setImageResource(R.drawable.update_main);
                break;
        }
        holder.currentVerText.setText(info.getVersionName());
        holder.newVerText.setText(info.getNewVersionName());

        final String url = info.getUpdateUrl();
        final String oldName = info.getVersionName();
        final String appName = info.getApkName();
        // The APK is stored under the app's name, so the download target and the path later pushed
        // for upgrade are the same file.
        final String localPath = EagVisAppUpdate.APP_DOUNLOAD_PATH + appName + ".apk";

        // Runs before isDownloadl and isUpdate are read, so the button state below reflects
        // whatever this check sets.
        EagVisAppUpdate.checkUpdateDownload(info);

        if (info.isDownloadl()) {
            holder.downText.setText("升级");
            holder.downText.setEnabled(true);
        } else if (info.isUpdate()) {
            holder.downText.setText("下载");
            holder.downText.setEnabled(true);
        } else {
            holder.downText.setEnabled(false);
            holder.downText.setText("无更新");
        }
        holder.downText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides by the visible text, so after Callback.onSuccess sets the upgrade text
                // the next click pushes the file; after a failure the text differs and a click
                // starts the download again.
                if (holder.downText.getText().toString().equals("升级")) {
                    ArrayList<String> filePaths = new ArrayList<>(1);
                    //正常情况下,上一步文件下载成功
                    filePaths.add(localPath);
                    Intent intent = new Intent(mContext, FilePushActivity.class);
                    intent.putStringArrayListExtra("shared_multipleFile", filePaths);
                    mContext.startActivity(intent);
                } else {//下载
                    File dir = new File(EagVisAppUpdate.APP_DOUNLOAD_PATH);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File downloadFile = new File(dir.getAbsolutePath(), appName + ".apk");
                    try {
                        // Creates an empty file if none exists; a failure here is only printed and
                        // the download still proceeds.
                        downloadFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    HttpUtils httpUtils = new HttpUtils();
                    // With xUtils' download(url, target, autoResume, autoRename, callback), true
                    // resumes from bytes already in the target file and false keeps the fixed
                    // target name.
                    httpUtils.download(url, localPath, true, false, new Callback(holder.progress, holder.downText, downloadFile));
                }
            }
        });
        return convertView;
    }

    /**
     * One instance per download, bound to that row's progress bar and button, and to the target
     * file it removes on failure.
     */
    class Callback extends RequestCallBack<File> {
        private TextView tv;
        private ProgressBar progress;
        private File file;

        Callback(ProgressBar progres, TextView text, File downloadFile) {
            progress = progres;
            tv = text;
            file = downloadFile;
        }

        @Override
        public void onSuccess(ResponseInfo<File> arg0) {
            tv.setText("升级");
            tv.setClickable(true);
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            super.onLoading(total, current, isUploading);
            // Progress is set in raw bytes and the max is updated to the total on each callback,
            // so no byte scaling is done; counts beyond the int range do not fit the casts.
            progress.setProgress((int) current);
            progress.setMax((int) total);
            // Percentage of bytes received, for example current 512 of total 2048 gives 0.25 × 100
            // = 25, shown as "25%"; with a total of 0 the float division yields NaN or infinity,
            // which Math.round turns into 0 or Integer.MAX_VALUE.
            tv.setText(Math.round((float) current / (float) total * 100.0f) + "%");

        }

        @Override
        public void onFailure(HttpException arg0, String arg1) {
            tv.setText("下载失败");
            tv.setClickable(true);
            // Deletes the partial file so the next download starts from an empty target.
            EsnFileUtils.deleteFileSafely(file);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Blocks further clicks while the transfer runs; onSuccess and onFailure make the
            // button clickable again.
            tv.setClickable(false);
        }
    }

    /**
     * The list is replaced and the adapter refreshed inside the posted runnable, on the handler's
     * thread; data is read when the runnable runs, not when this method is called.
     */
    public void notifyDataSetChanged(final List<AppInfo> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(data);
                UpdateAdapter.this.notifyDataSetChanged();
            }
        });
    }

    private final class Holder {
        ImageView tv_icon;
        Button downText;
        ProgressBar progress;
        TextView appNameText;
        TextView currentVerText;
        TextView newVerText;
    }
}
