/*
 * Host-side sink for a LAN scan: adapter updates, progress counts, cancellation, failure and the
 * currently connected device.
 */
package com.lannoro.auto.assistant.box;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.pi.adapter.WifiAdapter;

public interface IScanWlan {
    void setAdapter(WifiAdapter wifiAdapter);

    void fail();

    void process(int newCountEnds, int newCountThreads);

    void cancel();

    void setCurrentAutoIp(EagvisBean eagvisBean);
}
