/*
 * Binder proxy that delivers received data to a callback in another process: onReceiveCommand
 * sends transaction 1 with a filter and a JSON command, and onReceiveStream sends transaction 2,
 * adding a length and a byte array. Each call writes the interface token first, so the remote stub
 * can check which interface the parcel is for, and waits for the reply. When transact returns
 * false and the Stub has a default implementation, that implementation gets the call instead.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.lannoro.vis.car.communication.IRemoteReceiveCallback;
import com.lannoro.vis.car.communication.IRemoteReceiveCallback$Stub;

/**
 * IRemoteReceiveCallback 的代理类。 通过 Parcel 在进程间进行数据传输
 */

public final class RemoteReceiveCallbackProxy implements IRemoteReceiveCallback {
    public IBinder remote;
    public static IRemoteReceiveCallback sDefaultImpl;

    public RemoteReceiveCallbackProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public void onReceiveCommand(String filter, String commandJson) throws RemoteException {
        Parcel callerParcel = Parcel.obtain();
        Parcel calleeParcel = Parcel.obtain();
        try {
            callerParcel.writeInterfaceToken("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
            callerParcel.writeString(filter);
            callerParcel.writeString(commandJson);
            if (!remote.transact(1, callerParcel, calleeParcel, 0) &&
                    IRemoteReceiveCallback$Stub.getDefaultImpl() != null) {
                IRemoteReceiveCallback$Stub.getDefaultImpl().onReceiveCommand(filter, commandJson);
            } else {
                // A remote exception written to the reply is rethrown here; otherwise there is
                // nothing to read.
                calleeParcel.readException();
            }
        } finally {
            calleeParcel.recycle();
            callerParcel.recycle();
        }
    }

    @Override
    public void onReceiveStream(String filter, String commandJson, int length, byte[] bytes)
            throws RemoteException {
        Parcel callerParcel = Parcel.obtain();
        Parcel calleeParcel = Parcel.obtain();
        try {
            callerParcel.writeInterfaceToken("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
            callerParcel.writeString(filter);
            callerParcel.writeString(commandJson);
            // The length is sent as its own int ahead of the array, so the receiver gets it
            // separately from bytes.length; writeByteArray also writes the array's own size.
            callerParcel.writeInt(length);
            callerParcel.writeByteArray(bytes);
            if (!remote.transact(2, callerParcel, calleeParcel, 0) &&
                    IRemoteReceiveCallback$Stub.getDefaultImpl() != null) {
                IRemoteReceiveCallback$Stub.getDefaultImpl()
                        .onReceiveStream(filter, commandJson, length, bytes);
            } else {
                calleeParcel.readException();
            }
        } finally {
            calleeParcel.recycle();
            callerParcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }


}
