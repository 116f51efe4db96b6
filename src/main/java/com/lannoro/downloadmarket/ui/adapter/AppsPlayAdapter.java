/*
 * Feeds a ListView-style adapter with app rows that show an icon, a name with its update status, a
 * progress bar and two action areas. Rows are recycled through a holder stored in the view's tag.
 * Each bind re-attaches click handlers that forward the row position to the registered
 * ClickListener. Download also passes the row's download text view so the listener can change it,
 * and a ClassNotFoundException from send is caught and printed here.
 */
package com.lannoro.downloadmarket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannoro.downloadmarket.R;
import com.lannoro.downloadmarket.bean.AppInfo;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;

import java.util.List;

public class AppsPlayAdapter extends BaseAdapter{

    Context context;
    List<AppInfo> datas;
    /**
     * Held per adapter instance; it must be set before any row is clicked.
     */
    private ClickListener mListener;    //接口对象


    public AppsPlayAdapter(Context context, List<AppInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, while getItem and getView index the list directly, so they
        // depend on positions staying below this count.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // Only a freshly inflated view looks up its children; recycled views reuse the holder from
        // their tag, which is why setTag must run before the view is returned.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_choice_apps_play, parent, false);
            holder.appIcon = convertView.findViewById(R.id.app_icon);         //APP的ICON图标
            holder.title = convertView.findViewById(R.id.title);              //APP名字
            holder.downloadApp = convertView.findViewById(R.id.download_app); //下载/更新

            holder.download = convertView.findViewById(R.id.download);

            holder.sendApp = convertView.findViewById(R.id.send_app);         //发送
            holder.progressBar = convertView.findViewById(R.id.progress_bar); //进度条
            EagLog.e("xxxxxxxxxxxxxxxxxxxx",holder.progressBar.toString());
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        //读取数据
        AppInfo appInfo = datas.get(position);
        //处理部分数据

        String appIconUrl = appInfo.getIconUrl().replace("\\","");
        //添加数据
        Glide.with(context).load(appIconUrl).into(holder.appIcon);
        // Update codes map as 2 to not downloaded, 1 to update and 3 to no update; any other code
        // leaves the string empty, giving a title such as "Name()".
        String isUpdate="";
        if (appInfo.isUpdate() == 2){
            isUpdate = App.getContext().getString(R.string.not_download);
        }else if (appInfo.isUpdate() == 1){
            isUpdate = App.getContext().getString(R.string.update1);
        }else if (appInfo.isUpdate() == 3){
            isUpdate = App.getContext().getString(R.string.no_update);
        }
        //名字和更新状态
        holder.title.setText(appInfo.getAppName() + "(" + isUpdate + ")");

        //添加进度条
        if (appInfo.isDownload()){
            // Max and progress are copied from the ProgressBar held by the AppInfo; when it has
            // none, the recycled bar keeps the values of the row it showed before.
            holder.progressBar.setVisibility(View.VISIBLE);
            if (appInfo.getProgressBar() != null) {
                holder.progressBar.setMax(appInfo.getProgressBar().getMax());
                holder.progressBar.setProgress(appInfo.getProgressBar().getProgress());
            }
        }else{
            // INVISIBLE keeps the bar's layout space reserved, unlike GONE.
            holder.progressBar.setVisibility(View.INVISIBLE);
        }

        //下载
        int finalPosition = position;
        MyViewHolder finalHolder = holder;
        holder.downloadApp.setOnClickListener(v->{
            mListener.clickDownload(finalPosition,finalHolder.download);
        });
        //发送
        holder.sendApp.setOnClickListener(v->{
            try {
                mListener.clickSend(finalPosition);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });

        return convertView;
    }

    public interface ClickListener {       //接口,自定义监听事件
        void clickDownload(int position,TextView tv);
        void clickSend(int position) throws ClassNotFoundException;
    }

    /**
     * 设置点击监听
     * @param listener
     */
    public void setListener(ClickListener listener){
        this.mListener = listener;
    }

    /**
     * Holds the child views found once per inflated row; download is the text inside the
     * downloadApp area and is the view handed to clickDownload.
     */
    public class MyViewHolder {
        ImageView appIcon;       //APP的ICON图标
        TextView title;          //APP名字
        TextView download;          //下载/更新
        LinearLayout downloadApp;          //下载/更新
        LinearLayout sendApp;    //发送
        ProgressBar progressBar; //进度条
    }
}
