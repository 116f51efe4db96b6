package com.lannoro.foundation.util.share;

/**
 * One item of the share queue ("sync package") kept by SyncPackage: when it was added (date, also
 * its identity), its type (1 file, 2 map link, 3 web address), its url or path, and for a place its
 * name and coordinates. isSelect is the list's check mark.
 */
public class Entity {
    public long date;
    public int type;
    public String url;
    public String name;
    public String latitude;
    public String longitude;
    public boolean isSelect;

    public Entity() {
    }

    public Entity(long date, int type, String url, String name, String latitude, String longitude) {
        this.date = date;
        this.type = type;
        this.url = url;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }

    /** Items are the same when added at the same time. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Entity && ((Entity) o).date == date;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(date);
    }
}
