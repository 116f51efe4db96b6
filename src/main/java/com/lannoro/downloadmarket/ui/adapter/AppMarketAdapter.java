/*
 * Binds each app record to a market list row through BaseQuickAdapter. It fills in the name, the
 * download count, the size, the short title and the logo, plus an action button whose label,
 * background and visibility come from the record's assist entries. The button is registered as a
 * child click view, so the click itself is handled by whatever child-click listener the adapter's
 * owner sets.
 */
package com.lannoro.downloadmarket.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lannoro.downloadmarket.R;
import com.lannoro.downloadmarket.bean.AppInfoAssist;
import com.lannoro.downloadmarket.bean.AppInfoBean;
import com.lannoro.tools.Image.ImageLoader;

import java.util.List;

public class AppMarketAdapter extends BaseQuickAdapter<AppInfoBean.AppInfos, BaseViewHolder> {

    private Context context;
    /**
     * The row layout passed to super is inflated for every item, and the context is kept only for
     * loading the logo.
     */
    public AppMarketAdapter(List<AppInfoBean.AppInfos> data, Context context) {
        super(R.layout.item_app_market, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfoBean.AppInfos item) {

        if (helper==null | item==null){
            return;
        }
        helper.setText(R.id.item_app_name,item.getApkName());
        // The count is shown exactly as the record gives it with a fixed suffix appended, with no
        // scaling done here.
        helper.setText(R.id.item_app_download_count,item.getDownloadCount()+"万次下载");
        helper.setText(R.id.item_app_size,item.getFileSize());
        helper.setText(R.id.item_app_introduce,item.getShortTitle());
        // The logo path is prefixed with the server base read from the system property, falling
        // back to a built-in base when the property is unset.
        ImageLoader.loadImageView(this.context,(ImageView) helper.getView(R.id.item_app_img),System.getProperty("lannoro.server", "http://www.market-host.example/")+item.getLogoUrl());
        //默认下线背景
        helper.setBackgroundRes(R.id.item_app_button, R.drawable.line_press);
        helper.addOnClickListener(R.id.item_app_button);
        //根据assist的数量判断
        if (item.getAppInfoAssists()!=null){
            if (item.getAppInfoAssists().size() == 0){
                //隐藏按钮
                helper.setGone(R.id.item_app_button,false);
            }else if (item.getAppInfoAssists().size() == 1){
                // With one assist, states 1, 2 and 3 map to the three labels, and only the
                // installed label removes the background.
                int status = ((AppInfoAssist) item.getAppInfoAssists().get(0)).getState();
                if (status==1){
                    helper.setText(R.id.item_app_button,"下载");
                }else if (status ==2){
                    helper.setText(R.id.item_app_button,"更新");
                }else if (status == 3){
                    helper.setText(R.id.item_app_button,"已安装");
                    helper.setBackgroundRes(R.id.item_app_button, 0);
                }
            }else{
                // With several assists, the loop stops at the first state 1 and shows download;
                // otherwise it counts the entries not in state 3. Example: [3,2] leaves
                // installCount 1 and status 2, giving update; [3,3] gives 0, installed; [2,2]
                // keeps 2, equal to the size, giving download.
                int status = -1;
                int installCount =  item.getAppInfoAssists().size();
                for (int i = 0; i<item.getAppInfoAssists().size();i++){
                    status = ((AppInfoAssist) item.getAppInfoAssists().get(i)).getState();
                    if (status==1){
                        helper.setText(R.id.item_app_button,"下载");
                        break;
                    }
                    if (status ==3){
                        installCount-=1;
                    }
                }
                if (installCount==0){
                    helper.setText(R.id.item_app_button,"已安装");
                    helper.setBackgroundRes(R.id.item_app_button, 0);
                }else if (status != 1) {
                    if (installCount==item.getAppInfoAssists().size()){
                        helper.setText(R.id.item_app_button,"下载");
                    }else{
                        helper.setText(R.id.item_app_button,"更新");
                    }
                }
            }
            //显示按钮
            if (item.getAppInfoAssists().size() != 0){
                helper.setGone(R.id.item_app_button,true);
            }
        }

    }
}
