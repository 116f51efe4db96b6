/*
 * Carries one media file's metadata (index, title, album, MIME type, artist, duration, bitrate,
 * sample rate, date and length), all held as strings. Plain getters and setters store values as
 * given, with no parsing or null checks.
 */
package com.lannoro.vis.entity;

/**
 * 媒体文件信息实体
 */
public class MediaFileEntity extends EagEntity {
    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * without the setters.
     */
    String index_ = "";
    String title_ = "";
    String album_ = "";
    String mime_ = "";
    String artist_ = "";
    /**
     * Only duration_ starts as "0" rather than empty, so a numeric parse of an unset duration
     * gives 0, while parsing the other empty defaults would fail.
     */
    String duration_ = "0";
    String bitrate_ = "";
    String samplerate_ = "";
    String date_ = "";
    String length_ = "";

    public String getAlbum() {
        return album_;
    }

    public String getArtist() {
        return artist_;
    }

    public String getBitrate() {
        return bitrate_;
    }

    public String getDate() {
        return date_;
    }

    public String getDuration() {
        return duration_;
    }

    public String getIndex() {
        return index_;
    }

    public String getLength() {
        return length_;
    }

    public String getMime() {
        return mime_;
    }

    public String getSamplerate() {
        return samplerate_;
    }

    public String getTitle() {
        return title_;
    }

    public void setAlbum(String album) {
        this.album_ = album;
    }

    public void setArtist(String artist) {
        this.artist_ = artist;
    }

    public void setBitrate(String bitrate) {
        this.bitrate_ = bitrate;
    }

    public void setDate(String date) {
        this.date_ = date;
    }

    /**
     * Stores the text unchecked, so a non-numeric or null duration replaces the "0" default.
     */
    public void setDuration(String duration) {
        this.duration_ = duration;
    }

    public void setIndex(String index) {
        this.index_ = index;
    }

    public void setLength(String length) {
        this.length_ = length;
    }

    public void setMime(String mime) {
        this.mime_ = mime;
    }

    public void setSamplerate(String samplerate) {
        this.samplerate_ = samplerate;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }
}
