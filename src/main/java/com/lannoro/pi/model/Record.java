/*
 * Holds the data for one message record as a mutable bean: common fields such as type, status,
 * avatar, time text, content, side and time-display flags and a database index, plus optional
 * payloads for voice, location, file and car-share content, each in its own static nested bean.
 * The type value is returned by both getType and the TypedItem method getItemType. Each nested
 * bean also implements Serializable, so a whole Record, with any payloads attached or left null,
 * can go through Java serialization.
 */
package com.lannoro.pi.model;

import adapter.TypedItem;

import java.io.Serializable;

/**
 * 用于存储消息记录数据的bean
 */
public class Record implements TypedItem, Serializable {

    /**
     * No range checks are made on these ints; the constructor sets num and mark to 0, and type and
     * status keep Java's default 0 until their setters run.
     */
    private int type, status, num, mark;
    private String avatar, time, fid, img, content;
    /**
     * All four payload references start null, and nothing in this class links which payload is
     * filled to the value of type, so a reader must null-check the payload it uses.
     */
    private RecordVoice recordVoice;
    private RecordLocation recordLocation;
    private CarShare carShare;
    private RecordFile recordFile;
    private boolean isLeft, isShowTime;
    private long dbIndex;

    /**
     * dbIndex starts at -1 rather than Java's default 0, so a record whose index was never set can
     * be told apart from one stored at index 0.
     */
    public Record() {
        isShowTime = false;
        mark = 0;
        num = 0;
        dbIndex = -1;
    }

    public String getAvatar() {
        return avatar;
    }

    public CarShare getCarShare() {
        return carShare;
    }

    public String getContent() {
        return content;
    }

    public long getDbIndex() {
        return dbIndex;
    }

    public String getFid() {
        return fid;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the same field as getType, so a call to setType changes the item type seen through
     * TypedItem as well.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getMark() {
        return mark;
    }

    public int getNum() {
        return num;
    }

    public RecordFile getRecordFile() {
        return recordFile;
    }

    public RecordLocation getRecordLocation() {
        return recordLocation;
    }

    public RecordVoice getRecordVoice() {
        return recordVoice;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarShare(CarShare carShare) {
        this.carShare = carShare;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDbIndex(long dbIndex) {
        this.dbIndex = dbIndex;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecordFile(RecordFile recordFile) {
        this.recordFile = recordFile;
    }

    public void setRecordLocation(RecordLocation recordLocation) {
        this.recordLocation = recordLocation;
    }

    public void setRecordVoice(RecordVoice recordVoice) {
        this.recordVoice = recordVoice;
    }

    public void setShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * File payload: every detail, including the size, is kept as text with no parsing, and
     * isDownload starts false and changes only through setDownload.
     */
    public static class RecordFile implements Serializable {
        private String downloadUrl, fileType, fileName, fileSize, transferType;
        private boolean isDownload;

        public RecordFile() {
            isDownload = false;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getTransferType() {
            return transferType;
        }

        public boolean isDownload() {
            return isDownload;
        }

        public void setDownload(boolean download) {
            isDownload = download;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }
    }

    /**
     * Car-share payload with two text fields that stay null until their setters are called.
     */
    public static class CarShare implements Serializable {
        private String bpName;
        private String deviceId;

        public String getBpName() {
            return bpName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setBpName(String bpName) {
            this.bpName = bpName;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * Latitude and longitude are boxed Double values that stay null until set, so unboxing them
     * into a double before they are set throws NullPointerException.
     */
    public static class RecordLocation implements Serializable {
        private String address, title;
        private Double latitude, longitude;

        public String getAddress() {
            return address;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Voice payload: second and isReadInfo keep Java's defaults of 0 and false until set, and the
     * length is a whole int with no bound check.
     */
    public static class RecordVoice implements Serializable {
        private int second;
        private boolean isReadInfo;

        public int getSecond() {
            return second;
        }

        public boolean isReadInfo() {
            return isReadInfo;
        }

        public void setReadInfo(boolean readInfo) {
            isReadInfo = readInfo;
        }

        public void setSecond(int second) {
            this.second = second;
        }

    }
}
