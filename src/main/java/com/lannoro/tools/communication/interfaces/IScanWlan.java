/*
 * Listener for a WLAN scan that reports progress as finished out of total. It closes with succeed,
 * fail or cancel, and also takes an adapter node and the current automatic EagvisBean.
 */
package com.lannoro.tools.communication.interfaces;

import com.lannoro.tools.commonbean.EagvisBean;

import java.util.List;

public interface IScanWlan {
    void process(int finished, int total);

    /**
     * The default body is empty, so an implementer need not override succeed when it ignores the
     * found list.
     */
    default void succeed(List<EagvisBean> ips) {
    }

    void fail();

    void cancel();

    void setAdapter(Object node);

    void setCurrentAutoIp(EagvisBean ip);

}
