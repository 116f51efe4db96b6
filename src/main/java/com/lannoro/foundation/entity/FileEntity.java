/*
 * Holds metadata for one file or media item: its name, type, size and times, image and frame
 * dimensions, audio and video rates, and text values such as cloudUri, url and tags. Every field
 * ends in "_", and each String or enum field has a matching set<Name>(String).
 * EagEntity.setDeclaredFields can therefore fill the whole object from JSON, and toJsonObject can
 * write it back. equals and hashCode compare the same 25 of the 27 fields, leaving out clickCount_
 * and uploadTime_.
 */
package com.lannoro.foundation.entity;

import com.lannoro.environment.Global;

import java.util.Objects;

public final class FileEntity extends EagEntity {

    private String type_ = "";

    /**
     * size_ and the times are plain longs; setDeclaredFields parses them with Long.valueOf and
     * reads "" as 0.
     */
    private long size_ = 0L;

    private long createTime_ = 0L;

    private long editTime_ = 0L;

    /**
     * Starts as OTHER and is replaced only through setCategory, which takes the constant's name as
     * text.
     */
    private Global.IO.SrcCategory category_ = Global.IO.SrcCategory.OTHER;

    private String thumbnail_ = "";

    private String cloudUri_ = "";

    /**
     * Read from JSON with Boolean.valueOf, so only the text "true" sets it.
     */
    private boolean encrypted_ = false;

    /**
     * width_/height_ and frameWidth_/frameHeight_ are separate pairs; nothing here derives one
     * pair from the other.
     */
    private int width_ = 0;

    private int height_ = 0;

    private long duration_ = 0L;

    private String author_ = "";

    private int frameWidth_ = 0;

    private int frameHeight_ = 0;

    private int dataRate_ = 0;

    private int totalBitRate_ = 0;

    private int frameRate_ = 0;

    private int bitRate_ = 0;

    private int channel_ = 0;

    private int sampleRate_ = 0;

    private String name_ = "";

    /**
     * url_, domain_ and txt_ start as null, unlike the other text fields, which start as "".
     * toJsonObject still writes all of them as "".
     */
    private String url_;

    /**
     * clickCount_ and uploadTime_ take part in the JSON mapping but not in equals or hashCode.
     */
    private long clickCount_;

    private String domain_;

    private long uploadTime_;

    private String txt_;

    private String tags_ = "";

    /**
     * Two entities that differ only in clickCount_ or uploadTime_ compare equal. A field added to
     * this class must go into both this method and hashCode, or equal objects could hash
     * differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileEntity that = (FileEntity) o;
        return size_ == that.size_ &&
                createTime_ == that.createTime_ &&
                editTime_ == that.editTime_ &&
                encrypted_ == that.encrypted_ &&
                width_ == that.width_ &&
                height_ == that.height_ &&
                duration_ == that.duration_ &&
                frameWidth_ == that.frameWidth_ &&
                frameHeight_ == that.frameHeight_ &&
                dataRate_ == that.dataRate_ &&
                totalBitRate_ == that.totalBitRate_ &&
                frameRate_ == that.frameRate_ &&
                bitRate_ == that.bitRate_ &&
                channel_ == that.channel_ &&
                sampleRate_ == that.sampleRate_ &&
                Objects.equals(type_, that.type_) &&
                Objects.equals(name_, that.name_) &&
                category_ == that.category_ &&
                Objects.equals(thumbnail_, that.thumbnail_) &&
                Objects.equals(cloudUri_, that.cloudUri_) &&
                Objects.equals(author_, that.author_)
                && Objects.equals(url_,that.url_)
                && Objects.equals(domain_,that.domain_)
                && Objects.equals(txt_,that.txt_)
                && Objects.equals(tags_,that.tags_)
                ;
    }

    public String getAuthor() {
        return author_;
    }

    public int getBitRate() {
        return bitRate_;
    }

    public Global.IO.SrcCategory getCategory() {
        return category_;
    }

    public int getChannel() {
        return channel_;
    }

    public long getClickCount() {
        return clickCount_;
    }

    public String getCloudUri() {
        return cloudUri_;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public int getDataRate() {
        return dataRate_;
    }

    public String getDomain() {
        return domain_;
    }

    public long getDuration() {
        return duration_;
    }

    public long getEditTime() {
        return editTime_;
    }

    public int getFrameHeight() {
        return frameHeight_;
    }

    public int getFrameRate() {
        return frameRate_;
    }

    public int getFrameWidth() {
        return frameWidth_;
    }

    public int getHeight() {
        return height_;
    }

    public String getName() {
        return name_;
    }

    public int getSampleRate() {
        // A stored 0 is reported as 44100, so a fresh entity returns 44100. toJsonObject and
        // equals read the field itself, so the same object still serializes as "sampleRate":"0".
        return sampleRate_==0?44100:sampleRate_;
    }

    public long getSize() {
        return size_;
    }

    public String getTags() {
        return tags_;
    }

    public String getThumbnail() {
        return thumbnail_;
    }

    public int getTotalBitRate() {
        return totalBitRate_;
    }

    public String getTxt() {
        return txt_;
    }

    public String getType() {
        return type_;
    }

    public long getUploadTime() {
        return uploadTime_;
    }

    public String getUrl() {
        return url_;
    }

    public int getWidth() {
        return width_;
    }

    /**
     * Uses exactly the same fields as equals, so objects that are equal always give the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type_, size_, name_, createTime_, editTime_, category_, thumbnail_, cloudUri_,
                encrypted_, width_, height_, duration_, author_, frameWidth_, frameHeight_, dataRate_, totalBitRate_, frameRate_, bitRate_, channel_,
                sampleRate_, url_,domain_,txt_,tags_);
    }

    public boolean isEncrypted() {
        return encrypted_;
    }

    public void setAuthor(String author) {
        author_ = author;
    }

    public void setBitRate(int bitRate) {
        bitRate_ = bitRate;
    }

    /**
     * Enum.valueOf needs the exact constant name: unknown text throws IllegalArgumentException and
     * null throws NullPointerException. When called from setDeclaredFields, that failure is
     * printed and category_ keeps its previous value.
     */
    public void setCategory(String category) {
        category_ = Global.IO.SrcCategory.valueOf(category);
    }

    public void setChannel(int channel) {
        channel_ = channel;
    }

    public void setClickCount(long clickCount) {
        this.clickCount_ = clickCount;
    }

    public void setCloudUri(String uri) {
        cloudUri_ = uri;
    }

    public void setCreateTime(long time) {
        createTime_ = time;
    }

    public void setDataRate(int dataRate) {
        dataRate_ = dataRate;
    }

    public void setDomain(String domain) {
        this.domain_ = domain;
    }

    public void setDuration(long duration) {
        duration_ = duration;
    }

    public void setEditTime(long editTime) {
        editTime_ = editTime;
    }

    public void setEncrypted(boolean encrypted) {
        encrypted_ = encrypted;
    }

    public void setFrameHeight(int frameHeight) {
        frameHeight_ = frameHeight;
    }

    public void setFrameRate(int frameRate) {
        frameRate_ = frameRate;
    }

    public void setFrameWidth(int frameWidth) {
        frameWidth_ = frameWidth;
    }

    public void setHeight(int height) {
        height_ = height;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setSampleRate(int sampleRate) {
        sampleRate_ = sampleRate;
    }

    public void setSize(long size) {
        size_ = size;
    }

    public void setTags(String tags) {
        this.tags_ = tags;
    }

    public void setThumbnail(String uri) {
        thumbnail_ = uri;
    }

    public void setTotalBitRate(int totalBitRate) {
        totalBitRate_ = totalBitRate;
    }

    public void setTxt(String txt) {
        this.txt_ = txt;
    }

    public void setType(String type) {

        type_ = type;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime_ = uploadTime;
    }

    public void setUrl(String url) {
        this.url_ = url;
    }

    public void setWidth(int width) {
        width_ = width;
    }
}
