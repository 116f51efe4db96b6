/*
 * Binder-side receiver for the remote service. Each call turns the header JSON string into a
 * MessageHeaderEntity and passes it, together with the source and any stream bytes, to the gateway
 * receiver given at construction.
 */
package unnamed;

import com.lannoro.vis.car.CommunicationGates;
import com.lannoro.vis.car.ICommunicationGages;
import com.lannoro.vis.car.communication.IRemoteReceiveCallback;
import com.lannoro.vis.car.communication.IRemoteReceiveCallback$Stub;
import com.lannoro.vis.entity.MessageHeaderEntity;

import org.json.JSONException;
import org.json.JSONObject;

// Parses the JSON message header from the remote service and forwards it to the gateway
public final class RemoteReceiveCallbackImpl extends IRemoteReceiveCallback$Stub {
    /**
     * Kept from construction; the receive methods read only gages.
     */
    public final CommunicationGates gates;
    public final ICommunicationGages gages;

    public RemoteReceiveCallbackImpl(CommunicationGates gates, ICommunicationGages gages) {
        this.gates = gates;
        this.gages = gages;
    }

    @Override
    public void onReceiveCommand(String source, String headerJson) {
        // Created before parsing so that a header is always forwarded; if the JSON string does not
        // parse, the exception is printed and the entity keeps its default field values.
        MessageHeaderEntity messageHeaderEntity = new MessageHeaderEntity();
        try {
            messageHeaderEntity.setDeclaredFields(new JSONObject(headerJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.gages.onReceiveCommand(source, messageHeaderEntity);
    }

    @Override
    public void onReceiveStream(String source, String headerJson, int length, byte[] data) {
        MessageHeaderEntity messageHeaderEntity = new MessageHeaderEntity();
        try {
            messageHeaderEntity.setDeclaredFields(new JSONObject(headerJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Length and data are passed through unchanged; nothing here checks length against
        // data.length.
        this.gages.onReceiveStream(source, messageHeaderEntity, length, data);
    }

}
