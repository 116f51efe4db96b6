/*
 * Scans the device's external audio through MediaStore and turns each row into a MusicBean,
 * skipping .m4a paths and .ogg names. scanAllAudioFiles runs the query via MusicLoaderList and
 * stores the result in the static mMusicListc, so every instance shares the latest scan. getIP
 * separately returns the current Wi-Fi connection info. Both use App.getContext(), so that context
 * must be ready before either call.
 */
package com.lannoro.pi.socket;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.util.Log;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.foundation.baseclass.App;

import java.util.ArrayList;
import java.util.List;

public class MusicLocalData
{
    /**
     * Query target and order: the external audio table, sorted by TITLE_KEY so rows arrive in
     * title order.
     */
    private Uri contentUri=MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private String sortOrder= MediaStore.Audio.AudioColumns.TITLE_KEY;
    //保存过滤后的歌曲名单
    public static List<MusicBean> mMusicListc = new ArrayList<MusicBean>();

    /**
     * 获取本地歌曲，并返回
     * @return
     */
    public List<MusicBean> scanAllAudioFiles()
    {
        // Replaces the shared static list with a new list on each call rather than adding to it.
        Log.e("newClient","scanAllAudioFiles:scanAllAudioFiles 获取列表方法 mEaxinMusic  =  ");
        mMusicListc = MusicLoaderList();
        Log.e("newClient","scanAllAudioFiles:scanAllAudioFiles 获取列表方法 mEaxinMusic  =  "+mMusicListc.size());
        return mMusicListc;
    }


    /**
     * 获取当前WiFi连接信息
     * @return
     */
    public WifiInfo getIP(){
        WifiManager wifiManager= (WifiManager) App.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo=wifiManager.getConnectionInfo();

        return wifiInfo;
    }


    public List<MusicBean> MusicLoaderList() {
        List<MusicBean> musicList = new ArrayList();
        // A null projection and selection return every column of every audio row.
        Cursor mCursorr = App.getContext().getContentResolver().query(contentUri, null,
                null, null, sortOrder);

        // A null cursor or an empty result leaves the list empty.
        if (mCursorr != null) {
            if (mCursorr.moveToFirst()) {

                // Column indices are looked up once and reused for each row.
                int displayNameIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int albumNameIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int idIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media._ID);
                int durationIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int sizeIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media.SIZE);
                int artistIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int dataIndex = mCursorr.getColumnIndex(MediaStore.Audio.Media.DATA);
                do {
                    String name = mCursorr.getString(displayNameIndex);
                    String absolutePath = mCursorr.getString(dataIndex);
                    String artist = mCursorr.getString(artistIndex);
                    final String albumName = mCursorr.getString(albumNameIndex);
                    final long albumId = mCursorr.getInt(mCursorr.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                    final long id = mCursorr.getLong(idIndex);
                    final long size = mCursorr.getLong(sizeIndex);
                    int mIndex = absolutePath.lastIndexOf(".");
                    int duration = mCursorr.getInt(durationIndex);
                    String displayName = mCursorr.getString(mCursorr.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // 跳过 .m4a 文件
                    if(absolutePath.substring(absolutePath.length() - 4, absolutePath.length()).equalsIgnoreCase(".M4A")){

                    }else{
                        // Reached only when the path's last four characters are not ".m4a" in any
                        // letter case, e.g. "/music/a.M4A" is skipped.
                        MusicBean music = new MusicBean();
                        music.mAbsolutePath = absolutePath;
                        music.mArtist = artist;
                        music.mDuration = duration;
                        music.mFileName = name;
                        // Source is always set to the empty string for locally scanned files.
                        music.mSource = "";
                        music.setAlbum(albumName);
                        music.setAlbumId(albumId);
                        music.setId(id);
                        // 跳过 .ogg 文件
                        if (music.mFileName.endsWith(".ogg") | music.mFileName.endsWith(".OGG")) {
                        } else {
                            // Added only if the display name ends in neither ".ogg" nor ".OGG";
                            // other cases such as ".Ogg" still get through.
                            musicList.add(music);
                        }
                    }
                } while (mCursorr.moveToNext());
            }
            // Closed only when non-null, after all rows are read.
            mCursorr.close();
        }
        Log.i("newClient", "MusicLoader: musicList  = ==================" + musicList.size());

        return musicList;

    }

}
