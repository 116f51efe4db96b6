/*
 * Scan listener: FoundOneEagvis reports a found EagvisBean, and EndofThread signals that a scan
 * finished. Both calls also pass the ScanWlanHost involved.
 */
package com.lannoro.tools.communication.interfaces;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.tools.commonbean.ScanWlanHost;

public interface IScanCallback {

	public abstract void EndofThread(ScanWlanHost scanWlanHost);

	public abstract void FoundOneEagvis(EagvisBean paramIP, ScanWlanHost scanWlanHost);

}
