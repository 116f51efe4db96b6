/*
 * Receives each device an IP-range scan finds and the scan's completion.
 */
package app.scan;

import com.lannoro.vis.entity.AutoDeviceEty;

public interface HostScanCallback {
	void onHostFound(AutoDeviceEty device, ScanHost host);

	void onScanFinished(ScanHost host);
}
