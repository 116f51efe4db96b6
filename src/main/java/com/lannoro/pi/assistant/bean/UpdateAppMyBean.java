/*
 * Serializable holder for a version-check response: a code, a message and a nested VersionMapping
 * that describes the candidate release. UpdateCallbackMy and UpdateAppHttpUtil fill it from JSON.
 * After a download, only the VersionMapping is saved to shared preferences, and UpdateApkUtils
 * reads it back, which is why both classes implement Serializable.
 */
package com.lannoro.pi.assistant.bean;

import java.io.Serializable;

/**
 * @Description: 版本升级接口
 */

public class UpdateAppMyBean implements Serializable {

    private String respCode;
    private String respMsg;
    /**
     * Null when the response has no mapping; the callers check for it before use.
     */
    private VersionMapping versionMapping;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public VersionMapping getVersionMapping() {
        return versionMapping;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setVersionMapping(VersionMapping versionMapping) {
        this.versionMapping = versionMapping;
    }

    /**
     * Release details; this object alone is cached under the "VersionMapping" key.
     */
    public static class VersionMapping implements Serializable {

        private String packageName;
        private int oldVersionCode;
        /**
         * Compared with the installed versionCode; an update is offered only when this is strictly
         * greater.
         */
        private int newVersionCode;
        private String description;
        /**
         * Set by UpdateAppHttpUtil.download to path + "/" + fileName; UpdateApkUtils checks that
         * this file exists before offering the install.
         */
        private String downPathApk;//下载apk的地址path
        /**
         * True unless set otherwise; UpdateCallbackMy passes it to setConstraint as the
         * forced-update flag.
         */
        private boolean NeedToUpdate = true;
        /**
         * Handed to the update library as the APK download URL.
         */
        private String downloadUrl;
        private String uuid;

        public String getPackageName() {
            return packageName;
        }

        public int getOldVersionCode() {
            return oldVersionCode;
        }

        public int getNewVersionCode() {
            return newVersionCode;
        }

        public String getDescription() {
            return description;
        }

        public boolean isNeedToUpdate() {
            return NeedToUpdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUuid() {
            return uuid;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setOldVersionCode(int oldVersionCode) {
            this.oldVersionCode = oldVersionCode;
        }

        public void setNewVersionCode(int newVersionCode) {
            this.newVersionCode = newVersionCode;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNeedToUpdate(boolean NeedToUpdate) {
            this.NeedToUpdate = NeedToUpdate;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDownPathApk() {
            return downPathApk;
        }

        public void setDownPathApk(String downPathApk) {
            this.downPathApk = downPathApk;
        }
    }
}
