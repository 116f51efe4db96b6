/*
 * Queries the external audio media store in its constructor, sorted by title key, turns each row
 * into a MusicBean and keeps only rows that pass the APE, ogg/amr and thirty-second filters. For
 * each kept row getAlbum looks up an album-art path, filling albumList from the albums table on
 * first need and matching by album name. The static helpers either build a loader and return its
 * list, sort that list, or run a separate query with a caller-supplied selection filtered by
 * checkIsMusic on size and duration. contentResolver is static, so each constructor call replaces
 * the resolver that every instance's album lookups use. checkMediaDecoder prepares extractor and
 * decoder fields for the first audio track of a file.
 */
package com.lannoro.common.media;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import androidx.annotation.RequiresApi;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.common.utils.SortUnit;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取系统媒体库中的音乐列表
 *
 *
 */
public class MusicLoader {

    private static final String TAG = "MusicLoader";
    /**
     * Filled only by the constructor and returned as-is by getMusicList.
     */
    private List<MusicBean> musicList = new ArrayList<MusicBean>();
    /**
     * Album id and name cache, queried once the first row with a non-empty album name reaches
     * getAlbum.
     */
    private List<AlbumsBean> albumList = new ArrayList<>();
    private Uri contentUri;
    private static ContentResolver contentResolver;
    private String sortOrder = MediaStore.Audio.Media.TITLE_KEY;

    private MediaCodec mMediaDecode;
    private MediaExtractor mMediaExtractor;
    private MediaCodec.BufferInfo mDecodeBufferInfo;
    private ByteBuffer[] mDecodeInputBuffers;
    private ByteBuffer[] mDecodeOutputBuffers;

    private static MusicLoader musicLoader;

    /**
     * 获取系统所有位置的audio文件 屏蔽APE、ogg、amr格式及小于30秒的文件
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MusicLoader(ContentResolver contentResolver) {
        MusicLoader.contentResolver = contentResolver;
        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE
        };
        Cursor c = null;
        try {
            // A null cursor or empty result leaves musicList empty.
            c = contentResolver.query(contentUri, projection, null, null, sortOrder);
            if (c != null && c.moveToFirst()) {
                int titleIndex = c.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int albumIndex = c.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int idIndex = c.getColumnIndex(MediaStore.Audio.Media._ID);
                int durationIndex = c.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int sizeIndex = c.getColumnIndex(MediaStore.Audio.Media.SIZE);
                int songIndex = c.getColumnIndex(MediaStore.Audio.Media.ARTIST);      // 歌手
                int pathIndex = c.getColumnIndex(MediaStore.Audio.Media.DATA);
                int album_id = c.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);


                do {
                    MusicBean musicBean = new MusicBean();

                    String title = c.getString(titleIndex);
                    String path = c.getString(pathIndex);
                    // continue inside do-while jumps to the moveToNext condition, so a row without
                    // a path is skipped and the scan carries on.
                    if (path == null) {
                        continue;
                    }
                    String singer = c.getString(songIndex);
                    String album = c.getString(albumIndex);
                    long albumId = c.getInt(album_id);
                    long id = c.getLong(idIndex);
                    long size = c.getLong(sizeIndex);
                    // Text after the last dot, for example "mp3" from "/music/a.mp3"; with no dot,
                    // lastIndexOf gives -1 and the whole path is returned.
                    String format = path.substring(path.lastIndexOf(".")+1);
                    int duration = c.getInt(durationIndex);


                    /**
                     * MediaPlayer does not support this type of audio (APE) so far
                     */

                    String formatCheck = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // Compares the last four characters case-insensitively, so both song.ape and
                    // SONG.APE are skipped. Null paths are skipped above, and paths shorter than
                    // four characters are kept.
                    if (path.length() < 4 || !path.substring(path.length()-4,path.length()).equalsIgnoreCase(".APE")){
                        musicBean.setAbsolutePath(path);
                        musicBean.setArtist(singer);
                        musicBean.setDuration(duration);
                        musicBean.setFileName(title);
                        musicBean.setSource(singer);
                        musicBean.setAlbum(album);
                        // Runs album lookups for every kept row, one content query per row.
                        musicBean.setIcon(getAlbum(album));
                        musicBean.setAlbumId(albumId);
                        musicBean.setId(id);
                        /**
                         * 去除ogg和amr格式的文件。
                         */
                        if (musicBean.mFileName != null && !musicBean.mFileName.endsWith(".ogg") & !musicBean.mFileName.endsWith(".OGG") & !musicBean.mFileName.endsWith(".amr") & !musicBean.mFileName.endsWith(".AMR")) {
                            // 去掉30秒以下的音频
                            if (duration / 30000 >= 1) {
                                // The display-name check above skips only exact .ogg, .OGG, .amr
                                // and .AMR suffixes, so a name ending in .Ogg passes; integer
                                // division then keeps durations of at least 30000 ms, since 29999
                                // / 30000 is 0 and 30000 / 30000 is 1.
                                musicList.add(musicBean);
                            }
                        }
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // Any exception ends the scan, but beans added before it stay in musicList.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * 获取专辑图片
     * @param file_path
     * @return
     */
    private static Bitmap musicBitmap(String file_path){
        Bitmap bitmap;
        // The file path is parsed as a Uri for the retriever; when the file has no embedded
        // picture the result is null.
        Uri myUri = Uri.parse(file_path);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(App.getContext(), myUri);
        byte[] data = mmr.getEmbeddedPicture();
        // convert the byte array to a bitmap
        if(data != null){
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }else{
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 获取专辑图片的路径
     * @param albumart
     * @return
     */
    private String getAlbum(String albumart) {

        // Empty string is the result for a null or empty album name and whenever no art is found.
        String art = "";
        if (albumart == null || albumart.isEmpty()) {
            return art;
        }
        // If the albums query yields nothing, this query is repeated on every later call.
        if (albumList.size() <= 0){
            queryAlbum();
        }

        // An unmatched name gives 0, so the art query below then targets album id 0.
        long albumid = matchAlbum(albumart);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    Uri.parse("content://media/external/audio/albums/" + albumid),
                    new String[]{"album_art"}, null, null, null);
            // A null cursor throws here; the exception is caught and "" is returned.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                art = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return art;
    }

    /**
     * 根据专辑名字，匹配专辑id
     * @param albumart
     * @return
     */
    private Long matchAlbum(String albumart) {
        // Returns the id of the first album whose name equals the argument, and 0 when none
        // matches.
        if(albumart.isEmpty()){
            return 0l;
        }
        for (int i = 0; i < albumList.size(); i++) {
            AlbumsBean albumsBean = albumList.get(i);
            String art = albumsBean.name;
            // Stops the search at the first album with an empty name, so albums after it are never
            // matched.
            if(art.isEmpty()){
                return 0l;
            }
            if (art.equals(albumart)) {
                return albumsBean.id;
            }
        }
        return 0l;

    }

    /**
     * 查询系统专辑列表
     */
    private void queryAlbum(){
        String sort = MediaStore.Audio.Albums.ALBUM_KEY;
        Cursor c = contentResolver
                .query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                        null, null, null, sort);
        if (c == null)
            return;
        // On an empty cursor the body still runs once, its getInt throws, the per-row catch
        // absorbs it and moveToNext then ends the loop.
        c.moveToFirst();
        do {
            try {
                // Read as int and widened to long.
                long album_id = c.getInt(c
                        .getColumnIndexOrThrow(MediaStore.Audio.Albums._ID));
                String albumname = c.getString(c
                        .getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM));
                int count = c.getInt(c
                        .getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
                AlbumsBean albumsBean = new AlbumsBean(album_id, albumname, count);
                albumList.add(albumsBean);

            } catch (Exception e) {
                // A failing row is skipped and the remaining rows are still read.
                e.printStackTrace();
            }

        } while (c.moveToNext());
        // Not reached if moveToNext itself throws, since the cursor is not closed in a finally
        // block.
        c.close();
    }


    public List<MusicBean> getMusicList() {
        return musicList;
    }

    public Uri getMusicUriById(long id) {
        // Appends the id to the external audio URI, e.g. id 42 gives that URI followed by /42.
        return ContentUris.withAppendedId(contentUri, id);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static List<MusicBean> getLocalMusicList(){
        ContentResolver contentResolver = App.getContext().getContentResolver();
        MusicLoader loader = new MusicLoader(contentResolver);
        return loader.getMusicList();
    }

    /**
     * 获取系统音乐列表并排序
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static List<MusicBean> scanAllAudioFiles() {
        //获取系统音乐库
        List<MusicBean> musicSystemList = getLocalMusicList();
        //排序
        List<MusicBean> musicSort = SortUnit.getInstance().sortMusic(musicSystemList);
        // The order is whatever SortUnit.sortMusic returns for the unsorted list.
        return musicSort;
    }

    /**
     * 按查询条件扫描系统音乐
     *
     * @param context
     * @param albumId 查询条件
     * @return
     */
    public static List<MusicBean> getAllMediaList(Context context, String albumId) {

        // Logs thread CPU time, not wall-clock time, around the query.
        EagLog.e(TAG,"开始读取数据 ："+ SystemClock.currentThreadTimeMillis());
        List<MusicBean> musicBeansList = new ArrayList<MusicBean>();
        Cursor cursor = null;
        try {
            // albumId is used as the raw selection with no arguments; null selects every audio
            // row, newest first by DATE_ADDED.
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.ALBUM_ID,
                    },
                    albumId,
                    null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            // 无查询结果时直接返回
            if (cursor == null || cursor.getCount() <= 0) {
                // Returns an empty list for a null cursor or an empty result.
                return musicBeansList;
            }
            musicBeansList = new ArrayList<>();
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            while (cursor.moveToNext()) {
                MusicBean musicBean = new MusicBean();
                musicBean.setId(cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media._ID)));

                musicBean.mFileName = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));

                musicBean.setDuration(cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DURATION)));

                musicBean.setSize(cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Audio.Media.SIZE)));

                musicBean.setAlbumId(cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));

                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DATA));
                /**
                 * MediaPlayer does not support this type of audio (APE) so far
                 */
                if (path.substring(path.length()-4,path.length()).equalsIgnoreCase(".APE")){
                    continue;
                }
                musicBean.setAbsolutePath(path);
                // Only tracks longer than thirty seconds and larger than 1 MiB are kept, as worked
                // out in checkIsMusic.
                if (checkIsMusic(musicBean.getDuration(), musicBean.size)) {

                    musicBean.setAbsolutePath(cursor.getString(cursor
                            .getColumnIndex(MediaStore.Audio.Media.DATA)));
                    musicBeansList.add(musicBean);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        EagLog.e(TAG,"读取数据成功 ："+ SystemClock.currentThreadTimeMillis());
        return musicBeansList;
    }

    /**
     * 判断当前文件是否为音乐文件，并过滤不大于1M和长度不超过30秒的音频文件
     *
     * @param duration
     * @param size
     * @return
     */
    public static boolean checkIsMusic(float duration, long size) {
        // Zero or negative duration or size is rejected at once.
        if (duration <= 0 || size <= 0) {
            return false;
        }
        float temp = (float) duration / 1000;
        long min = (long) (temp / 60);
        long second = (long) (temp % 60);
        // Duration is in milliseconds: 30500 gives 0 min and 30 s and is rejected, 31000 gives 31
        // s, and 60000 gives 1 min and 0 s, both of which go on to the size check.
        if (min <= 0 && second <= 30) {
            return false;
        } else if (size > 1024 * 1024) {
            return true;
        }

        return false;

    }

    /**
     * 判断播放格式并生成解码器
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkMediaDecoder(String filePath) {

        try {
            // Cleared first so that a null path or a file with no audio track leaves both fields
            // null.
            mMediaExtractor = null;
            mMediaDecode = null;

            if (filePath != null) {
                mMediaExtractor = new MediaExtractor();
                mMediaExtractor.setDataSource(filePath);

                String mime = "";
                int trackCount = mMediaExtractor.getTrackCount();
                for (int locTrackIndex = 0; locTrackIndex < trackCount; ++locTrackIndex) {
                    MediaFormat mediaFormat = mMediaExtractor.getTrackFormat(locTrackIndex);
                    mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                    // Only the first track whose MIME type starts with "audio" is selected and
                    // decoded.
                    if (mime.startsWith("audio")) {
                        mMediaExtractor.selectTrack(locTrackIndex);
                        mMediaDecode = MediaCodec.createDecoderByType(mime);
                        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0);

                        // No surface, no crypto and flags 0, so the codec is configured as a
                        // decoder whose output goes to buffers.
                        mMediaDecode.configure(mediaFormat, null, null, 0);
                        break;
                    }
                }

                if (mMediaDecode != null) {
                    // The codec must be started before its input and output buffer arrays can be
                    // fetched.
                    mMediaDecode.start();
                    mDecodeInputBuffers = mMediaDecode.getInputBuffers();
                    mDecodeOutputBuffers = mMediaDecode.getOutputBuffers();
                    mDecodeBufferInfo = new MediaCodec.BufferInfo();
                    return true;
                } else {
                    return false;
                }
            } else {
                // 路径为空，不能创建解码器
                return false;
            }
        } catch (IOException e) {
            // Only IOException from setDataSource or createDecoderByType is caught here; other
            // exceptions reach the caller.
            e.printStackTrace();
        }

        return false;
    }


    /**
     * One row of the albums table: id, album name and song count.
     */
    class AlbumsBean {
        long id;
        String name;
        int numSong;

        public AlbumsBean(long id, String name, int numSong) {
            this.id = id;
            this.name = name;
            this.numSong = numSong;
        }
    }

}
