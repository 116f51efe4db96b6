/*
 * Plain holder for one hotspot's SSID, signal level, capabilities text and display fields, with
 * identity based on the SSID alone. equals is true when the other object is a WifiInfoBean with a
 * non-null name equal to this one's; otherwise it falls back to Object identity. hashCode uses the
 * same name, so hash-based collections treat beans with the same SSID as one entry.
 */
package app.scan;

/**
 * 包含WIFI信息的结构体
 */

public class WifiInfoBean
{

    /******************************wifi 属性定义段***************************/
    /**
     * 类型
     */
    public  static final int TYPE_PRIMARY = 1;
    /**
     * toBeans marks every scanned hotspot with TYPE_SECONDARY.
     */
    public  static final int TYPE_SECONDARY = 2;
    public int type;



    /**
     * 热点名字
     */
    public String name;
    /**
     * 附加名字
     */
    public String nameExt;

    /**
     * 信号强度值
     */
    public int    level;

    /**
     * 状态
     */
    public int    state;
    public String strState;

    /**
     * 加密 比如 wpa wpa2
     */
    public String encrypt;

    /**
     * 地址
     */
    public String address;

    public String getEagvisIp() {
        return eagvisIp;
    }

    public void setEagvisIp(String eagvisIp) {
        this.eagvisIp = eagvisIp;
    }

    public String eagvisIp;
    /******************************wifi 属性定义段***************************/

    public String getAddress()
    {
        return address;
    }

    public String getEncrypt()
    {
        return encrypt;
    }

    public int getLevel()
    {
        return level;
    }

    public String getName()
    {
        return name;
    }

    public String getNameExt()
    {
        return nameExt;
    }

    public int getState()
    {
        return state;
    }

    public String getStrState()
    {
        return strState;
    }

    public int getType()
    {
        return type;
    }

    @Override
    public boolean equals(Object o)
    {
        // Beans with null names are equal only to themselves, though all of them share hash code
        // 0. A null this.name with a non-null other name also falls back to identity.
        if (o instanceof WifiInfoBean && ((WifiInfoBean) o).getName() != null
                && ((WifiInfoBean) o).getName().equals(this.getName()))
        {
            return true;
        }

        return super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return getName() == null ? 0 : getName().hashCode();
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setEncrypt(String encrypt)
    {
        this.encrypt = encrypt;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNameExt(String nameExt)
    {
        this.nameExt = nameExt;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public void setStrState(String strState)
    {
        this.strState = strState;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
