/*
 * Holds seven text attributes of a car. Every field ends in "_", so EagEntity.toJsonObject writes
 * them under keys such as deviceId, number and madeYear.
 */
package com.lannoro.foundation.entity;

public final class CarEntity extends EagEntity {

    private String deviceId_;

    private String number_;

    private String madeFactory_;

    private String model_;

    private String setupStore_;

    /**
     * series_ is read and written through getType and setType, so its JSON key is "series" even
     * though the accessors say Type.
     */
    private String series_;

    /**
     * madeYear_ is plain text, so no parsing or range check applies to it.
     */
    private String madeYear_;

    public String getDeviceId() {
        return deviceId_;
    }

    public String getMadeFactory() {
        return madeFactory_;
    }

    public String getMadeYear() {
        return madeYear_;
    }

    public String getModel() {
        return model_;
    }

    public String getNumber() {
        return number_;
    }

    public String getSetupStore() {
        return setupStore_;
    }

    public String getType() {
        return series_;
    }

    public void setDeviceId(String deviceId) {
        deviceId_ = deviceId;
    }

    public void setMadeFactory(String madeFactory) {
        madeFactory_ = madeFactory;
    }

    public void setMadeYear(String madeYear) {
        madeYear_ = madeYear;
    }

    public void setModel(String model) {
        model_ = model;
    }

    public void setNumber(String number) {
        number_ = number;
    }

    public void setSetupStore(String setupStore) {
        setupStore_ = setupStore;
    }

    public void setType(String type) {
        series_ = type;
    }
}
