/*
 * Reads audio entries from the external MediaStore and turns the usable ones into MusicBean
 * objects. Each MusicLoader queries once in its constructor. That pass drops rows without a path,
 * APE, OGG and AMR files and clips under 30 seconds, and attaches cover art found by album name
 * through a lazily filled album list. The ContentResolver lives in a static field used by the
 * album and cover queries. getLocalMusicList builds a fresh loader, and so re-queries, on each
 * call, while getAllMediaList is a separate static query filtered by checkIsMusic.
 */
package com.lannoro.foundation.util.media;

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
import android.os.SystemClock;
import android.provider.MediaStore;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.common.entity.MusicBean;
import com.lannoro.common.utils.SortUnit;
import com.lannoro.vis.utils.EagLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MusicLoader {
    private static final String TAG = "MusicLoader";
    /**
     * Set by every constructor call and read by getAlbum and queryAlbum. A newer loader replaces
     * the resolver seen by older ones.
     */
    private static ContentResolver contentResolver;
    private static MusicLoader musicLoader;
    private List<MusicBean> musicList;
    /**
     * Filled on the first cover lookup. While it stays empty, every getAlbum call queries the
     * album table again.
     */
    private List<AlbumsBean> albumList = new ArrayList<>();
    private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private MediaCodec mMediaDecode;
    private ByteBuffer[] mDecodeInputBuffers;
    private ByteBuffer[] mDecodeOutputBuffers;
    private MediaCodec.BufferInfo mDecodeBufferInfo;
    private MediaExtractor mMediaExtractor;
    //musicName（文件名），musicSize（文件大小），musicData(文件路径)
    private String[] projection = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
    };

    /**
     * Rows come back in MediaStore title-key order, so musicList keeps that order.
     */
    private String sortOrder = MediaStore.Audio.Media.TITLE_KEY;

    @SuppressLint("NewApi")
    public MusicLoader(ContentResolver contentResolver) {
        musicList = new ArrayList<>();
        MusicLoader.contentResolver = contentResolver;
        Cursor cursor = null;
        try {
            // A null cursor, or one with no rows, leaves musicList empty. An exception during
            // reading is printed, and the beans added before the failure are kept.
            cursor = contentResolver.query(contentUri, projection, null, null, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {

                // Column indices are looked up once before the loop. getColumnIndex returns -1 for
                // a column that is not in the projection.
                int displayNameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                int mediaIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int durColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                //读取文件大小
                int sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                int artistCol = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int dataCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int albumIdCol = cursor.getColumnIndex(
                        MediaStore.Audio.Media.ALBUM_ID);
                do {

                    String musicName = cursor.getString(displayNameColumn);
                    String data = cursor.getString(dataCol);
                    // Rows with no file path are skipped before any other column is read.
                    if (data == null) {
                        continue;
                    }
                    String music_artist = cursor.getString(artistCol);
                    String album = cursor.getString(albumColumn);
                    // albumId is read with getInt and widened to long.
                    long albumId = cursor.getInt(albumIdCol);
                    long mediaId = cursor.getLong(mediaIdColumn);

                    //单位为字节
                    long musicSize = cursor.getLong(sizeColumn);

                    int pointIndex = data.lastIndexOf(".");
                    int duration = cursor.getInt(durColumn);
                    String musicName18 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));

                    // The last four characters are compared case-insensitively, e.g. "a.APE" or
                    // "b.ape"; shorter paths are kept. Inside do-while, continue jumps to
                    // moveToNext, so the cursor still advances.
                    String filePath = data.substring(Math.max(0, data.length() - 4));
                    if (filePath.equalsIgnoreCase(".APE")) {
                        continue;
                    }
                    MusicBean item = new MusicBean();
                    item.setAbsolutePath(data);
                    item.setArtist(music_artist);
                    item.setDuration(duration);
                    item.setFileName(musicName);
                    item.setSource(music_artist);
                    item.setAlbum(album);
                    // getAlbum receives the album name, not a path. It maps the name to an album
                    // id and returns that album's ALBUM_ART string, or an empty string.
                    item.setIcon(getAlbum(album));
                    item.setAlbumId(albumId);
                    item.setId(mediaId);

                    // This test excludes only the exact suffixes .ogg, .OGG, .amr and .AMR. The
                    // null test comes first and short-circuits before endsWith is reached.
                    if (item.mFileName == null || (item.mFileName.endsWith(".ogg") | item.mFileName.endsWith(".OGG") | item.mFileName.endsWith(".amr") | item.mFileName.endsWith(".AMR"))) {
                        continue;
                    }
                    //当音频长度小于30,数据库默认也作为音频,过滤掉
                    if (duration / (1000 * 30) >= 1) {
                        musicList.add(item);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * time is in milliseconds, and a non-positive time or size is rejected. For example, 25000 ms
     * gives 25 and 0 whole minutes and is rejected, while 45000 ms or 70000 ms goes on to the size
     * test. The size test accepts only sizes above 1048576 bytes.
     */
    public static boolean checkIsMusic(float time, long size) {

        if (time <= 0 || size <= 0) {
            return false;
        }
        float minute = time / 1000;
        float mio = minute / 60;
        int m = (int) mio;
        // The 30-second test applies only below one whole minute. From 60000 ms on, the size alone
        // decides.
        if (m <= 0 && (int) (minute % 60) <= 30) {
            return false;
        }
        if (size > 1024 * 1024) {
            return true;
        }
        return false;
    }

    //判断该文件是否为音频文件。通过解码器
    private boolean checkMediaDecoder(String uri) {
        try {
            mMediaExtractor = null;
            mMediaDecode = null;
            if (uri != null) {
                mMediaExtractor = new MediaExtractor();
                mMediaExtractor.setDataSource(uri);
                for (int i = 0; i < mMediaExtractor.getTrackCount(); i++) {
                    MediaFormat mediaFormat = mMediaExtractor.getTrackFormat(i);

                    String mime = mediaFormat.getString(MediaFormat.KEY_MIME);

                    if(mime.startsWith("audio")) {
                        mMediaExtractor.selectTrack(i);
                        mMediaDecode = MediaCodec.createDecoderByType(mime);

                        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0);
                        mMediaDecode.configure(mediaFormat, null, null, 0);
                        break;
                    }
                }
                if (mMediaDecode == null) {
                    return false;
                }
                mMediaDecode.start();

                mDecodeInputBuffers = mMediaDecode.getInputBuffers();
                mDecodeOutputBuffers = mMediaDecode.getOutputBuffers();
                mDecodeBufferInfo = new MediaCodec.BufferInfo();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
    获得专辑封面
     */
    private String getAlbum(String filePath) {
        Cursor cursor = null;
        String albumArt = "";
        // An empty or null album name skips every query and gives an empty string.
        if (filePath == null || filePath.isEmpty()) {
            return "";
        }
        //判断是否第一次查询专辑
        if (albumList.size() <= 0) {
            queryAlbum();
        }
        // Without a matching album the id is 0, and 0 is still appended to the album URI.
        long mAlbumId = matchAlbum(filePath);
        Uri mAlbumUri = Uri.parse("content://media/external/audio/albums/" + mAlbumId);
        try {
            cursor = contentResolver.query(mAlbumUri, new String[]{MediaStore.Audio.Albums.ALBUM_ART}, null, null, null);
            // If the query returns null, moveToFirst throws, the catch prints it, and the empty
            // string is returned. An empty cursor also leaves the result empty.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                albumArt = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return albumArt;
    }

    /**
     * 匹配音频文件的专辑ID
     */
    private Long matchAlbum(String path) {
        // Scans albumList in order and returns the id of the first album whose name equals the
        // given name. 0 means no match. The scan also stops with 0 at the first album with an
        // empty name.
        Long albumId = 0l;
        if (path.isEmpty()) {
            return 0l;
        }

        for (int i = 0; i < albumList.size(); i++) {
            AlbumsBean album = albumList.get(i);
            String albumName = album.name;
            if (albumName.isEmpty()) {
                return 0l;
            }
            if (albumName.equals(path)) {
                albumId = album.id;
                break;
            }

        }
        return albumId;
    }

    private static Bitmap musicBitmap(String uri) {
        Uri inputUri = Uri.parse(uri);

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(App.getContext(), inputUri);
        byte[] album = mmr.getEmbeddedPicture();

        Bitmap thumbs = null;
        if (album != null) {
            //对经过的数据进行编码，把data转化成bitmap
            thumbs = BitmapFactory.decodeByteArray(album, 0, album.length);
        }
        return thumbs;
    }

    /*
     查询专辑列表
     */
    private void queryAlbum() {
        // All columns of the external album table are fetched, ordered by album key.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Audio.Albums.ALBUM_KEY);
        if (null == cursor) {
            return;
        }
        // On an empty cursor the first read throws, the inner catch prints it, and moveToNext ends
        // the loop with nothing added. A row that fails to read is skipped the same way.
        cursor.moveToFirst();
        do {
            try {
                long albumId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID));
                String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM));
                int count = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
                albumList.add(new AlbumsBean(albumId, albumName, count));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        while (cursor.moveToNext());
        cursor.close();
    }

    /**
     * selection is passed straight to the query as the WHERE clause with no arguments, and null
     * selects every row. Results are ordered newest first by DATE_ADDED.
     */
    public static List<MusicBean> getAllMediaList(Context context, String selection) {
        List<MusicBean> mediaList = new ArrayList<>();
        Cursor cursor = null;
        EagLog.e(TAG, "开始读取数据 ：" + SystemClock.currentThreadTimeMillis());
        try {
            cursor = context.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            , new String[]{MediaStore.Audio.Media._ID
                                    , MediaStore.Audio.Media.TITLE
                                    , MediaStore.Audio.Media.DISPLAY_NAME
                                    , MediaStore.Audio.Media.DURATION
                                    , MediaStore.Audio.Media.ARTIST
                                    , MediaStore.Audio.Media.DATA
                                    , MediaStore.Audio.Media.SIZE
                                    , MediaStore.Audio.Media.ALBUM_ID}
                            , selection, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return mediaList;
            }
            if (cursor.getCount() <= 0) {
                return mediaList;
            }
            mediaList = new ArrayList<>();
            // moveToNext from the initial position -1 visits the first row, so no moveToFirst is
            // needed here.
            while (cursor.moveToNext()) {
                MusicBean item = new MusicBean();

                item.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));

                String displayNameColumn = MediaStore.Audio.Media.DISPLAY_NAME;
                item.mFileName = cursor.getString(cursor.getColumnIndex(displayNameColumn));

                item.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));

                item.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)));

                item.setAlbumId(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));

                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                // The last four characters of the path decide the APE exclusion, compared
                // case-insensitively.
                String f = filePath.substring(filePath.length() - 4);
                if (f.equalsIgnoreCase(".APE")) {
                    continue;
                }
                item.setAbsolutePath(filePath);

                // A row is kept only if checkIsMusic accepts its duration and size.
                if (!checkIsMusic(item.getDuration(), item.size)) {
                    continue;
                }
                item.setAbsolutePath(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));

                mediaList.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        EagLog.e(TAG, "读取数据成功 ：" + SystemClock.currentThreadTimeMillis());
        return mediaList;
    }

    /**
     * Appends the MediaStore id to the external audio URI, giving a content URI for that track.
     */
    public Uri getMusicUriById(long id) {
        Uri musicUri = ContentUris.withAppendedId(contentUri, id);
        return musicUri;
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    /*
        专辑封面的信息封装到实体类中
     */
    class AlbumsBean {
        long id; //专辑  id 通过这个id和存储在MusicBean中的albumId进行专辑专辑解封面
        String name; //专辑名称
        int numSong; //专辑中歌曲数量

        public AlbumsBean(long id, String name, int numSong) {
            this.id = id;
            this.name = name;
            this.numSong = numSong;
        }
    }

    /**
     * Each call constructs a new loader, which runs the full query and replaces the static
     * resolver.
     */
    public static List<MusicBean> getLocalMusicList() {
        ContentResolver contentResolver = App.getContext().getContentResolver();
        return new MusicLoader(contentResolver).getMusicList();
    }

    public static List<MusicBean> scanAllAudioFiles() {
        // Sorting is delegated to SortUnit on a freshly loaded list.
        return SortUnit.getInstance().sortMusic(getLocalMusicList());
    }
}
