/*
 * Binds MusicBean items into the item_music row layout of a BaseQuickAdapter list. Each row shows
 * the file name without its extension, the artist, a formatted duration and an image loaded from
 * the track path. Taps on the collection view go to the adapter's child-click listener. getTimeStr
 * formats millisecond durations for the rows, and setArtwork separately extracts a track's
 * embedded cover into a .png beside it, reusing that file on later calls.
 */
package com.lannoro.music.ui.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.music.R;
import com.lannoro.tools.Image.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * <p>
 * Description:歌曲列表适配器
 */


public class MusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    private Context context;
    private Boolean isLunXun = false;
    public MusicAdapter(List<MusicBean> data, Context context) {
        super(R.layout.item_music,data);
        this.context = context;
    }

    public MusicAdapter(List<MusicBean> data, Context context,boolean isLunXun) {
        super(R.layout.item_music,data);
        this.context = context;
        this.isLunXun = isLunXun;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        if (item!= null&&helper!=null){
            String title = item.getFileName();
            // The extension is cut at the last dot, so "a.b.mp3" shows as "a.b"; a name without a
            // dot shows whole.
            title = title.replaceFirst("\\.[^.]*$", "");
            helper.setText(R.id.itme_song_name,title);
            helper.setText(R.id.item_song_singer,item.getArtist());
            helper.setText(R.id.item_music_time,getTimeStr(item.mDuration));
            // The row container is passed true for a bound item and false in the branch below.
            helper.setGone(R.id.all_ll, true);
            ImageLoader.loadImageView(context,item.mAbsolutePath,(ImageView) helper.getView(R.id.item_song_img));
            // Registers the collection view so its taps reach the adapter's child-click listener
            // instead of counting as a row click.
            helper.addOnClickListener(R.id.item_song_collection);
        }else {
            helper.setGone(R.id.all_ll, false);
        }

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 时间转换
     */
    public String getTimeStr(float dur) {
        // Under one minute the seconds keep their fraction, so 30000 gives "0:30.0秒". Otherwise
        // 125000 gives j = 2 minutes and m = (125000 - 120000) / 1000 = 5, shown as "2:05".
        float i= dur/1000;
        int j = 0;
        if (i<60){
            return "0"+":"+i+"秒";
        }else {
            j = (int) Math.floor(i/60);
        }
        int m = (int) ((dur-j*1000*60)/1000);
        if (m<10){
            return j+":0"+m;
        }else {
            return j+":"+m;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    //获取专辑封面
    public File setArtwork(Context context,String file_path) {
        byte[] artwork = null;
        // The cache path swaps the last extension for .png, so /music/a.mp3 maps to /music/a.png,
        // and a name without an extension just gains .png.
        File file = new File(file_path.replaceFirst("(\\.[^./]*)?$",".png"));
        if (file.exists()){
            return file;
        }else {
            Uri uri = Uri.parse(file_path);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // An exception from setDataSource is not caught here; it propagates after the
                // finally block releases the retriever.
                retriever.setDataSource(context, uri);
                artwork = retriever.getEmbeddedPicture();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (artwork != null&&artwork.length>0) {
                try {
                    FileUtils.writeByteArrayToFile(file, artwork);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The file is returned even when nothing was written, so callers must check exists()
            // before using it.
            return file;
        }
    }

}
