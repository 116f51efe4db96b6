/*
 * Bridges Android service binding to the gateway. On connect it keeps the binder proxy in the
 * shared gateway, tells the application receiver, and registers the gateway receiver for the
 * stored source and action. On disconnect it clears the proxy and tells the application receiver.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lannoro.vis.car.CommunicationGates;
import com.lannoro.vis.car.communication.ICommunicationService;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.utils.EagLog;

// On bind, stores the service interface and registers the gateway receiver
public final class CommunicationServiceConnection implements ServiceConnection {
    public final CommunicationGates gates;
    public final String source;
    public final String action;

    public CommunicationServiceConnection(CommunicationGates gates, String source, String action) {
        this.gates = gates;
        this.source = source;
        this.action = action;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // Stored first, before the callbacks and registration that follow in this method.
            this.gates.comServiceAidl = ICommunicationService.Stub.asInterface(binder);
            EagLog.e(EagvisConstants.TAG_(this), "服务绑定成功！来自：" + this.source);
            EagLog.i(EagvisConstants.TAG_(this), "应用层命令接收器 = " + String.valueOf(this.gates.appRecCall));
            EagLog.i(EagvisConstants.TAG_(this), "通信网关层 接收器 = " + String.valueOf(this.gates.iCommunicationGages));
            // Any exception here or in registration is printed and swallowed, and an exception
            // from this call means registerReceiver is never reached.
            this.gates.appRecCall.onServiceConnected();
            this.gates.registerReceiver(this.source, this.action, this.gates.iCommunicationGages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared so that code reading the gateway sees null once the connection is lost.
        this.gates.comServiceAidl = null;
        EagLog.i("newClient", "服务绑定失败   ！");
        this.gates.appRecCall.onServiceDisconnected();
    }
}
