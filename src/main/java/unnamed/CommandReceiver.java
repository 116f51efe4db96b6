/*
 * Dispatches commands arriving from the communication service. A command whose source and command
 * text match a pending entry in the gateway's callback map goes to that callback once; every other
 * command, and every stream, goes to the gateway's application receiver. Both receive methods are
 * synchronized on this instance, so lookup and removal for one command finish before the next
 * command is handled.
 */
package unnamed;

import com.lannoro.vis.car.CommunicationGates;
import com.lannoro.vis.car.ICommunicationGages;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.EagLog;

// Routes an incoming command to the callback registered for it, or to the app layer if none is registered
public final class CommandReceiver implements ICommunicationGages {
    /**
     * Shared gateway state: both the pending callback map and the application receiver are read
     * from here.
     */
    public final CommunicationGates gates;

    public CommandReceiver(CommunicationGates gates) {
        this.gates = gates;
    }

    @Override
    public synchronized void onReceiveCommand(String source, MessageHeaderEntity header) {
        EagLog.i(EagvisConstants.TAG_(this), "收到 " + source + " 命令：" + header.getCommandText() + ",路由到应用层解决,删除回调接口集合的数据");
        String command = header.getCommandText();
        EagLog.e(EagvisConstants.TAG_(this), "command：" + command);
        // The key is the plain concatenation of source and command text, so source "car" with
        // command "open" looks up "caropen".
        ICommunicationGages gate = (ICommunicationGages) this.gates.iCommunicationGagesMap.get(source + command);
        EagLog.e(EagvisConstants.TAG_(this), "gate：" + gate);
        EagLog.e(EagvisConstants.TAG_(this), "getMessageBody：" + header.getMessageBody());
        if (gate != null) {
            gate.onReceiveCommand(source, header);
            // Removed after the call, so a registered callback fires at most once, and a later
            // identical command falls through to the application receiver.
            this.gates.iCommunicationGagesMap.remove(source + command);
            return;
        }
        EagLog.e(EagvisConstants.TAG_(this), "appRecCall：" + this.gates.appRecCall);
        this.gates.appRecCall.onReceiveCommand(source, header);
    }

    @Override
    public synchronized void onReceiveStream(String source, MessageHeaderEntity header, int length, byte[] data) {
        // Streams skip the map lookup entirely.
        this.gates.appRecCall.onReceiveStream(source, header, length, data);
    }

    @Override
    public void onServiceConnected() {
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void requestProgress(EagvisEnum.RequestProgress progress, String message) {
    }

}
