/*
 * Holds one GPS reading: address, coordinates, distance, speed, update time as text, an elapsed
 * time, a stop value and an initialised flag. It is Serializable, so it can travel inside a
 * serialised AutoDeviceEty.
 */
package com.lannoro.vis.entity;

import java.io.Serializable;

/**
 * 描述：GPS信息实体类
 */
public class GpsInfEntity implements Serializable {
    private String address;
    /**
     * Read through isInitialize() and written through setInitialize(), not a getter and setter
     * named after the field.
     */
    private boolean isInitialize;
    /**
     * Primitive doubles start at 0.0, so an unset distance, position or speed reads as 0 and looks
     * the same as a real zero reading.
     */
    private double distance;
    private double latitude;
    private double longitude;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String updateTime;
    /**
     * Boxed Integer, so timeConsuming and isStop are null until set, and assigning an unset getter
     * result to an int throws NullPointerException.
     */
    private Integer timeConsuming;
    private Integer isStop;
    private double speedD;
    
    public String getAddress()
    {
        return address;
    }
    
    public double getDistance()
    {
        return distance;
    }
    
    public Integer getIsStop()
    {
        return isStop;
    }
    
    public double getLatitude()
    {
        return latitude;
    }
    
    public double getLongitude()
    {
        return longitude;
    }
    
    public double getSpeedD()
    {
        return speedD;
    }
    
    public Integer getTimeConsuming()
    {
        return timeConsuming;
    }
    
    public String getUpdateTime()
    {
        return updateTime;
    }
    
    public boolean isInitialize()
    {
        return isInitialize;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    
    public void setDistance(double distance)
    {
        this.distance = distance;
    }
    
    public void setInitialize(boolean isInitialize)
    {
        this.isInitialize = isInitialize;
    }
    
    public void setIsStop(Integer isStop)
    {
        this.isStop = isStop;
    }
    
    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }
    
    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }
    
    public void setSpeedD(double speedD)
    {
        this.speedD = speedD;
    }
    
    public void setTimeConsuming(Integer timeConsuming)
    {
        this.timeConsuming = timeConsuming;
    }
    
    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }
}
