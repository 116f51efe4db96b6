/*
 * Receives a scan's status text, found devices, server-side mobile clients and messages, and coded
 * errors from DeviceScanner.
 */
package app.scan;

import com.lannoro.mq.entity.CommunicationMsgEntity;
import com.lannoro.mq.entity.MqClientEntity;
import com.lannoro.vis.entity.AutoDeviceEty;

import app.util.IndexedMap;

import java.util.List;

public interface ScanCallback {
    void showMessage(String message);

    void onMobileClients(List<MqClientEntity> mobiles);

    void onDevicesFound(IndexedMap<String, AutoDeviceEty> devices);

    void onReceiveMessages(CommunicationMsgEntity cmnEntity);

    void onError(int errorType, String errorMsg);
}
