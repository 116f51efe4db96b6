/*
 * Serializable data holder for position records. PositionBean wraps a list of AnyType entries.
 * Each entry holds string fields (uniqueidentifier, updatetime, uuid, version) and a nested Json
 * object with an address, coordinates, distance, speed, a stop flag and a time value. The classes
 * only store and return values, with no checks. Every field stays null, 0 or false until its
 * setter runs.
 */
package com.lannoro.tools.networkinterface;

import java.io.Serializable;
import java.util.List;

public class PositionBean implements Serializable {

    /**
     * Null until setAnyType runs. The setter keeps the given list reference rather than a copy.
     */
    private List<AnyType> anyType;

    public List<AnyType> getAnyType() {
        return anyType;
    }

    public void setAnyType(List<AnyType> anyType) {
        this.anyType = anyType;
    }

    /**
     * Static nested, so instances can be created without a PositionBean.
     */
    public static class AnyType implements Serializable {

        /**
         * Null until setJson runs.
         */
        private Json json;
        private String uniqueidentifier;
        /**
         * Kept as a string; nothing here parses it.
         */
        private String updatetime;
        private String uuid;
        private String version;

        public Json getJson() {
            return json;
        }

        public String getUniqueidentifier() {
            return uniqueidentifier;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUuid() {
            return uuid;
        }

        public String getVersion() {
            return version;
        }

        public void setJson(Json json) {
            this.json = json;
        }

        public void setUniqueidentifier(String uniqueidentifier) {
            this.uniqueidentifier = uniqueidentifier;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Static nested holder for the detail values of one AnyType entry.
         */
        public static class Json implements Serializable {

            private String address;
            private double distance;
            /**
             * The getter for this field is isIsInitialize, following the bean rule of "is" plus
             * the capitalised field name.
             */
            private boolean isInitialize;
            /**
             * An int, not a boolean; no range is enforced.
             */
            private int isStop;
            /**
             * Latitude and longitude default to 0.0, so an unset position cannot be told apart
             * from 0,0.
             */
            private double latitude;
            private double longitude;
            private double speedD;
            /**
             * An int with no unit fixed in this class.
             */
            private int timeConsuming;

            public String getAddress() {
                return address;
            }

            public double getDistance() {
                return distance;
            }

            public int getIsStop() {
                return isStop;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getSpeedD() {
                return speedD;
            }

            public int getTimeConsuming() {
                return timeConsuming;
            }

            /**
             * Named by the boolean-getter convention applied to the field isInitialize.
             */
            public boolean isIsInitialize() {
                return isInitialize;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setIsInitialize(boolean isInitialize) {
                this.isInitialize = isInitialize;
            }

            public void setIsStop(int isStop) {
                this.isStop = isStop;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setSpeedD(double speedD) {
                this.speedD = speedD;
            }

            public void setTimeConsuming(int timeConsuming) {
                this.timeConsuming = timeConsuming;
            }
        }
    }
}
