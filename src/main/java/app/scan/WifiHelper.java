/*
 * Wraps the system WifiManager, taken from the application context. It builds and removes saved
 * network configurations, connects and disconnects, and reads the current SSID, IP and DHCP server
 * address. Scan handling takes two steps: scan() stores the latest results and saved
 * configurations in fields, and getSortedBeans turns the stored results into WifiInfoBean objects
 * ordered by level, so scan() must run first or an empty list comes back. Several lookups compare
 * saved SSIDs against the name wrapped in double quotes, the form in which configurations store
 * it.
 */
package app.scan;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi辅助类
 */

public class WifiHelper
{
    public WifiManager      wifiManager;
    /**
     * Filled only by scan(); null until then.
     */
    public List<ScanResult> scanResults;
    public List<WifiConfiguration> configuredNetworks;
    public WifiInfo connectionInfo;
    public WifiManager.WifiLock wifiLock;

    /**
     * connectionInfo is captured once here and refreshed only by getCurrentNetworkId; the other
     * getters query WifiManager afresh.
     */
    public WifiHelper(Context context)
    {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectionInfo = wifiManager.getConnectionInfo();
    }


    /**
     * Builds but does not save a configuration. A null security string makes the String switch
     * throw NullPointerException. Values without a case, including SECURITY_WPA_EAP and
     * SECURITY_IEEE8021X, get the default no-key setup.
     */
    public static WifiConfiguration createConfiguration(String ssid, String password, String security)
    {
        WifiConfiguration configuration = new WifiConfiguration();

        // The bit sets are cleared so that only the flags chosen for the security type below
        // remain set.
        configuration.allowedAuthAlgorithms.clear();
        configuration.allowedGroupCiphers.clear();
        configuration.allowedKeyManagement.clear();
        configuration.allowedPairwiseCiphers.clear();
        configuration.allowedProtocols.clear();

        // Configurations hold the SSID in double quotes, e.g. Home is stored as "Home" with the
        // quotes.
        configuration.SSID = "\"" + ssid + "\"";

        switch (security)
        {
            case SECURITY_WEP:
                configuration.hiddenSSID = true;
                configuration.wepKeys[0] = "\"" + password + "\"";
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                configuration.status = 2;
                configuration.wepTxKeyIndex = 0;
                break;

            // WPA and WPA2 share one setup that allows both the WPA and RSN protocols with TKIP
            // and CCMP ciphers.
            case SECURITY_WPA_PSK:
            case SECURITY_WPA2_PSK:
                configuration.hiddenSSID = true;
                configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                configuration.status = 2;
                configuration.preSharedKey = "\"" + password + "\"";
                break;

            case SECURITY_OPEN:
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                configuration.SSID = "\"" + ssid + "\"";
                configuration.preSharedKey = null;
                break;

            default:
                configuration.wepKeys[0] = "";
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                configuration.wepTxKeyIndex = 0;
                break;
        }

        return configuration;
    }


    /**
     * WIFI热点安全性.
     */
    public static final String   SECURITY_WPA2_PSK = "WPA2-PSK";
    public static final String   SECURITY_WPA_PSK  = "WPA-PSK";
    public static final String   SECURITY_WEP      = "WEP";
    public static final String   SECURITY_OPEN     = "OPEN";
    public static final String   SECURITY_WPA_EAP  = "WPA-EAP";
    public static final String   SECURITY_IEEE8021X  = "IEEE8021X";
    public static final String[] SECURITY_TYPES   = {SECURITY_WEP, SECURITY_WPA_PSK, SECURITY_WPA2_PSK, SECURITY_WPA_EAP, SECURITY_IEEE8021X};
    /**
     * Checks SECURITY_TYPES from the end, so later entries win: capabilities
     * "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" contain both PSK names and return WPA2-PSK. No match
     * gives SECURITY_OPEN.
     */
    public static String getScanResultSecurity(ScanResult scanResult)
    {
        String cap = scanResult.capabilities;
        for (int i = SECURITY_TYPES.length - 1; i >= 0; --i)
        {
            if (cap.contains(SECURITY_TYPES[i]))
            {
                return SECURITY_TYPES[i];
            }
        }

        return SECURITY_OPEN;
    }

    /**
     * Same lookup on the bean's encrypt text, which toBeans fills from capabilities; a null
     * encrypt throws NullPointerException.
     */
    public static String getBeanSecurity(WifiInfoBean bean)
    {
        String cap = bean.getEncrypt();
        for (int i = SECURITY_TYPES.length - 1; i >= 0; --i)
        {
            if (cap.contains(SECURITY_TYPES[i]))
            {
                return SECURITY_TYPES[i];
            }
        }

        return SECURITY_OPEN;
    }

    public static String intToIp(int i)
    {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    /**
     * Uses the magnitude of value, so -75 and 75 both give 75, which falls in the above-70 band.
     * The bands are above 100, 81 to 100, 61 to 80, 51 to 60, and 50 or less.
     */
    public static String signalLevelText(int value)
    {
        int ii = -1 * value;

        String level = "无信号";
        if (Math.abs(ii) > 100)
        {
            level = "无信号";
        }
        else if (Math.abs(ii) > 80)
        {
            level = "弱";
        }
        else if (Math.abs(ii) > 70)
        {
            level = "强";
        }
        else if (Math.abs(ii) > 60)
        {
            level = "强";
        }
        else if (Math.abs(ii) > 50)
        {
            level = "较强";
        }
        else
        {
            level = "极强";
        }

        return level;
    }

    /**
     * 根据rssi排序
     */
    public final List<WifiInfoBean> sortByLevel(List<WifiInfoBean> source)
    {
        // Sorts in place by comparing each position with every later one and swapping when the
        // earlier level is larger. This gives ascending order, e.g. levels -40, -80, -60 end as
        // -80, -60, -40. The same list object is returned, and null returns null.
        if (source == null)
        {
            return null;
        }
        for (int i = 0; i < source.size(); i++)
        {
            for (int j = i + 1; j < source.size(); j++)
            {
                if (source.get(i).getLevel() > source.get(j).getLevel())
                {//前面的数比后面大 交换位置
                    WifiInfoBean tiBean = source.get(i);
                    source.set(i, source.get(j));
                    source.set(j, tiBean);
                }
            }
        }

        return source;
    }

    /**
     * 重新扫描热点
     */
    public void scan()
    {
        // startScan only asks for a new scan; getScanResults returns the list the system holds at
        // this moment, which may come from an earlier scan.
        wifiManager.startScan();
        scanResults = wifiManager.getScanResults();
        configuredNetworks = wifiManager.getConfiguredNetworks();
    }


    /**
     * 扫描获取的热点转化为自定义结构表示
     */
    public List<WifiInfoBean> toBeans(List<ScanResult> scanResults)
    {
        List<WifiInfoBean> wifiInfoBeans = new ArrayList<>();
        // Null input gives an empty list; every bean is marked TYPE_SECONDARY and carries the
        // SSID, level and raw capabilities string.
        if (scanResults != null && scanResults.size() >= 0)
        {
            for (int i = 0; i < scanResults.size(); i++)
            {
                ScanResult scanResult = scanResults.get(i);
                WifiInfoBean wifiInfoBean = new WifiInfoBean();
                wifiInfoBean.setName(scanResult.SSID);
                wifiInfoBean.setLevel(scanResult.level);
                wifiInfoBean.setEncrypt(scanResult.capabilities);
                wifiInfoBean.setType(WifiInfoBean.TYPE_SECONDARY);

                wifiInfoBeans.add(wifiInfoBean);
            }
        }

        return wifiInfoBeans;
    }

    /**
     * 判断热点是否已经保存
     */
    public Boolean isSaved(String ssid)
    {
        // Matches only the quoted form, unlike findNetworkId, which strips quotes, and
        // forgetNetwork, which accepts both forms.
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        if (wifiConfigurations != null && wifiConfigurations.size() > 0)
        {
            for (WifiConfiguration wifiConfiguration : wifiConfigurations)
            {
                if (wifiConfiguration.SSID.equals("\"" + ssid + "\""))
                {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
        else
        {
            return Boolean.FALSE;
        }
    }

    public WifiConfiguration findConfiguration(String ssid)
    {
        // Returns the first saved configuration whose quoted SSID matches, or null when none match
        // or nothing is saved.
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        if (wifiConfigurations != null && wifiConfigurations.size() > 0)
        {
            for (WifiConfiguration wifiConfiguration : wifiConfigurations)
            {
                if (wifiConfiguration.SSID.equals("\"" + ssid + "\""))
                {
                    return wifiConfiguration;
                }
            }
        }

        return null;
    }

    public void addAndEnable(WifiConfiguration wcg)
    {
        // enableNetwork with true also disables the other saved networks, so the system connects
        // to this one.
        int wcgID = wifiManager.addNetwork(wcg);
        wifiManager.enableNetwork(wcgID, true);
    }

    /**
     * 如果想建立的连接在过去已经存在了，把它提取出来，否则建立一个新的连接。
     *
     * @param ssid
     * @param password
     * @param security
     */
    public void connect(String ssid, String password, String security)
    {
        // An existing saved network is reused as is, so password and security are used only when
        // no saved entry has this SSID.
        int netId = findNetworkId(ssid);

        if (netId < 0)
        {
            netId = wifiManager.addNetwork(createConfiguration(ssid, password, security));
        }

        enableNetwork(netId);
    }


    /**
     *
     * @param name
     * @param password
     * @param Type 1 = 没有密码；2 = 用WEP； 3 = 用WPA
     */
    public WifiConfiguration buildConfiguration(String name, String password, int Type)
    {
        WifiConfiguration wifiConfig = new WifiConfiguration();

        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + name + "\"";

        // A saved network of the same name is removed before the new configuration is returned;
        // the new one is not added by this method.
        WifiConfiguration tempConfig = findConfiguration(name);
        if (tempConfig != null)
        {
            wifiManager.removeNetwork(tempConfig.networkId);
        }

         // Type values other than 1, 2 or 3 leave only the quoted SSID, with all bit sets empty.
         if (Type == 1) //WIFICIPHER_NOPASS
          {
              wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
              wifiConfig.SSID = "\"" + name + "\"";
              wifiConfig.preSharedKey = null;

         }

         if (Type == 2) //WIFICIPHER_WEP
          {
              wifiConfig.hiddenSSID = true;
              wifiConfig.wepKeys[0] = "\"" + password + "\"";
              wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
              wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
              wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
              wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
              wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
              wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
              wifiConfig.wepTxKeyIndex = 0;
          }

         if (Type == 3) //WIFICIPHER_WPA
          {
              wifiConfig.preSharedKey = "\"" + password + "\"";
              wifiConfig.hiddenSSID = true;
              wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
              wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
              wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
              wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
              wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
              wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
              wifiConfig.status = WifiConfiguration.Status.ENABLED;

          }

    return wifiConfig;
    }


    public void disconnectNetwork(int netId)
    {
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    /**
     * 连接热点
     *
     * @param netId 热点ID
     */
    public void enableNetwork(int netId)
    {
        wifiManager.enableNetwork(netId, true);
    }

    //获取DHCP服务器IP，比如：192.168.1.1
    public String getGatewayIp()
    {
        // Reads the DHCP server address, not DhcpInfo.gateway; when getDhcpInfo returns null, the
        // literal fallback is returned.
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null)
        {
            String route = intToIp(dhcpInfo.serverAddress);

            return route;
        }
        else
        {
            return "192.168.43.1";
        }
    }

    /**
     * 判断是否连接的eagvis
     */
    public boolean isEagvisConnected()
    {
        // getSSID returns the name in quotes, so contains finds the marker regardless of the
        // quotes; an empty or null SSID gives false.
        String ssid = wifiManager.getConnectionInfo().getSSID();
        return !TextUtils.isEmpty(ssid) && ssid.contains("Eagvis");
    }

    public Boolean isWifiEnabled()
    {
        return wifiManager.isWifiEnabled();
    }

    public WifiInfo getConnectionInfo2()
    {
        WifiInfo wi = wifiManager.getConnectionInfo();
        return wi;
    }

    public String getLocalIp()
    {
        WifiInfo wi = wifiManager.getConnectionInfo();
        int ip = wi.getIpAddress();
        return intToIp(ip);
    }

    /**
     * WiFi未启用时打开WiFi
     */
    public void enableWifi()
    {
        if (!wifiManager.isWifiEnabled())
        {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * 删除热点，没有已保存的热点时返回true
     *
     * @param ssid
     */
    public boolean forgetNetwork(String ssid)
    {
        // Removes only the first saved entry matching the quoted or raw SSID and returns true; a
        // non-empty list without a match returns false.
        List<WifiConfiguration> tempConfigs = wifiManager.getConfiguredNetworks();
        if (tempConfigs != null && tempConfigs.size() > 0)
        {
            for (WifiConfiguration config : tempConfigs)
            {
                if (config.SSID.equals("\"" + ssid + "\"") || config.SSID.equals(ssid))
                {
                    wifiManager.disableNetwork(config.networkId);
                    wifiManager.removeNetwork(config.networkId);
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public int getCurrentNetworkId()
    {
        // Also refreshes the connectionInfo field; a null connection info gives 0.
        connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null)
        {
            return 0;
        }

        return connectionInfo.getNetworkId();
    }

    public int findNetworkId(String homeSSID)
    {
        List<WifiConfiguration> tempConfigs = wifiManager.getConfiguredNetworks();
        if (tempConfigs != null && tempConfigs.size() > 0)
        {
            for (int i = 0; i < tempConfigs.size(); ++i)
            {
                WifiConfiguration cur = tempConfigs.get(i);
                // Quotes are stripped from the saved SSID before comparing, so homeSSID must be
                // the plain name; -1 means no saved match.
                if (cur.SSID.replace("\"", "").equals(homeSSID))
                {
                    return cur.networkId;
                }
            }
        }

        return -1;
    }

    public List<WifiInfoBean> getSortedBeans()
    {
        // Reads the fields filled by scan(); without a prior scan() the result is an empty list.
        return sortByLevel(toBeans(scanResults));
    }

    public int getSignalLevel(ScanResult scanResult)
    {
        // Maps the RSSI onto 4 buckets, giving 0 to 3.
        return WifiManager.calculateSignalLevel(scanResult.level, 4);
    }

    public int getBeanSignalLevel(WifiInfoBean bean)
    {
        return WifiManager.calculateSignalLevel(bean.getLevel(), 4);
    }


    //名字为“Eagvis-”加一个字符的热点优先级最高，其次是其它以“Eagvis-”开头的热点，最后是其它热点。
    public List<WifiInfoBean> sortByPrefix(List<WifiInfoBean> wifiInfoBeans)
    {

        // For names Home, Eagvis-AB, Eagvis-A the result is Eagvis-A, Eagvis-AB, Home. Entries
        // with empty names are dropped, and a name of exactly the seven-character prefix counts as
        // other. Order inside each group is kept, and null input gives an empty list.
        List<WifiInfoBean> result = new ArrayList<>();


        if (wifiInfoBeans != null && wifiInfoBeans.size() >= 0)
        {
            List<WifiInfoBean> eagvisPrefixBeans = new ArrayList<>();
            List<WifiInfoBean> eagvisFriendBeans = new ArrayList<>();
            List<WifiInfoBean> otherBeans        = new ArrayList<>();

            for (int i = 0; i < wifiInfoBeans.size(); i++)
            {
                WifiInfoBean wifiInfoBean = wifiInfoBeans.get(i);
                String name = wifiInfoBean.getName();

                if (TextUtils.isEmpty(name))
                {
                    continue;
                }

                if (name.length() > 7 && name.substring(0, 7).equals("Eagvis-"))
                {
                    if(name.length()==8) //SSID名字为8位(Eagvis-X)
                        eagvisPrefixBeans.add(wifiInfoBean);
                    else
                        eagvisFriendBeans.add(wifiInfoBean);

                }
                else
                {
                    otherBeans.add(wifiInfoBean);
                }

            }
            result.addAll(result.size(),eagvisPrefixBeans);
            result.addAll(result.size(),eagvisFriendBeans);
            result.addAll(result.size(),otherBeans);
        }

        return result;
    }


    public String getCurrentSsid()
    {
        if (wifiManager.getConnectionInfo().getSSID() != null)
        {
            if (wifiManager.getConnectionInfo().getSSID().equals("<unknown ssid>"))
            {
                return null;
            }
            // A quoted name, e.g. "Home" in quotes, is returned without its quotes, and an
            // unquoted name is returned as is. Any SSID of 3 or fewer characters, such as a quoted
            // single character, gives null.
            int mwifissid = wifiManager.getConnectionInfo().getSSID().length();
            if (mwifissid > 3)
            {
                if (!wifiManager.getConnectionInfo().getSSID().equalsIgnoreCase("\"" + wifiManager.getConnectionInfo().getSSID().substring(1, mwifissid - 1) + "\""))
                {
                    return wifiManager.getConnectionInfo().getSSID();
                }
                else
                {
                    return wifiManager.getConnectionInfo().getSSID().substring(1, mwifissid - 1);
                }

            }
        }
        return null;
    }

}
