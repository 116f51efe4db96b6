/*
 * Lists the device's audio files from MediaStore's external audio table, sorted by title key, as
 * MusicBean objects. Files whose path ends in .m4a in any case are skipped, and so are display
 * names ending in exactly ".ogg" or ".OGG". scanAllAudioFiles keeps the result in a static list
 * shared by every instance. getIP returns the current Wi-Fi connection info from WifiManager.
 */
package com.lannoro.tools.communication;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.util.Log;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class MusicLocalData {

    private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * Static, so all instances share it. scanAllAudioFiles replaces the list reference rather than
     * refilling it, so a caller holding the old list keeps the old contents.
     */
    public static List<MusicBean> mMusicListc = new ArrayList<>();
    private String sortOrder = MediaStore.Audio.Media.TITLE_KEY;

    public MusicLocalData() {
    }

    /**
     * 加载音频文件
     */
    public List<MusicBean> MusicLoaderList() {

        List<MusicBean> musicList = new ArrayList<MusicBean>();
        // A null projection returns every column. A null cursor skips the loop and the close.
        Cursor cursor = App.getContext().getContentResolver().query(contentUri, null, null, null, sortOrder);
        if (null != cursor) {
            // An empty result skips the loop, but the cursor is still closed below.
            if (cursor.moveToFirst()) {
                int fileNameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int timeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int urlColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                do {
                    String fileName = cursor.getString(fileNameColumn);
                    String filePath = cursor.getString(urlColumn);
                    String artist = cursor.getString(artistColumn);
                    String album = cursor.getString(albumColumn);
                    // The album id is read as an int and widened to long.
                    long albumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                    long id = cursor.getLong(idColumn);
                    long size = cursor.getLong(sizeColumn);
                    int i = filePath.lastIndexOf(".");
                    int time = cursor.getInt(timeColumn);
                    String soure = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // Compares the last four characters of the path ignoring case, so
                    // "/x/song.m4a" is skipped while "song.mp3" goes on.
                    if (!filePath.substring(filePath.length() - 4).equalsIgnoreCase(".M4A")) {
                        MusicBean music = new MusicBean();
                        music.mAbsolutePath = filePath;
                        music.mArtist = artist;
                        music.mDuration = time;
                        music.mFileName = fileName;

                        // The source is always set to empty text here, whatever the display name
                        // holds.
                        music.mSource = "";
                        music.setAlbum(album);
                        music.setAlbumId(albumId);
                        music.setId(id);
                        // The single | evaluates both tests. Only ".ogg" and ".OGG" are filtered,
                        // so a name ending ".Ogg" is still added.
                        boolean filter = (music.mFileName.endsWith(".ogg") | music.mFileName.endsWith(".OGG"));
                        if (!filter) {
                            musicList.add(music);
                        }
                    }

                } while (cursor.moveToNext());
            }
            // Closed only when the cursor is non-null, after every row has been read.
            cursor.close();
        }
        Log.i("newClient", "MusicLoader: musicList  = ==================" + musicList.size());
        return musicList;
    }

    // 获取WIFI的状态信息
    public WifiInfo getIP() {
        // Uses the application context to get the Wi-Fi service.
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo;
    }


    // 初始化音频文件的方法
    public List<MusicBean> scanAllAudioFiles() {
        Log.e("newClient", "scanAllAudioFiles:scanAllAudioFiles 获取列表方法 mEaxinMusic  =  ");
        // Runs a full MediaStore query on the calling thread and replaces the shared static list.
        mMusicListc = MusicLoaderList();
        Log.e("newClient", "scanAllAudioFiles:scanAllAudioFiles 获取列表方法 mEaxinMusic  =  " + mMusicListc.size());
        return mMusicListc;
    }


}
