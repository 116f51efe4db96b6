/*
 * A singleton that runs a local-network search for devices and passes its results to one IScanWlan
 * host. go() takes the first three parts of the phone's IP address, splits host numbers 1–255
 * among five ScanEagvis scanners, and sends all of their callbacks to one shared IScanCallback.
 * Each scan is tagged with a new ScanWlanHost, and callbacks whose tag is not equal to the current
 * one are ignored. Each device found is named, checked against the connected and saved devices,
 * stored by IP, and pushed to the host through a new WifiAdapter and succeed(). When all five
 * scanners have finished, the map is published to AppRuntime.EAGVIS_BEAN_MAP and a local broadcast
 * is sent.
 */
package com.lannoro.deviceconnect.tools;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannoro.deviceconnect.R;
import com.lannoro.pi.adapter.WifiAdapter;
import com.lannoro.foundation.classes.EagHashMap;
import com.lannoro.foundation.classes.EagMap;
import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.tools.commonbean.ScanWlanHost;
import com.lannoro.auto.assistant.config.AppRuntime;
import com.lannoro.auto.assistant.CommunicationMessage;
import com.lannoro.pi.utils.MyUtil;
import com.lannoro.tools.communication.interfaces.IScanCallback;
import com.lannoro.tools.communication.interfaces.IScanWlan;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScanWlan{

    /**
     * countThreads is the number of scanners started and countEnds the number of accepted
     * EndofThread calls; a scan is still running while countEnds < countThreads.
     */
    private volatile int countThreads =0;
    private volatile int countEnds =0;
    private Context context;
    private IScanWlan seCallBack;
    private WifiAdapter wifiAdapter;
    /**
     * Replaced by a new map on every go(); adapters built earlier keep a reference to the map they
     * were given.
     */
    private volatile EagMap<String,EagvisBean> eagvisBeanMap =null;
    private ScanWlanHost runnableHost;

    private ScanWlan(){
        //单例模式，不需要初始化什么变量
    }
    public synchronized static ScanWlan getInstance(){
        return instance;
    }
    private static ScanWlan instance =new ScanWlan();


    /**
     * 执行方法
     * @param context
     * @param seCallBack
     */
    public synchronized void go(final Context context,final IScanWlan seCallBack){

        // On the first call these fields are filled from the arguments, so the check below
        // compares them with themselves and takes the same-host branch.
        if(this.context==null)
            this.context=context;
        if(this.seCallBack==null)
            this.seCallBack=seCallBack;

        EagLog.i("ScanTrace", "开始请求扫描局域网,countThreads=" + countThreads + ",countEnds=" + countEnds);


        //发起扫描时
        if(this.context.equals(context) && this.seCallBack.equals(seCallBack)){
            //相同宿主发起的扫描，且剩余的线程不为0，则不再重新扫描
            EagLog.i("ScanTrace", "相同宿主发起的扫描请求，上次请求剩余线程：" + (countThreads - countEnds));
            // Leaves the running scan alone; its results still go to this same callback.
            if(countEnds <countThreads)
                return;
            //重新扫描
        }else{
            //切换请求的宿主时，则结束上次的扫描 请求，重新扫描
            if(countEnds <countThreads){
                // Only the old host's callback is cancelled; its scanner threads keep running, and
                // their results are later ignored if their tag differs from the new runnableHost.
                this.seCallBack.cancel();
                EagLog.i("ScanTrace", "新宿主发起的请求，则把以前发起的请求取消，未执行线程数；" + (countThreads - countEnds));
            }
            //重新扫描。
            this.countEnds=0;

            this.context=context;
            this.seCallBack=seCallBack;
        }

        //=================================开始执行扫描请求流程
        //ScanwlanHost标示 此刻正在扫描的 Runnable对象
        runnableHost=new ScanWlanHost(this.context,this.seCallBack);
        eagvisBeanMap =new EagHashMap<>();
        String temp_ipBlock = MyUtil.getIPAddress2(this.context);//192.168.8.X
        //局域网名
        final String ipBlock = temp_ipBlock.split("\\.")[0] + "." + temp_ipBlock.split("\\.")[1] + "." + temp_ipBlock.split("\\.")[2];
        // A one-element array lets the anonymous callback increment it; devices are numbered in
        // the order they are accepted, starting at 1.
        final int[] count = {1};

        //循环扫描多个线程，每个线程验证一个IP是否有CarSpace
        //回调该回调函数时，同时确认宿主是否是本次请求的宿主
        final IScanCallback cb_scanWlan = new IScanCallback() {

            // Synchronized on the callback object, so calls from the probe threads of all five
            // scanners run one at a time.
            @Override
            public synchronized void EndofThread(final ScanWlanHost scanHost) {


                //如果宿主不一样，不需要处理；否则需要处理eagvisBeanList
                if(!runnableHost.equals(scanHost)){
                    EagLog.e("ScanTrace", "宿主不同，不需要回调 EndofThread");
                    return;
                }

                countEnds++;
                EagLog.i("ScanTrace", "回调EndofThread的次数：" + countEnds + "，eagvisBeanList.size：" + eagvisBeanMap.size());

                // With 5 scanners, the first four accepted calls report progress as (1..4, 5); the
                // fifth gives 5 - 5 < 1 and finishes the scan.
                if (countThreads - countEnds < 1) {
                    //自定义线程完成的回调 ，执行5次回调，返回一次ScanWlan的回调
                    EagLog.i("ScanTrace", "扫描Wlan结束，eagvisBeanList.size：" + eagvisBeanMap.size() + ",宿主：" + scanHost);
                    // fail() is the end signal sent to the host, whether or not any device was
                    // found.
                    ScanWlan.this.seCallBack.fail();
                    if (wifiAdapter != null) {
                        wifiAdapter.setData(eagvisBeanMap);
                    }


                    // When no connected or saved device matched, the first value in the map's
                    // iteration order becomes the default.
                    if(eagvisBeanMap.size()>0){
                        if(eagvisBeanMap.getDefaultValue()==null){//没有默认指定的车机，则首先设置第一个CarSpace
                            for(EagvisBean bean:eagvisBeanMap.values()){
                                eagvisBeanMap.setDefaultValue(bean);
                                break;
                            }
                        }
                    }

                    AppRuntime.EAGVIS_BEAN_MAP =eagvisBeanMap;
                    //发送广播
                    LocalBroadcastManager localBroadcastManager =LocalBroadcastManager.getInstance(ScanWlan.this.context);
                    // The action is the app's package name followed by ".scanning.FINISHED", so
                    // receivers must register for that exact string.
                    String action_eagvis_found =ScanWlan.this.context.getApplicationInfo().packageName+ ".scanning.FINISHED";
                    Intent intent =new Intent(action_eagvis_found);
                    localBroadcastManager.sendBroadcast(intent);

                } else {
                    ScanWlan.this.seCallBack.process(countEnds, countThreads);
                }
            }

            @Override
            public synchronized void FoundOneEagvis(EagvisBean eagvisBean, ScanWlanHost scanHost) {
                EagvisBean eagvisBean_tmp = eagvisBean;
                if(!runnableHost.equals(scanHost)){
                    EagLog.i("ScanTrace", "该结果不是本次调用宿主的返回结果，不需要处理；");
                    return;
                }

                if (eagvisBean_tmp == null) {
                    return;
                }

                EagLog.i("ScanTrace", "找到一个Eagvis：" + eagvisBean_tmp.getIpAddress() + ",名字:" + eagvisBean_tmp.getNameExt());
                // For example, the third accepted device is named with the localized connect text,
                // then "CarSpace3", then its reply name in parentheses.
                eagvisBean_tmp.setName(ScanWlan.this.context.getString(R.string.connect) + "CarSpace" + count[0]++ + "(" + eagvisBean_tmp.getNameExt() + ")");
                eagvisBean_tmp.setLevel(1);// 虚数
                eagvisBean_tmp.setEncrypt("");//虚数
                eagvisBean_tmp.setType(2);

                EagvisBean connectedEagvis = CommunicationMessage.getInstance().getConnectedEagvis();
                EagvisBean savedEagvis = CommunicationMessage.getInstance().getSavedEagvis();

                // A match with the connected device is checked first, making it the default and
                // the auto-connect target; a match with the saved device only makes it the
                // default.
                if(connectedEagvis!=null && connectedEagvis.getIpAddress().equals(eagvisBean_tmp.getIpAddress())){

                    //将该查到的记录，标示为已连接的车机
                    eagvisBean_tmp.setStrState(ScanWlan.this.context.getString(R.string.alread_connect));
                    EagLog.e("连接的车机", "" + eagvisBean_tmp.getNameExt());
                    //设置为当前自动连接的车机
                    ScanWlan.this.seCallBack.setCurrentAutoIp(eagvisBean_tmp);
                    eagvisBeanMap.setDefaultValue(eagvisBean_tmp);

                }else if(savedEagvis!=null && savedEagvis.getIpAddress().equals(eagvisBean_tmp.getIpAddress()))
                {
                    //车标示为上次尝试连接的车机
                    eagvisBeanMap.setDefaultValue(eagvisBean_tmp);
                }



                // Keyed by IP address, so a repeated address replaces the earlier entry instead of
                // adding a second one.
                eagvisBeanMap.put(eagvisBean_tmp.getIpAddress(),eagvisBean_tmp);
                EagLog.i("ScanTrace", "添加一个bean，eagvisBeanList.size()：" + eagvisBeanMap.size() + ",宿主：" + scanHost);

                // run() is called directly, so this runs on the calling probe thread; a new
                // adapter and a copied list are sent to the host for every device found.
                new Runnable() {
                    @Override
                    public void run() {
                        wifiAdapter = new WifiAdapter(ScanWlan.this.context, eagvisBeanMap);

                        ScanWlan.this.seCallBack.setAdapter(wifiAdapter);
                        Collection<EagvisBean> values = eagvisBeanMap.values();
                        List<EagvisBean> eagvisBeans = new ArrayList<>(values);

                        ScanWlan.this.seCallBack.succeed(eagvisBeans);

                        EagLog.i("ScanTrace", "setAdapter()之后，eagvisBeanList.size=" + eagvisBeanMap.size());
                    }


                }.run();
            }
        };


        //开启5个扫描器（IP尾1，50；51，100；101，150；151，200；201，255），扫描192.168.xxx.x是否有CarSpace
        countThreads =5;
        this.countEnds =0;
        ScanEagvis s1=new ScanEagvis(1,50,ipBlock, cb_scanWlan);
        ScanEagvis s2=new ScanEagvis(51,100,ipBlock, cb_scanWlan);
        ScanEagvis s3=new ScanEagvis(101,150,ipBlock, cb_scanWlan);
        ScanEagvis s4=new ScanEagvis(151,200,ipBlock, cb_scanWlan);
        // This range holds 55 addresses; host number 0 is not in any range.
        ScanEagvis s5=new ScanEagvis(201,255,ipBlock, cb_scanWlan);

        // Each call stores the tag and starts its threads, then returns at once, so go() does not
        // wait for results.
        s1.run(runnableHost);
        s2.run(runnableHost);
        s3.run(runnableHost);
        s4.run(runnableHost);
        s5.run(runnableHost);
    }
}
