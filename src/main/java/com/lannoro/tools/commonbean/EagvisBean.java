/*
 * Describes one connection candidate, with a type of TYPE_DIRECT or TYPE_WIFI_HOT, an address, a
 * name, a level and state values. The string fields start as empty strings and the int fields
 * start at 0 until set.
 */
package com.lannoro.tools.commonbean;

public class EagvisBean {
    public static final int TYPE_DIRECT = 1;// 直连
    public static final int TYPE_WIFI_HOT = 2;// wifi

    private int type;
    private String ipAddress = "";
    private String name = "";
    private int level;
    private String encrypt = "";
    private String macAddress = "";
    private int state;
    private String strState = "";
    private String nameExt = "";

    public String getEncrypt() {
        return encrypt;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getLevel() {
        return level;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getNameExt() {
        return nameExt;
    }

    public int getState() {
        return state;
    }

    public String getStrState() {
        return strState;
    }

    public int getType() {
        return type;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameExt(String nameExt) {
        this.nameExt = nameExt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two beans are equal when their names match, and otherwise only when they are the same
     * object. The argument must be a non-null EagvisBean whose name is non-null, because of the
     * cast and the equals call on getName().
     */
    @Override
    public boolean equals(Object o) {
        if(((EagvisBean)o).getName().equals(getName())){
            return true;
        }
        return super.equals(o);
    }
}
