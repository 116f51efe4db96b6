/*
 * Holds one song's metadata and can be passed between components as a Parcelable. Only fileName,
 * title, rating, artist and album go through a Parcel, and writeToParcel and the Parcel
 * constructor handle them in the same order. After a round trip, displayName, duration, path,
 * dateAdded, size and albumArt come back as null or zero.
 */
package com.lannoro.pi.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MusicBean implements Parcelable {
    /*
    音乐标题
    */
    public String title;

    /*
    歌曲文件名
    */
    public String displayName;

    /*
    歌曲的总播放时长
    */
    public long duration;

    /*
    歌曲演唱者
    */
    public String artist;

    public float rating;

    public String fileName;
    public String path;
    public long dateAdded;
    public long size;
    public String album;

    /**
     * Not written to the Parcel, so the bitmap exists only on the instance that set it.
     */
    public Bitmap albumArt;

    public static Parcelable.Creator<MusicBean> getCreator() {
        return CREATOR;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public String getArtist() {
        return artist;
    }

    public float getRating() {
        return rating;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public Bitmap getAlbumArt() {
        return albumArt;
    }

    public long getSize() {
        return size;
    }

    /**
     * Drops the last extension, so "a.b.mp3" becomes "a.b"; a name without a dot is returned whole.
     * A null fileName makes this throw.
     */
    public String getBaseName() {
        int lastIndex = fileName.lastIndexOf(".");
        return lastIndex < 0 ? fileName : fileName.substring(0, lastIndex);
    }

    public String getAlbum() {
        return album;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setAlbumArt(Bitmap albumArt) {
        this.albumArt = albumArt;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The write order must match the read order in MusicBean(Parcel). A new field must go at the
     * same position in both, or later reads shift onto the wrong values. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fileName);
        parcel.writeString(title);
        parcel.writeFloat(rating);
        parcel.writeString(artist);
        parcel.writeString(album);
    }

    /**
     * Android rebuilds instances through this public static CREATOR field; getCreator returns the
     * same object.
     */
    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    /**
     * Leaves every field null or zero, to be filled through the setters.
     */
    public MusicBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: fileName, title, rating, artist,
     * album.
     */
    public MusicBean(Parcel in) {
        fileName = in.readString();
        title = in.readString();
        rating = in.readFloat();
        artist = in.readString();
        album = in.readString();
    }
}
