package com.lannoro.downloadmarket.bean;

/** Progress of one APK download: its URL, the file name it is saved under, and bytes done of the total. */
public class DownloadInfo {

    private final String url;
    private String fileName;
    private long total;
    private long progress;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }
    public long getProgress() { return progress; }
    public void setProgress(long progress) { this.progress = progress; }
}
