/*
 * Periodic task run by MqClient's heartbeat executor: each run logs whether the shared MqManager
 * connection is alive and, when it is not, re-registers the client.
 */
package com.lannoro.mq;

import com.lannoro.vis.utils.EagLog;

import java.util.TimerTask;

public class HeartBeatTimerTask extends TimerTask {
    private MqClient mqClient;

    public HeartBeatTimerTask(MqClient mqClient) {
        this.mqClient = mqClient;
    }

    @Override
    public void run() {
        //心跳
        EagLog.i("MqClient 心跳中：", mqClient.mqManager.isAlive() ? "MQ心跳正常===" : "MQ心跳异常---");
        if(mqClient != null && !mqClient.mqManager.isAlive()){
            mqClient.resetRegister();
        }
    }
}
