/*
 * Singleton that scans the phone's /24 subnet for devices and publishes what it finds. go()
 * settles on a host (a context plus an IScanWlan) and splits addresses 1..255 into five ScanEagvis
 * slices. It collects hits through an IScanCallback into an EagMap keyed by IP, rebuilding the
 * WifiAdapter on each hit. Finished slices are counted in countEnds against countThreads: earlier
 * ones report progress, and the last stores the map in AppRuntime and sends a local broadcast. A
 * fresh ScanWlanHost per run lets callbacks from older runs be dropped.
 */
package com.lannoro.auto.assistant.box;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.bean.ScanWlanHost;
import com.lannoro.auto.assistant.config.AppRuntime;
import com.lannoro.foundation.classes.EagHashMap;
import com.lannoro.foundation.classes.EagMap;
import com.lannoro.pi.R;
import com.lannoro.pi.adapter.WifiAdapter;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.vis.utils.EagLog;

public class ScanWlan {
    private Context context;

    private static ScanWlan instance = new ScanWlan();
    private IScanWlan seCallBack;
    private WifiAdapter wifiAdapter;
    /**
     * Replaced with a new map on each go(); callbacks from an older run could write into the new
     * map, so they are filtered by host.
     */
    private volatile EagMap<String, EagvisBean> eagvisBeanMap = null;

    /**
     * countThreads is set to 5 by each scan and countEnds counts EndofThread calls; countEnds <
     * countThreads means a run is still in progress.
     */
    private volatile int countThreads = 0;
    private volatile int countEnds = 0;
    private ScanWlanHost runnableHost;

    private ScanWlan() {

    }

    public static synchronized ScanWlan getInstance() {
        return instance;
    }

    public synchronized void go(Context context, IScanWlan seCallBack) {
        //由于本类使用单例，首次调用的发起者设置为宿主，后续调用者不影响宿主变量，但以宿主调用的线程结果为准，在统计已结束线程时使用
        if (this.context == null) {
            this.context = context;
        }
        if (this.seCallBack == null) {
            this.seCallBack = seCallBack;
        }

        EagLog.i("ScanHenry", "开始请求扫描局域网,countThreads=" + countThreads + ",countEnds=" + countEnds);

        // On the first call both fields were just set from the arguments, so this branch is taken
        // with both counters at 0 and the scan proceeds.
        if (this.context.equals(context) && this.seCallBack.equals(seCallBack)) { //如果是同一宿主发起的请求，则优化动作，不需要再开启线程
            EagLog.i("ScanHenry", "相同宿主发起的扫描请求，上次请求剩余线程：" + (countThreads - countEnds));
            if (countEnds < countThreads) {//上次请求还在处理中，本次请求无效，直接忽略, 已经处理结束，则继续执行新请求
                return;
            }
        } else {    //宿主不同
            //把上次的宿主对象的方法清掉
            if (countEnds < countThreads) {  //判断是新宿主还是处理未完成
                this.seCallBack.cancel(); //把以前发起的请求取消掉调用相关的动作
                EagLog.i("ScanHenry", "新宿主发起的请求，则把以前发起的请求取消，未执行线程数；" + (countThreads - countEnds));
            }
            countEnds = 0;
            this.context = context;
            this.seCallBack = seCallBack;
        }

        runnableHost = new ScanWlanHost(this.context, this.seCallBack);//本次扫描的唯一标识宿主；目的：宿主不同的调用不能公用统计结果

        eagvisBeanMap = new EagHashMap<String, EagvisBean>();

        // Keeps the first three dot-separated parts of the device address, e.g. a.b.c.d gives
        // a.b.c; fewer than three parts makes the indexing throw.
        String ipAddress = MyUtil.getIPAddress2(this.context);
        String ipaddr[] = ipAddress.split("\\.");
        final String ipBlock = ipaddr[0] + "." + ipaddr[1] + "." + ipaddr[2];//获取网段
        // One-element array so the anonymous callback can advance the running number for display
        // names; it restarts at 1 on each go().
        final int[] index = {1};

        //---------消息回调方法------------开始---------
        IScanCallback scanCallback = new IScanCallback() {
            @Override
            public synchronized void FoundOneEagvis(final EagvisBean bean, ScanWlanHost host) {
                // Drops hits from slices started by an earlier go(), whose host differs from the
                // current one.
                if (!runnableHost.equals(host)) {
                    EagLog.i("ScanHenry", "该结果不是本次调用宿主的返回结果，不需要处理；");
                    return;
                }

                if (bean != null) {//查找结果
                    EagLog.i("ScanHenry", "找到一个Eagvis：" + bean.getIpAddress() + ",名字:" + bean.getName());
                    // The name joins the localized connect text, EAGVIS, a running number and the
                    // device-sent name, e.g. the third hit naming itself X becomes
                    // <connect>EAGVIS3(X); the synchronized method keeps the numbering serial.
                    bean.setName(ScanWlan.this.context.getString(R.string.connect) + "EAGVIS" + (index[0]++) + "(" + bean.getNameExt() + ")");
                    bean.setLevel(1);
                    bean.setEncrypt("");
                    bean.setType(2);

                    EagvisBean bean1 = CommunicationMessage.getInstance().getConnectedEagvis();
                    EagvisBean bean2 = CommunicationMessage.getInstance().getSavedEagvis();

                    // A hit matching the connected device is marked connected, reported to the
                    // host and made the default; otherwise a match with the saved device becomes
                    // the default. A later match replaces an earlier default.
                    if (bean1 != null && bean1.getIpAddress().equals(bean.getIpAddress())) {
                        bean.setStrState(ScanWlan.this.context.getString(R.string.alread_connect));
                        ScanWlan.this.seCallBack.setCurrentAutoIp(bean);

                        eagvisBeanMap.setDefaultValue(bean);
                    } else if (bean2 != null && bean2.getIpAddress().equals(bean.getIpAddress())) {
                        eagvisBeanMap.setDefaultValue(bean);
                    }

                    // Keyed by IP, so a repeated hit for the same address replaces the earlier
                    // bean.
                    eagvisBeanMap.put(bean.getIpAddress(), bean); //扫到了eagvis

                    EagLog.i("ScanHenry", "添加一个bean，eagvisBeanList.size()：" + eagvisBeanMap.size() + ",宿主：" + host);
                    // The task runs directly on the reporting scan thread, building a new adapter
                    // over the whole map so far for each hit.
                    Runnable updateUITask = new Runnable() {
                        @Override
                        public void run() {
                            wifiAdapter = new WifiAdapter(ScanWlan.this.context, eagvisBeanMap);
                            ScanWlan.this.seCallBack.setAdapter(wifiAdapter);
                            EagLog.i("ScanHenry", "setAdapter()之后，eagvisBeanList.size=" + eagvisBeanMap.size());
                        }
                    };
                    updateUITask.run();


                }
            }

            @Override
            public synchronized void EndofThread(ScanWlanHost host) {
                //这里宿主不一样，不需要返回值
                if (!runnableHost.equals(host)) {
                    EagLog.e("ScanHenry", "宿主不同，不需要回调 EndofThread");
                    return;
                }

                // Each slice reports once; with 5 slices, calls 1 to 4 send process(1,5) to
                // process(4,5), and the fifth finishes the run.
                countEnds = countEnds + 1;
                EagLog.i("ScanHenry", "回调EndofThread的次数：" + countEnds + "，eagvisBeanList.size：" + eagvisBeanMap.size());
                if (countThreads - countEnds < 1) {
                    //末个函数最后到达此处一定是执行完相应逻辑的，最后一步执行，结束扫描
                    EagLog.i("ScanHenry", "扫描Wlan结束，eagvisBeanList.size：" + eagvisBeanMap.size() + ",宿主：" + host);

                    // If no hit matched the connected or saved device, the first value the map
                    // iterates becomes the default.
                    if (eagvisBeanMap.size() > 0 && eagvisBeanMap.getDefaultValue() == null) {
                        for (EagvisBean bean : eagvisBeanMap.values()) {//把得到的第一个结果作为默认显示的
                            eagvisBeanMap.setDefaultValue(bean);
                            break;
                        }
                    }

                    // Publishes the map globally, then notifies listeners through a local
                    // broadcast whose action starts with the package name.
                    AppRuntime.EAGVIS_BEAN_MAP = eagvisBeanMap;
                    LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(ScanWlan.this.context);
                    Intent intent = new Intent(ScanWlan.this.context.getApplicationInfo().packageName + ".scanning.FINISHED");
                    mLocalBroadcastManager.sendBroadcast(intent);
                } else {
                    ScanWlan.this.seCallBack.process(countEnds, countThreads);
                }
            }
            //---------消息回调方法------------结束---------
        };


        // Five slices cover 1-50, 51-100, 101-150, 151-200 and 201-255; address 0 is not probed.
        int subArea = 50; //每组的ip段大小
        // Both counters are set before any slice starts, because EndofThread reads them from scan
        // threads.
        countThreads = 5;
        countEnds = 0;

        final ScanEagvis t1 = new ScanEagvis((0 * subArea + 1), 1 * subArea, ipBlock, scanCallback);
        final ScanEagvis t2 = new ScanEagvis((1 * subArea + 1), 2 * subArea, ipBlock, scanCallback);
        final ScanEagvis t3 = new ScanEagvis((2 * subArea + 1), 3 * subArea, ipBlock, scanCallback);
        final ScanEagvis t4 = new ScanEagvis((3 * subArea + 1), 4 * subArea, ipBlock, scanCallback);
        final ScanEagvis t5 = new ScanEagvis((4 * subArea + 1), 255, ipBlock, scanCallback);

        // run(host) executes on the caller's thread but only spawns per-address threads, so go()
        // returns without waiting for any probe.
        t1.run(runnableHost);

        t2.run(runnableHost);
        t3.run(runnableHost);
        t4.run(runnableHost);
        t5.run(runnableHost);

    }

}
