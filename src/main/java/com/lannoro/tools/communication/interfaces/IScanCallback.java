package com.lannoro.tools.communication.interfaces;

import com.lannoro.tools.commonBean.EagvisBean;
import com.lannoro.tools.commonBean.ScanWlanHost;

public interface IScanCallback {

	/**
	 * Both events carry the ScanWlanHost that raised them.
	 */
	public abstract void EndofThread(ScanWlanHost scanWlanHost);

	public abstract void FoundOneEagvis(EagvisBean paramIP, ScanWlanHost scanWlanHost);

}
