/*
 * Models a response with a code, a message and a list of AnyType app entries, each giving an app's
 * name, package, version and size fields. Both the outer class and the nested AnyType implement
 * Serializable, so a whole response can be serialized when the List implementation it holds is
 * serializable too. The fields have no defaults, so each stays null, 0 or false until its setter
 * runs.
 */
package com.lannoro.tools.commonbean;

import java.io.Serializable;
import java.util.List;

public class OwnerAppEntity implements Serializable {

    private String respCode;
    private String respMsg;
    /**
     * Stays null until setAnyType is called, so callers must check for null before iterating.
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
     * One app entry. versionCode is an int while upVersionCode is a String, so comparing the two
     * needs an explicit parse; size is also kept as text.
     */
    public static class AnyType implements Serializable {

        private String appName;
        private boolean commmon;
        private int operation;
        private String packageName;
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

        /**
         * Follows the JavaBean rule of an is-prefix for a boolean getter, so bean tools pair it
         * with setCommmon.
         */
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
