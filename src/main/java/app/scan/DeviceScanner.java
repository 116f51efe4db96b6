/*
 * Finds car devices in two ways, chosen by scanMode: a local-network or hotspot scan run through
 * ScanHenry, and a server query sent through MqClient. start resets shared state and posts
 * scanRunnable. LAN results arrive through scanListener and server results through
 * onlineAutoDevices, and both land in the devices map keyed by device id. Status changes become
 * handler messages 0 to 3, which handleMessage turns into localized text for the ScanCallback.
 * When a scan completes, the device map follows. context, callback, scanMode, connectionType and
 * ssid are shared fields the handler reads, so start must set them first.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.lannoro.connectclient.R;
import com.lannoro.mq.MqClient;
import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.mq.entity.MqClientEntity;
import com.lannoro.mq.entity.NearClientEntity;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.EagLog;

import app.util.IndexedMap;
import holder.EagVisHolder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 以下所有扫描实现总控类
 */
public class DeviceScanner implements MqClient.MessageListener {
    // 1: 仅局域网/热点扫描, 2: 仅服务器查询, 其他: 两者都做
    public int scanMode = 1;

    /**
     * Reads the hotspot state through reflection by calling WifiManager's getWifiApState and
     * comparing the result with the WIFI_AP_STATE_ENABLED value read from the same class. A
     * missing method or field, an access failure or an exception inside the call is printed and
     * gives false. Any state other than the enabled one also gives false.
     */
    public static boolean isWifiApEnabled(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            Method method = manager.getClass().getDeclaredMethod("getWifiApState");
            int state = (int) method.invoke(manager);
            Field field = manager.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            int value = (int) field.get(manager);
            /**
             * Interpret wifi ap state code as enabled.
             */
            if (state == value) {
                return true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

            return false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();

            return false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();

            return false;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();

            return false;
        }

        return false;
    }

    /**
     * 连接类型
     * WIFI:局域网内扫描
     * AP:热点
     */
    public enum ConnectionType {
        WIFI, AP, NONE
    }

    /**
     * Holds the last SSID shown to the user. Message 0 sets it from WifiInfo, and in the hotspot
     * no-results case it may be replaced by the hotspot configuration's SSID.
     */
    public String ssid;
    public Context context;
    public ScanCallback callback;
    /**
     * Written only by checkWifiState, and read by message 1 to pick the no-results text. In mode 2
     * start skips checkWifiState, so the field keeps its previous value.
     */
    public ConnectionType connectionType = ConnectionType.NONE;
    public PowerManager.WakeLock wakeLock;

    /**
     * Keyed by device id. It is emptied by start and by each scanRunnable run. The same instance
     * goes to callback.onDevicesFound, so the receiver sees later changes. volatile covers only
     * the reference, not the map's contents.
     */
    public volatile IndexedMap<String, AutoDeviceEty> devices = new IndexedMap.IndexedHashMap<>();

    public static DeviceScanner instance;
    public AutoDeviceEty currentDevice;

    /**
     * Creates the instance lazily. The handler field binds to the calling thread's Looper at that
     * moment, so the first call must come from a thread that has one, such as the main thread.
     */
    public static DeviceScanner getInstance() {
        if (instance == null)
            instance = new DeviceScanner();
        return instance;
    }

    public final void clearDevices() {
        if (devices != null) {
            devices.clear();
        }
    }

    /**
     * @param context
     * @param scanMode 扫描模式
     * @param callback 扫描回调
     */
    public void start(Context context, int scanMode, ScanCallback callback) {
        this.context = context;
        this.callback = callback;
        this.scanMode = scanMode;
        clearDevices();
        releaseWakeLock();
        stopScan();
        if (scanMode == 1) {
            checkWifiState();
            handler.post(scanRunnable);
        } else if (scanMode == 2) {
            registerMqListener();
            handler.post(scanRunnable);
        } else {
            registerMqListener();
            checkWifiState();
            handler.post(scanRunnable);
        }
    }

    @Override
    public void onAllMobileClients(List<MqClientEntity> mobiles) {
        if (callback != null) {
            callback.onMobileClients(mobiles);
        }
    }

    @Override
    public void onReceiveMessages(CommunicationMsgEntity cmnEntity) {
        if (callback != null)
            callback.onReceiveMessages(cmnEntity);
    }

    @Override
    public void onlineAutoDevices(List<NearClientEntity> nearClients) {
        for (NearClientEntity entity : nearClients) {
            AutoDeviceEty ety = new AutoDeviceEty();
            ety.setId(entity.getDeviceId());
            ety.setDistance(entity.getDistance());
            ety.setLatitude(Double.parseDouble(entity.getLatitude()));
            ety.setLongitude(Double.parseDouble(entity.getLongitude()));
            ety.setImageUrl(entity.getPhotoUrl());
            ety.setSettingName(entity.getNickName());
            ety.setAlias(entity.getNickName());
            ety.setConnectionMode(EagvisEnum.ConnectionMode.INTERNET);
            devices.put(ety.getId(), ety);
        }
        if (callback != null) {
            callback.onDevicesFound(devices);
        }
    }

    /**
     * Runs on the creating thread and maps 0 to scan started, 1 to results ready, 2 to progress
     * with a percentage string in obj, and 3 to neither Wi-Fi nor hotspot. For 0, 2 and 3, every
     * mode other than 1 shows the same nearby-scan text.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:

                    // WifiInfo reports this literal when no network is associated, so it selects
                    // the not-connected text instead of an SSID.
                    if (scanMode == 1) {
                        WifiInfo wifiInfo = new WifiHelper(context).getConnectionInfo2();
                        ssid = wifiInfo.getSSID();
                        if ("<unknown ssid>".equals(ssid)) {
                            EagLog.i("ScanLuo", "状态：未连接");
                            if (callback != null) {
                                callback.showMessage(context.getString(R.string.not_connected));
                            }
                        } else {
                            EagLog.i("ScanLuo", "状态：WIFI-正在扫描" + ssid + " " + context.getString(R.string.letter_car_under) + "...");
                            if (callback != null) {
                                callback.showMessage(context.getString(R.string.scanning) + ssid + " " + context.getString(R.string.letter_car_under) + "...");
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.showMessage(context.getString(R.string.scanning_nearby) + "...");
                        }
                    }

                    break;

                case 1:

                    int size = 0;
                    if (devices != null && devices.size() >= 1) {
                        size = devices.size();
                    }

                    if (scanMode == 1) {
                        if (size > 0) {
                            EagLog.i("ScanLuo", "状态：当前 WIFI 网内发现" + devices.size() + "个鹰信车载。");
                            if (callback != null) {
                                callback.showMessage(context.getString(R.string.current_network) + devices.size() + context.getString(R.string.letter_car));
                            }
                        } else {
                            // With no results, the text depends on the connection type found by
                            // checkWifiState. For NONE nothing is shown here, because message 3
                            // has already reported it.
                            if (connectionType.equals(ConnectionType.WIFI)) {
                                EagLog.i("ScanLuo", "状态：当前 WIFI 网内没有发现鹰信车载");
                                if (callback != null) {
                                    callback.showMessage(context.getString(R.string.no_current_network));
                                }
                            } else if (connectionType.equals(ConnectionType.AP)) {
                                // 获取热点的SSID
                                try {
                                    // Reads the hotspot SSID through the hidden
                                    // getWifiApConfiguration method. If that returns null, ssid
                                    // keeps the value read in message 0. Reflection failures are
                                    // printed and only skip the scanning text.
                                    WifiManager wifiManager = (WifiManager) context
                                            .getSystemService(Context.WIFI_SERVICE);
                                    Method method = wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration");
                                    WifiConfiguration wifiConfig = (WifiConfiguration) method.invoke(wifiManager);
                                    if (wifiConfig != null) {
                                        ssid = wifiConfig.SSID;
                                    }
                                    if ("<unknown ssid>".equals(ssid)) {
                                        EagLog.i("ScanLuo", "状态：未连接");
                                        if (callback != null) {
                                            callback.showMessage(context.getString(R.string.not_connected));
                                        }
                                    } else {
                                        EagLog.i("ScanLuo", "状态：热点-正在扫描" + ssid + " 下的鹰信车载...");
                                        if (callback != null) {
                                            callback.showMessage(context.getString(R.string.scanning) + ssid + " " + context.getString(R.string.letter_car_under) + "...");
                                        }
                                    }
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                // Shown after the try in every outcome, so it follows the scanning
                                // text.
                                EagLog.i("ScanLuo", "状态：请确保汽车连接到该热点");
                                if (callback != null) {
                                    callback.showMessage(context.getString(R.string.connected_hotspot));
                                }
                            }
                        }
                    } else {
                        if (size > 0) {
                            if (callback != null) {
                                callback.showMessage(context.getString(R.string.found_nearby) + devices.size() + context.getString(R.string.letter_car));
                            }
                        } else {
                            if (callback != null) {
                                callback.showMessage(context.getString(R.string.no_found_nearby));
                            }
                        }
                    }
                    // The map is delivered in every mode, empty or not, after the status text.
                    if (callback != null) {
                        callback.onDevicesFound(devices);
                    }

                    break;

                case 2:

                    // Here obj is the percentage string built by onProgress.
                    if (scanMode == 1) {
                        EagLog.i("ScanLuo", "状态：正在扫描鹰信车载..." + msg.obj);
                        if (callback != null) {
                            callback.showMessage(context.getString(R.string.scanning_car) + msg.obj);
                        }
                    } else {
                        if (callback != null) {
                            callback.showMessage(context.getString(R.string.scanning_nearby) + "...");
                        }
                    }
                    break;

                case 3:

                    if (scanMode == 1) {
                        EagLog.i("ScanLuo", "状态：既没有打开手机热点，也没有连接wifi");
                        if (callback != null) {
                            callback.showMessage(context.getString(R.string.neither_hotspot_nor));
                        }
                    } else {
                        if (callback != null) {
                            callback.showMessage(context.getString(R.string.scanning_nearby) + "...");
                        }
                    }

                    break;
            }

        }

    };

    /**
     * 扫描回调接口
     */
    public ScanListener scanListener = new ScanListener() {
        // Only remembers the latest device; devices is filled from EagVisHolder when the scan
        // completes.
        @Override
        public void onDeviceFound(AutoDeviceEty device) {
            currentDevice = device;
        }

        @Override
        public void onScanStart() {
        }

        // Only the size of the passed map is used, for logging. Entries are copied from
        // EagVisHolder.eagvisBeans, which is keyed by IP, into devices keyed by id, so two
        // addresses reporting the same id leave one entry. Message 1 then reports them on the
        // handler thread.
        @Override
        public void onScanComplete(IndexedMap<String, AutoDeviceEty> eagvisBeanM) {
            EagLog.i("ScanLuo", "车机IP列表:" + eagvisBeanM.size());
            Map eagvisBeans = EagVisHolder.eagvisBeans;
            if (eagvisBeans != null) {
                Set<String> eagvisBeanSet = eagvisBeans.keySet();
                for (String ip : eagvisBeanSet) {
                    AutoDeviceEty eagvis = (AutoDeviceEty) eagvisBeans.get(ip);
                    devices.put(eagvis.getId(), eagvis);
                }
            }
            Message message = handler.obtainMessage(1);
            message.what = 1;
            handler.sendMessage(message);
        }

        @Override
        public void cancel() {
            EagLog.i("ScanLuo", "宿主ScanEagvisActivity cancel() 局域网扫描");
        }

        // The message is obtained with what 1, but what is overwritten to 2 so the progress case
        // runs. For example, 64 of 256 gives 0.25, formatted as 25% in an English locale.
        @Override
        public void onProgress(int endsCount, int totalCount) {
            Message message = handler.obtainMessage(1);
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMinimumFractionDigits(0);
            message.obj = numberFormat.format((float) endsCount / (float) totalCount);
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    /**
     * Each run clears devices and sends message 0 before starting any search, so the started text
     * comes before results and earlier results do not mix in.
     */
    public Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            clearDevices();
            Message message = handler.obtainMessage();
            message.what = 0;
            handler.sendMessage(message);
            // The LAN scan runs in every mode but 2 (server only); the server query only in mode 0 or 2.
            if (scanMode != 2) {
                ScanHenry.getInstance().startScan(context, scanListener);
            }
            if (scanMode == 0 || scanMode == 2) {
                // Sent only in modes 0 and 2, where start registered this object with MqClient
                // under onlineAutoDevices.
                MqClient.getInstance().sendCommand("GET_ONLINE_DEVICES AUTO 10");
            }
        }
    };

    /**
     * Removes only pending posts of scanRunnable; a run already executing and messages already
     * queued still go through.
     */
    public void stopScan() {
        EagLog.i("ScanLuo", "取消定时器扫描");
        handler.removeCallbacks(scanRunnable);
    }

    /**
     * 注册服务器接口回调
     */
    public final void registerMqListener() {
        MqClient.getInstance().registerListener("onlineAutoDevices", this);
    }

    /**
     * Queues message 3 only when connectionType becomes NONE. It reads context, so start must have
     * set it.
     */
    public final void checkWifiState() {
        Message message;
        WifiInfo wifiInfo = new WifiHelper(context).getConnectionInfo2();
        // COMPLETED means an associated Wi-Fi network. Without one, the hotspot is checked. If
        // neither is found, connectionType is set to NONE.
        if (SupplicantState.COMPLETED.equals(wifiInfo.getSupplicantState())) {
            connectionType = ConnectionType.WIFI;
            EagLog.i("ScanLuo", "OnResume wifi 已连接扫描");
        } else if (isWifiApEnabled(context)) {
            connectionType = ConnectionType.AP;
        } else {
            connectionType = ConnectionType.NONE;
            message = handler.obtainMessage();
            message.what = 3;
            handler.sendMessage(message);
        }
    }

    /**
     * Releases only while held, then clears the field, so repeated calls do nothing.
     */
    public final void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    /**
     * Maps four codes to localized texts. Any other code, or a null callback, reports nothing.
     */
    public void notifyError(int errorType) {
        if (callback == null) {
            return;
        }

        if (errorType == 500) {
            callback.onError(500, context.getString(R.string.wifi_disconnected_disconnected));
        } else if (errorType == 501) {
            callback.onError(501, context.getString(R.string.wifi_disconnected_connected));
        } else if (errorType == 502) {
            callback.onError(502, context.getString(R.string.wifi_connected_disconnected));
        } else if (errorType == 202) {
            callback.onError(202, context.getString(R.string.wifi_connected_connected));
        }
    }
}
