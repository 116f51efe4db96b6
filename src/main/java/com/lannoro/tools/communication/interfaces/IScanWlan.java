package com.lannoro.tools.communication.interfaces;

import com.lannoro.tools.commonBean.EagvisBean;

import java.util.List;

/**
 * Listener for a WLAN scan: progress, found list, failure and cancel.
 */
public interface IScanWlan {
    void process(int progress, int host);

    void succeed(List<EagvisBean> ips);

    void fail();

    void cancel();

    void setAdapter(Object node);

    void setCurrentAutoIp(EagvisBean ip);

}
