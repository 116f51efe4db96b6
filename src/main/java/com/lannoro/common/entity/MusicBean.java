/*
 * Serializable holder for one song; every field, public or private, has a getter and setter pair
 * that reads and writes that same field.
 */
package com.lannoro.common.entity;

import java.io.Serializable;

/** A song on the phone (MediaStore row) as the "auto assistant" lists, plays and sends it to the car. */
public class MusicBean implements Serializable {
    /**
     * These public fields are the same storage the getters use, so a direct write is seen by
     * getFileName and the rest.
     */
    public String mFileName;
    public String mArtist;
    public String mSource;
    public String mAbsolutePath;
    public int mDuration;
    private String album;
    private String icon;
    /**
     * albumId and id are longs that start at 0 until set; the string fields start as null.
     */
    private long albumId;
    private long id;
    /**
     * size is public even though it lacks the m prefix; getSize and setSize use it.
     */
    public long size;

    public String getFileName() { return mFileName; }
    public void setFileName(String fileName) { mFileName = fileName; }
    public String getArtist() { return mArtist; }
    public void setArtist(String artist) { mArtist = artist; }
    public String getSource() { return mSource; }
    public void setSource(String source) { mSource = source; }
    public String getAbsolutePath() { return mAbsolutePath; }
    public void setAbsolutePath(String absolutePath) { mAbsolutePath = absolutePath; }
    public int getDuration() { return mDuration; }
    public void setDuration(int duration) { mDuration = duration; }
    public String getAlbum() { return album; }
    public void setAlbum(String album) { this.album = album; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
