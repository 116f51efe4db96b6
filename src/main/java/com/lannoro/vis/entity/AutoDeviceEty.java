/*
 * Holds a device record with position, owner, connection mode, plate number, image link, WLAN
 * address, model, brand, Wi-Fi signal, distance and a GPS record, on top of the base device fields
 * it extends. Each field has a plain getter and setter pair, and no method checks ranges or nulls.
 * Within this class only setImageUrl changes its input, by trimming it.
 */
package com.lannoro.vis.entity;

import com.lannoro.vis.common.EagvisEnum;

/**
 * 描述：设备信息实体类
 */
public class AutoDeviceEty extends DeviceEntity
{
    /**
     * String fields given "" here (position, ownerNick, wlanIp, settingName, marksName) read as
     * empty rather than null until set, but their setters still store a null passed in.
     */
    private String position = "";  //位置
    /**
     * Boxed Double, so longitude and latitude stay null until set, unlike distance, which starts
     * at 0.0; unboxing an unset one throws NullPointerException.
     */
    private Double longitude; //经度
    private Double latitude;  //纬度
    private String ownerNick = "";  //所有者昵称
    /**
     * Primitive int, so an owner id that was never set reads as 0.
     */
    private int ownerUid;  //所有者用户id
    /**
     * Null until setConnectionMode is called.
     */
    private EagvisEnum.ConnectionMode connectionMode; //连接方式
    private String number; //车牌号
    private String imageUrl; //图片链接
    private String wlanIp = ""; //IpAddress
    private String settingName ="";
    /**
     * Capitalised field name, which is why setModel can assign it without this.; the same holds
     * for WifiSignal and setWifiSignal.
     */
    private String Model; //车型
    private String marksName = "";  //车品牌
    private int WifiSignal = 0; //Wifi signal
    private Double distance = 0.0;
    /**
     * Kept apart from the latitude, longitude and distance fields above; no setter copies values
     * between them, so the two can disagree.
     */
    private GpsInfEntity gpsInformation;

    public EagvisEnum.ConnectionMode getConnectionMode()
    {
        return connectionMode;
    }
    public Double getDistance()
    {
        return distance;
    }
    public GpsInfEntity getGpsInformation()
    {
        return gpsInformation;
    }
    public String getImageUrl()
    {
        return imageUrl;
    }
    public Double getLatitude()
    {
        return latitude;
    }
    public Double getLongitude()
    {
        return longitude;
    }
    public String getMarksName()
    {
        return marksName;
    }
    public String getModel()
    {
        return Model;
    }
    public String getNumber()
    {
        return number;
    }
    public String getOwnerNick()
    {
        return ownerNick;
    }
    public int getOwnerUid()
    {
        return ownerUid;
    }
    public String getPosition()
    {
        return position;
    }
    public String getSettingName()
    {
        return settingName;
    }
    public int getWifiSignal()
    {
        return WifiSignal;
    }
    public String getWlanIp()
    {
        return wlanIp;
    }
    public void setConnectionMode(EagvisEnum.ConnectionMode connectionMode)
    {
        this.connectionMode = connectionMode;
    }
    public void setDistance(Double distance)
    {
        this.distance = distance;
    }
    public void setGpsInformation(GpsInfEntity gpsInformation)
    {
        this.gpsInformation = gpsInformation;
    }
    public void setImageUrl(String imageUrl)
    {
        // Trims surrounding whitespace, so " a.png " is stored as "a.png"; null is stored as null
        // rather than throwing.
        this.imageUrl = imageUrl == null ? null : imageUrl.trim();
    }
    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }
    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }
    public void setMarksName(String marksName)
    {
        this.marksName = marksName;
    }
    public void setModel(String model)
    {
        Model = model;
    }
    public void setNumber(String number)
    {
        this.number = number;
    }
    public void setOwnerNick(String ownerNick)
    {
        this.ownerNick = ownerNick;
    }
    public void setOwnerUid(int ownerUid)
    {
        this.ownerUid = ownerUid;
    }
    public void setPosition(String position)
    {
        this.position = position;
    }
    public void setSettingName(String settingName)
    {
        this.settingName = settingName;
    }
    public void setWifiSignal(int wifiSignal)
    {
        WifiSignal = wifiSignal;
    }
    public void setWlanIp(String wlanIp)
    {
        this.wlanIp = wlanIp;
    } 
}
