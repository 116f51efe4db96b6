/*
 * Reports a LAN scan's start, each device, progress counts, completion with results, and
 * cancellation.
 */
package app.scan;

import com.lannoro.vis.entity.AutoDeviceEty;

import app.util.IndexedMap;

public interface ScanListener {
    void onDeviceFound(AutoDeviceEty eagvis);

    void onScanStart();

    void onScanComplete(IndexedMap<String, AutoDeviceEty> eagvisBeanM);

    void cancel();

    void onProgress(int endsCount, int totalCount);
}
