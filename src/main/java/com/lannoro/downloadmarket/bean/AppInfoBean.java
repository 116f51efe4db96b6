/*
 * Models a list response: a count, a response code and message, and a list of AppInfos entries.
 * Each AppInfos carries an app's download path, logo, package name, size and version strings. It
 * also holds a CopyOnWriteArrayList of AppInfoAssist records, which add keeps free of duplicate
 * vehicle numbers. All other members are plain getters and setters.
 */
package com.lannoro.downloadmarket.bean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppInfoBean {

    private int count;
    private String respCode;
    private String respMsg;
    /**
     * Null until set; getAppInfos returns this same list.
     */
    private List<AppInfos> appInfos;

    public List<AppInfos> getAppInfos() {
        return appInfos;
    }

    public void setAppInfos(List<AppInfos> appInfos) {
        this.appInfos = appInfos;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * Static nested, so entries can be created without an AppInfoBean instance.
     */
    public static class AppInfos {

        private String apkName;
        private int applyId;
        private String downPath;
        private int downloadCount;
        private String fileSize;
        private String logoUrl;
        private String packageName;
        private String shortTitle;
        private int size;
        private String versionCode;
        private String versionName;
        /**
         * Created lazily by add and null until then unless set; iterators see a snapshot, so
         * reading while add runs does not throw ConcurrentModificationException.
         */
        private CopyOnWriteArrayList<AppInfoAssist> appInfoAssists;

        // adds the entry unless one with the same vehicle number is already present
        public void add(AppInfoAssist item) {
            if (appInfoAssists == null) appInfoAssists = new CopyOnWriteArrayList<>();
            // Linear scan over existing entries, e.g. with entries for vehicles A and B, adding
            // another A returns with no change, while C is appended.
            for (int i = 0; i < appInfoAssists.size(); i++) {
                // The incoming item's vehicle number is the receiver of equals, so a null number
                // throws NullPointerException once the list has an entry; a null number already in
                // the list never matches.
                if (item.getVehiclenumber().equals(appInfoAssists.get(i).getVehiclenumber())) return;
            }
            appInfoAssists.add(item);

        }

        public String getApkName() {
            return apkName;
        }

        public void setApkName(String apkName) {
            this.apkName = apkName;
        }

        /**
         * Returns the field itself, so changes callers make show up here and add still checks
         * against them.
         */
        public CopyOnWriteArrayList<AppInfoAssist> getAppInfoAssists() {
            return appInfoAssists;
        }

        /**
         * A list set here replaces any entries add collected and is not checked for duplicates.
         */
        public void setAppInfoAssists(CopyOnWriteArrayList<AppInfoAssist> appInfoAssists) {
            this.appInfoAssists = appInfoAssists;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getDownPath() {
            return downPath;
        }

        public void setDownPath(String downPath) {
            this.downPath = downPath;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
