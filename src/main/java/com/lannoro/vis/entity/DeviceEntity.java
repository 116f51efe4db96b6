/*
 * Base device record with id, manufacturer, brand, alias and production date, extended by
 * AutoDeviceEty and Serializable so instances can go through Java serialization.
 */
package com.lannoro.vis.entity;

import java.io.Serializable;
import java.util.Date;

public class DeviceEntity implements Serializable
{
    private String id;
    private String manufacturer; // 所属生产商
    private String brand; // 品牌
    private String alias; // 设备名称
    /**
     * getProductionDate returns this same mutable Date object, so a caller changing it changes the
     * record.
     */
    private Date productionDate; // 生产日期

    public String getAlias()
    {
        return alias;
    }
    
    public String getBrand()
    {
        return brand;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getManufacturer()
    {
        return manufacturer;
    }
    
    public Date getProductionDate()
    {
        return productionDate;
    }
    
    public void setAlias(String alias)
    {
        // Alias and id are trimmed, and null stays null, while brand and manufacturer are stored
        // exactly as given.
        this.alias = alias == null ? null : alias.trim();
    }
    
    public void setBrand(String brand)
    {
        this.brand = brand;
    }
    
    public void setId(String id)
    {
        this.id = id == null ? null : id.trim();
    }
    
    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }
    
    public void setProductionDate(Date productionDate)
    {
        this.productionDate = productionDate;
    }
    
}
