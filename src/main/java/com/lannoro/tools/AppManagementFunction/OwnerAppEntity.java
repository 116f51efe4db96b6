/*
 * A serializable data holder for a response that carries a code, a message and a list of app
 * records. Each AnyType entry describes one app: its name, package, size, version fields, uuid, an
 * int operation code and a boolean flag. There are only plain getters and setters with no
 * validation, so fields stay null, zero or false until they are set.
 */
package com.lannoro.tools.AppManagementFunction;

import java.io.Serializable;
import java.util.List;

public class OwnerAppEntity implements Serializable {

    private String respCode;
    private String respMsg;
    /**
     * May be null if never set, so callers should check before iterating.
     */
    private List<AnyType> anyType;

    public List<AnyType> getAnyType() {
        return anyType;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setAnyType(List<AnyType> anyType) {
        this.anyType = anyType;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * Static nested, so it can be built without an outer instance; it must be Serializable because
     * the list of them is serialized along with the outer entity.
     */
    public static class AnyType implements Serializable {

        private String appName;
        /**
         * The triple-m spelling carries into the accessor names isCommmon and setCommmon, so
         * renaming the field also changes those accessors and any name-based mapping that relies
         * on them.
         */
        private boolean commmon;
        private int operation;
        private String packageName;
        /**
         * size and upVersionCode are strings while versionCode is an int, so comparing
         * upVersionCode with versionCode numerically needs parsing first.
         */
        private String size;
        private String upVersionCode;
        private String uuid;
        private int versionCode;
        private String versionName;

        public String getAppName() {
            return appName;
        }

        public int getOperation() {
            return operation;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getSize() {
            return size;
        }

        public String getUpVersionCode() {
            return upVersionCode;
        }

        public String getUuid() {
            return uuid;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isCommmon() {
            return commmon;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setCommmon(boolean commmon) {
            this.commmon = commmon;
        }

        public void setOperation(int operation) {
            this.operation = operation;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setUpVersionCode(String upVersionCode) {
            this.upVersionCode = upVersionCode;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
