/*
 * Scans the phone's own /24 subnet for devices. startScan stores the caller's context and
 * listener, tags the request with a fresh ScanHost and starts five IpRangeScanner workers that
 * share one HostScanCallback. Found hosts go into eagvisBeanList keyed by WLAN IP and are
 * published to EagVisHolder.devices, while countThreads and countEnds count the workers started
 * and finished. Callbacks carrying an older ScanHost are ignored, and the last finish report
 * triggers onScanComplete and a FINISHED local broadcast.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.utils.EagLog;

import java.util.Iterator;

import app.util.IndexedMap;
import app.util.IpUtils;
import holder.EagVisHolder;

public class ScanHenry {
    public ScanHost         scanHost; //用于区分本次扫描请求与历史扫描请求

    /**
     * Replaced by a new empty map on every accepted request; its setValue slot holds the default
     * device that the callbacks fill in.
     */
    public volatile IndexedMap<String, AutoDeviceEty> eagvisBeanList = null;
    public          Context                                      context = null;
    public          ScanListener                                 scanWlan = null;
    public volatile int                                          countThreads = 0; //请求扫描所发起的线程数
    public volatile int                                          countEnds = 0; //已结束的扫描线程数

    //Get方法
    //=================================================================================================================
    public static ScanHost getScanHost(ScanHenry shenry) { return shenry.scanHost;}
    /**
     * The anonymous callback reads fields through these accessors with ScanHenry.this, so it sees
     * the values current at callback time, not those at scan start.
     */
    public static Context getContext(ScanHenry shenry) { return shenry.context;}
    public static ScanListener getScanWlan(ScanHenry shenry) { return shenry.scanWlan;}
    public static IndexedMap<String, AutoDeviceEty> getEagvisBeanList(ScanHenry shenry) { return shenry.eagvisBeanList;}
    public static int getCountEnds(ScanHenry shenry){return shenry.countEnds;}
    public static int setCountEnds(ScanHenry shenry, int countEnds){return shenry.countEnds = countEnds;}
    public static int getCountThreads(ScanHenry shenry){return shenry.countThreads;}
    //=================================================================================================================

    public static ScanHenry instance = new ScanHenry();
    public  static  synchronized ScanHenry getInstance(){return instance;}

    /**
     * Synchronized on this object, while the callback methods lock the callback instead, so
     * callbacks can run during a request.
     */
    public synchronized void startScan(final Context ctx1, final ScanListener scanCallback) {

        // On the first call both fields are null and take the arguments, so the same-host test
        // below passes and, with both counters at 0, the scan goes ahead.
        if(context==null)
            context = ctx1;

        if(scanWlan==null)
            scanWlan = scanCallback;

        EagLog.i("ScanHenry", "开始请求扫描局域网,countThreads=" + countThreads + ",countEnds=" + countEnds);

        // Same host with a scan still running, e.g. 3 of 5 workers done: the request is dropped.
        // Once all workers have finished, a new scan starts.
        if (context.equals(ctx1) && scanWlan.equals(scanCallback)) {
            EagLog.i("ScanHenry", "相同宿主发起的扫描请求，上次请求剩余线程：" + (countThreads-countEnds));
            if(countEnds < countThreads)
                return;
        } else {
            // New host: a running scan's old listener is cancelled before the fields are replaced,
            // then the counters reset.
            if (countEnds<countThreads)
            {
                scanWlan.cancel();
                EagLog.i("ScanHenry","新宿主发起的请求，则把以前发起的请求取消，未执行线程数；" + (countThreads-countEnds));
            }
            countEnds = 0;
            countThreads = 0;

            context = ctx1;
            scanWlan = scanCallback;
        }

        // ScanHost keeps Object identity equality, so a new instance per request makes the
        // callbacks reject reports from the scanners of earlier requests.
        scanHost = new ScanHost(context, scanWlan);

        eagvisBeanList = new IndexedMap.IndexedHashMap<String, AutoDeviceEty>();

        String currentIp = IpUtils.getIpAddress(true);

        // An empty IP means no broadcast and no scanner, so the listener gets no callback for this
        // request.
        if (!"".equals(currentIp)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(context.getApplicationInfo().packageName + ".scanning.STARTED"));


            // For an address a.b.c.d the segment is a.b.c; the scanners vary only the last octet.
            String[] addrS = currentIp.split("\\.");
            String segment = addrS[0] + "." + addrS[1] + "." + addrS[2];
            HostScanCallback hostScanCallback = new HostScanCallback() {
                @Override
                public synchronized void onHostFound(AutoDeviceEty startEagvis, ScanHost shost) {

                    // All five scanners share this callback object, so its synchronized methods
                    // serialize their updates.
                    if(getScanHost(ScanHenry.this).equals(shost)) {

                        if (startEagvis != null) {
                            EagLog.i("ScanHenry", "找到一个Eagvis：" + startEagvis.getWlanIp() + ",名字:" + startEagvis.getAlias());
                            startEagvis.setConnectionMode(EagvisEnum.ConnectionMode.WIFIHOT); //当前连接模式为热点连接


                            //已连接的Eagvis
                            AutoDeviceEty connectedDevice = MusicPlayerClient.getInstance().getConnectedDevice();
                            //已保存的Eagvis
                            AutoDeviceEty savedDevice = MusicPlayerClient.getInstance().loadSavedDevice(getContext(ScanHenry.this));
                            // A host at the connected device's IP is reported at once and becomes
                            // the default; one at the saved device's IP becomes the default
                            // without a listener call.
                            if (connectedDevice != null && connectedDevice.getWlanIp().equals(startEagvis.getWlanIp())) {
                                getScanWlan(ScanHenry.this).onDeviceFound(startEagvis);
                                getEagvisBeanList(ScanHenry.this).setValue(startEagvis);
                            } else if (savedDevice != null && savedDevice.getWlanIp().equals(startEagvis.getWlanIp())) {
                                getEagvisBeanList(ScanHenry.this).setValue(startEagvis);
                            }
                            // Keyed by WLAN IP, so a host reported twice replaces its earlier
                            // entry.
                            getEagvisBeanList(ScanHenry.this).put(startEagvis.getWlanIp(), startEagvis);
                            EagLog.i("ScanHenry", "添加一个bean，eagvisBeanList.size()：" + getEagvisBeanList(ScanHenry.this).size() + ",宿主：" + shost);

                            if (getEagvisBeanList(ScanHenry.this).size() > 0) {
                                Iterator iterator = getEagvisBeanList(ScanHenry.this).values().iterator();
                                if (iterator.hasNext()) {
                                    startEagvis = (AutoDeviceEty) iterator.next();
                                    // Only when no connected or saved match has set it does the
                                    // first entry in iteration order become the default.
                                    if (getEagvisBeanList(ScanHenry.this).getValue() == null)
                                        getEagvisBeanList(ScanHenry.this).setValue(startEagvis);  //把列表中第一个Eagvis设为Value
                                    EagVisHolder.devices = getEagvisBeanList(ScanHenry.this);
                                }
                            }
                            (new Runnable() {
                                public void run() {
                                    EagLog.i("ScanHenry", "setAdapter()之后，eagvisBeanList.size=" + getEagvisBeanList(ScanHenry.this).size());
                                }
                            }).run();

                        }
                    }else
                    {
                        EagLog.i("ScanHenry", "该结果不是本次调用宿主的返回结果，不需要处理；");
                    }
                }


                @Override
                public synchronized void onScanFinished(ScanHost shost) {

                    // Reports from a superseded request return before touching countEnds, so they
                    // cannot advance or end the current scan.
                    if(!getScanHost(ScanHenry.this).equals(shost)) {
                        EagLog.e("ScanHenry", "宿主不同，不需要回调 EndofThread");
                        return;
                    }

                    // ++ on a volatile field is a separate read and write; the shared callback
                    // lock keeps the five workers' increments from being lost.
                    countEnds++;//已结束的扫描线程数
                    EagLog.i("ScanHenry", "回调EndofThread的次数：" + countEnds + "，eagvisBeanList.size：" + getEagvisBeanList(ScanHenry.this).size());

                    //所有扫描线程都已结束，扫描完成
                    if (getCountThreads(ScanHenry.this) - getCountEnds(ScanHenry.this) < 1) {
                        // Reached on the fifth finish report, when countThreads minus countEnds
                        // drops below 1.
                        EagLog.i("ScanHenry", "扫描Wlan结束，eagvisBeanList.size：" + getEagvisBeanList(ScanHenry.this).size() + ",宿主：" + shost);

                        // Ensures a default value whenever at least one host was found, before the
                        // map is handed to EagVisHolder and the listener.
                        if (getEagvisBeanList(ScanHenry.this).size() > 0 && getEagvisBeanList(ScanHenry.this).getValue() == null) {
                            Iterator iterator = getEagvisBeanList(ScanHenry.this).values().iterator();
                            if (iterator.hasNext()) {
                                AutoDeviceEty startEagvis = (AutoDeviceEty) iterator.next();
                                getEagvisBeanList(ScanHenry.this).setValue(startEagvis);  //设置默认值Value，即此时显示的第一个Eagvis项
                            }
                        }
                        EagVisHolder.devices = getEagvisBeanList(ScanHenry.this);
                        getScanWlan(ScanHenry.this).onScanComplete(ScanHenry.getEagvisBeanList(ScanHenry.this));

                        //广播扫描完成
                        LocalBroadcastManager.getInstance(getContext(ScanHenry.this)).sendBroadcast(new Intent(getContext(ScanHenry.this).getApplicationInfo().packageName + ".scanning.FINISHED"));
                    } else {
                        // E.g. after the second of five workers finishes, the listener gets
                        // onProgress(2, 5).
                        getScanWlan(ScanHenry.this).onProgress(countEnds, countThreads);
                    }
                }
            };

            // Five workers, so five finish reports with this ScanHost complete the scan; the
            // counters are set before any scanner starts.
            countThreads = 5;
            countEnds = 0;
            // The last octet 1 to 255 splits into four blocks of 50 and a final block of 55.
            IpRangeScanner rangeScanner1 = new IpRangeScanner(1, 50, segment, hostScanCallback);
            IpRangeScanner rangeScanner2 = new IpRangeScanner(51, 100, segment, hostScanCallback);
            IpRangeScanner rangeScanner3 = new IpRangeScanner(101, 150, segment, hostScanCallback);
            IpRangeScanner rangeScanner4 = new IpRangeScanner(151, 200, segment, hostScanCallback);
            IpRangeScanner rangeScanner5 = new IpRangeScanner(201, 255, segment, hostScanCallback);
            rangeScanner1.start(scanHost);
            rangeScanner2.start(scanHost);
            rangeScanner3.start(scanHost);
            rangeScanner4.start(scanHost);
            rangeScanner5.start(scanHost);
        }
    }
}
