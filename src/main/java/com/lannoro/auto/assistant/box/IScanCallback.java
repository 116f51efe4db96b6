/*
 * Receives each device hit and each slice's completion, both tagged with the scan host.
 */
package com.lannoro.auto.assistant.box;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.auto.assistant.bean.ScanWlanHost;

public interface IScanCallback {
    void FoundOneEagvis(EagvisBean bean, ScanWlanHost host);
    void EndofThread(ScanWlanHost host);
}
