/*
 * Reads audio entries from the external MediaStore and turns them into MusicBean objects, dropping
 * files judged not to be music. The constructor runs the query once and fills musicList, which
 * getMusicList returns; the static getLocalMusicList and scanAllAudioFiles wrap that for callers.
 * getAllMediaList runs a separate query with a caller-supplied selection and applies the length
 * and size test in checkIsMusic. Cover art comes from the file's embedded picture, decoded at
 * reduced size, or else from a randomly chosen bundled image. Album art paths are found by mapping
 * an album name to an id through albumList, which queryAlbum loads lazily.
 */
package com.lannoro.pi.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.lannoro.pi.App;
import com.lannoro.pi.R;
import com.lannoro.pi.bean.MusicBean;
import com.lannoro.vis.utils.EagLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicLoader {

    private static final String TAG = "MusicLoader";
    private static MusicLoader musicLoader;
    /**
     * Filled only by the constructor; stays empty when the query fails or finds no rows.
     */
    private List<MusicBean> musicList = new ArrayList<>();
    /**
     * Cache of every album row, loaded by queryAlbum the first time getAlbum sees it empty.
     */
    private List<Album> albumList = new ArrayList<>();

    private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * Every column listed here is read by the constructor through getColumnIndex.
     */
    private String[] projection = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
    };
    private String sortOrder = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;
    /**
     * Used by getAlbum and queryAlbum; the constructor's parameter of the same name shadows it, so
     * the main query uses the argument instead.
     */
    private static ContentResolver contentResolver;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("NewApi")
    public MusicLoader(ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            // A null cursor or a result with no rows skips the loop and leaves musicList empty.
            cursor = contentResolver.query(contentUri, projection, null, null, sortOrder);
            if (cursor == null) {
                //error
            } else if (!cursor.moveToFirst()) {
                //no music
            } else {
                int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int idAlbumColumn = cursor.getColumnIndex
                        (MediaStore.Audio.Media.ALBUM_ID);
                MusicBean musicBean;
                String path;
                String title;
                String album;
                long id;
                String artist;
                long size;
                String display;
                long albumId;
                int rating;
                do {
                    title = cursor.getString(titleColumn);
                    path = cursor.getString(dataColumn);
                    // In a do-while, continue jumps to the moveToNext condition, so skipping a row
                    // still moves on to the next one.
                    if (path == null) {
                        continue;
                    }
                    artist = cursor.getString(artistColumn);
                    album = cursor.getString(albumColumn);
                    albumId = cursor.getInt(idAlbumColumn);
                    id = cursor.getLong(idColumn);
                    size = cursor.getLong(sizeColumn);
                    path.lastIndexOf(".");
                    // rating holds the DURATION column in milliseconds and drives the length
                    // filter below.
                    rating = cursor.getInt(durationColumn);
                    display = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // Skips .APE files, ignoring case. Null paths are skipped above, and paths
                    // shorter than 4 characters are kept.
                    if (path.length() >= 4 && path.substring(path.length() - 4).equalsIgnoreCase(".APE")) {
                        continue;
                    }

                    // Field mapping as written: title gets the path, fileName the display name,
                    // album the artist, displayName the album name, duration the album id,
                    // dateAdded the row id.
                    musicBean = new MusicBean();
                    musicBean.setTitle(path);
                    musicBean.setArtist(artist);
                    musicBean.setRating(rating);
                    musicBean.setFileName(title);
                    musicBean.setAlbum(artist);
                    musicBean.setDisplayName(album);
                    // getAlbum returns an empty string for a null or empty argument, otherwise the
                    // album art path it finds.
                    musicBean.setPath(getAlbum(musicBean.getPath()));
                    musicBean.setDuration(albumId);
                    musicBean.setDateAdded(id);
                    // Drops any path containing the recording keyword or "sound" or "record",
                    // compared in lower case, so "/Music/SoundTrack.mp3" is dropped too.
                    if (path.toLowerCase().contains("录音".toLowerCase()) || path.toLowerCase().contains("sound".toLowerCase()) || path.toLowerCase().contains("record".toLowerCase())) {
                        continue;
                    }
                    // The cover is decoded here, before the file name checks below.
                    musicBean.setAlbumArt(musicBitmap(path));
                    // Drops beans with no display name and those whose name ends in .ogg or .amr
                    // in any case.
                    if (musicBean.fileName == null || musicBean.fileName.toLowerCase().endsWith(".ogg".toLowerCase()) | musicBean.fileName.toLowerCase().endsWith(".amr".toLowerCase())) {
                        continue;
                    }
                    // Integer division keeps tracks of at least 30 seconds: 29999 / 30000 is 0 and
                    // is dropped, while 30000 gives 1 and 95000 gives 3, both kept.
                    if ((rating / 30000) >= 1) {
                        musicList.add(musicBean);
                    }
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            // Any exception ends the scan, and rows already added remain in musicList.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


    }

    /**
     * Inner (non-static) holder for one row of the albums table, filled by queryAlbum.
     */
    public class Album {
        public long albumId;
        public String albumName;
        public int songCount;

        public Album(long albumId, String albumName, int songCount) {
            this.albumId = albumId;
            this.albumName = albumName;
            this.songCount = songCount;
        }
    }

    /**
     * 取得音乐列表
     */
    public List<MusicBean> getMusicList() {
        return musicList;
    }

    /**
     * 取得音乐文件的uri
     */
    public Uri getMusicUriById(long id) {
        // Appends the id as the last path segment; id 42 gives the external audio URI followed by
        // "/42".
        return ContentUris.withAppendedId(contentUri, id);
    }

    /**
     * 根据path读取专辑封面
     */
    private static Bitmap musicBitmap(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        Bitmap bitmap = null;
        try {
            // The file path is parsed as a Uri and opened through the app context.
            Uri uri = Uri.parse(path);
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(App.Companion.getInstance(), uri);
            byte[] art = mediaMetadataRetriever.getEmbeddedPicture();
            // Without embedded art, one of the bundled default covers is used instead.
            if (art != null && art.length > 0) {
                bitmap = byteToBitmap(art);
            } else {
                bitmap = loadImageView();
            }
        } catch (Exception ex) {
        } finally {
            // The retriever is released whether or not decoding worked; any failure before this
            // leaves the result null.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                }
            }
        }
        return bitmap;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static List<MusicBean> scanAllAudioFiles() {
        // Each call builds a new MusicLoader, so the media store is queried again before the list
        // is passed to SortUnit for ordering.
        List<MusicBean> list = getLocalMusicList();
        return SortUnit.getInstance().sortMusic(list);
    }

    /**
     * 获取音乐列表
     */
    public static List<MusicBean> getAllMediaList(Context context, String where) {
        // Start and end are logged with thread CPU time to measure how long the query takes.
        EagLog.e(TAG, "开始读取数据 ：" + SystemClock.currentThreadTimeMillis());
        List<MusicBean> songs = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The caller's where string is the row selection, and rows come newest-added first.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,//系统媒体库的Uri
                    new String[]{MediaStore.Audio.Media._ID,  //int 媒体的ID
                            MediaStore.Audio.Media.TITLE,//String 媒体的标题
                            MediaStore.Audio.Media.DISPLAY_NAME,//音乐的显示名称
                            MediaStore.Audio.Media.DURATION,//int 媒体的时长，单位毫秒
                            MediaStore.Audio.Media.ARTIST,//String 艺术家
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.SIZE,//long 媒体的文件大小
                            MediaStore.Audio.Media.ALBUM_ID//专辑id

                    }, where, null,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC");
            // A null cursor or zero rows returns the empty list.
            if (cursor == null || cursor.getCount() <= 0) {
                return songs;
            }
            songs = new ArrayList<>();
            // The cursor starts before the first row, so moveToNext reaches every row in turn,
            // including the first.
            while (cursor.moveToNext()) {
                MusicBean song = new MusicBean();
                // As in the constructor, dateAdded takes the row id, rating the duration and
                // duration the album id.
                song.setDateAdded(cursor.getInt(cursor.
                        getColumnIndex(MediaStore.Audio.Media._ID)));//获得id
                song.fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));//获得显示名称

                song.setRating(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));//获得时长
                song.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)));//获得文件大小
                song.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));

                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // A null path or one shorter than 4 characters throws here; the outer catch ends
                // the scan and returns the songs gathered so far.
                if (path.substring(path.length() - 4).equalsIgnoreCase(".APE")) {
                    continue;
                }
                song.setTitle(path);
                // Keeps only rows that pass checkIsMusic, with rating as milliseconds and size as
                // bytes.
                if (!checkIsMusic(song.getRating(), song.size)) {//音乐长度以及文件大小判断
                    continue;
                }
                song.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));//歌曲全名
                songs.add(song);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        EagLog.e(TAG, "读取数据成功 ：" + SystemClock.currentThreadTimeMillis());
        return songs;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkMediaDecoder(String path) {
        try {

            //播放编码
            mMediaExtractor = null;
            mMediaDecode = null;
            if (path == null) return false;
            mMediaExtractor = new MediaExtractor();
            mMediaExtractor.setDataSource(path);
            int trackCount = mMediaExtractor.getTrackCount();

            // The break after configuring stops at the first audio track, so later audio tracks
            // are ignored.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat mediaFormat = mMediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio")) {
                    mMediaExtractor.selectTrack(i);
                    mMediaDecode = MediaCodec.createDecoderByType(mime);


                    // The sample rate is read and written back unchanged, and the key-frame
                    // interval is set to 0 before configure.
                    int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);

                    mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0);

                    mMediaDecode.configure(mediaFormat, null, null, 0);
                    break;

                }

            }
            // No audio track means no decoder, so the file counts as not decodable.
            if (mMediaDecode == null) {
                return false;
            }
            // The decoder must be started before getInputBuffers and getOutputBuffers are read.
            mMediaDecode.start();
            mDecodeInputBuffers = mMediaDecode.getInputBuffers();
            mDecodeOutputBuffers = mMediaDecode.getOutputBuffers();
            mDecodeBufferInfo = new MediaCodec.BufferInfo();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private MediaCodec mMediaDecode;
    private MediaExtractor mMediaExtractor;
    private MediaCodec.BufferInfo mDecodeBufferInfo;
    private ByteBuffer[] mDecodeInputBuffers;
    private ByteBuffer[] mDecodeOutputBuffers;

    /**
     * Returns the album_art path for the album whose name equals selection, or an empty string
     * when nothing is found.
     */
    private String getAlbum(String selection) {

        String path = "";

        if (selection == null || selection.isEmpty()) {
            return path;
        }

        if (albumList.size() <= 0) {
            queryAlbum();
        }

        Long albumId = matchAlbum(selection);

        Cursor albumCursor = null;
        try {
            // With no match albumId is 0, so the query asks for album id 0.
            albumCursor = contentResolver.query(Uri.parse("content://media/external/audio/albums/" + albumId),
                    new String[]{"album_art"}, null, null, null);

            albumCursor.moveToFirst();
            // After moveToFirst on an empty result the cursor is after the last row, so path stays
            // empty.
            if (!albumCursor.isAfterLast()) {
                path = albumCursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (albumCursor != null) {
                albumCursor.close();
            }

        }
        return path;

    }

    /**
     * Returns the id of the first album whose name equals selection; 0 means no match.
     */
    private Long matchAlbum(String selection) {

        Long albumId = 0L;

        if (selection.isEmpty()) {
            return albumId;
        }

        for (int i = 0; i < albumList.size(); i++) {
            String album = albumList.get(i).albumName;

            // An album with an empty name ends the search early with 0, even if a later album
            // would match.
            if (album.isEmpty()) {
                return 0L;
            }

            if (album.equals(selection)) {
                albumId = albumList.get(i).albumId;
                return albumId;
            }
        }
        return 0L;
    }

    private void queryAlbum() {
        Cursor albumsCursorBean = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
        if (albumsCursorBean != null) {
            // On an empty result the first reads throw and are caught per row, then moveToNext
            // ends the loop with nothing added.
            albumsCursorBean.moveToFirst();
            do {
                try {
                    int tempAlbumId = albumsCursorBean.getInt(albumsCursorBean.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID));
                    String albumName = albumsCursorBean.getString(albumsCursorBean.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM));
                    int songNum = albumsCursorBean.getInt(albumsCursorBean.getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
                    Album album = new Album(tempAlbumId, albumName, songNum);
                    albumList.add(album);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (albumsCursorBean.moveToNext());
            albumsCursorBean.close();
        }
    }


    /**
     * Music means positive duration and size, longer than 30 seconds and over 1 MiB: 30000 ms
     * gives 0 min 30 s and fails, 31000 ms passes the length check, and the size must exceed
     * 1048576 bytes.
     */
    public static boolean checkIsMusic(float duration, long size) {
        if (duration <= 0 || size <= 0) {
            return false;
        }

        int second = (int) (duration / 1000);
        int min = second / 60;
        int sec = second % 60;

        if (min <= 0 && sec <= 30) {
            return false;
        }
        return size > 1024 * 1024;
    }

    /**
     * 比特转换位图
     */
    public static Bitmap byteToBitmap(byte[] b) {
        // inSampleSize 8 decodes at one eighth of the width and height, so an 800x800 cover
        // becomes 100x100.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置图片大小
        options.inSampleSize = 8;
        InputStream inputStream = new ByteArrayInputStream(b);
        //使用软引用
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, options));
        Bitmap bitmap = bitmapSoftReference.get();
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //随机返回一张默认的音乐封面
    public static Bitmap loadImageView() {
        // nextInt(7) returns 0 to 6, each mapped to the bundled cover with the same number.
        int nums = new Random().nextInt(7);
        int id = 0;
        switch (nums) {
            case 0:
                id = R.mipmap.ic_music0;
                break;
            case 1:
                id = R.mipmap.ic_music1;
                break;
            case 2:
                id = R.mipmap.ic_music2;
                break;
            case 3:
                id = R.mipmap.ic_music3;
                break;
            case 4:
                id = R.mipmap.ic_music4;
                break;
            case 5:
                id = R.mipmap.ic_music5;
                break;
            case 6:
                id = R.mipmap.ic_music6;
                break;
            case 7:
                id = R.mipmap.ic_music7;
                break;
        }
        // The drawable is cast to BitmapDrawable to get its bitmap.
        BitmapDrawable d = (BitmapDrawable) App.Companion.getInstance().getResources().
                getDrawable(id);
        Bitmap adjustBitmap = d.getBitmap();
        return adjustBitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static List<MusicBean> getLocalMusicList() {
        List<MusicBean> musicList = new ArrayList<>();
        try {

            ContentResolver contentResolver = App.Companion.getInstance().getContentResolver();
            musicList = new MusicLoader(contentResolver).getMusicList();
        } catch (Exception ex) {
        }
        return musicList;
    }


}
