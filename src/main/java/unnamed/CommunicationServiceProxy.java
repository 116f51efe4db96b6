/*
 * Client-side Binder proxy for ICommunicationService: each method writes the interface token and
 * its arguments into a Parcel, sends a transaction to the remote binder and reads the reply.
 * Transaction codes are 1 for registerReceiver, 2 for getEagvisClients and 3 for getClientPort;
 * the receiving stub must use the same codes and argument order. If transact returns false and
 * Stub has a default implementation, the call is handed to that instead.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.lannoro.vis.car.communication.ICommunicationService;
import com.lannoro.vis.car.communication.IRemoteReceiveCallback;

/**
 * ICommunicationService 的代理实现，通过 Parcel 在进程间进行数据交换和命令交换
 */
public final class CommunicationServiceProxy implements ICommunicationService {
    public IBinder remote;
    public static ICommunicationService sDefaultImpl;

    public CommunicationServiceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void registerReceiver(String key, String token, IRemoteReceiveCallback receiveCallback)
            throws RemoteException {
        Parcel callerParcel = Parcel.obtain();
        Parcel calleeParcel = Parcel.obtain();
        try {
            callerParcel.writeInterfaceToken("com.lannoro.vis.car.communication.ICommunicationService");
            callerParcel.writeString(key);
            callerParcel.writeString(token);
            // A null callback is sent as a null binder.
            callerParcel.writeStrongBinder((receiveCallback != null ?
                    receiveCallback.asBinder() :
                    null));
            // Flag 0 makes this a blocking two-way call that waits for the reply.
            if (!remote.transact(1, callerParcel, calleeParcel, 0) &&
                    ICommunicationService.Stub.getDefaultImpl() != null) {
                ICommunicationService.Stub.getDefaultImpl().registerReceiver(key, token,
                        receiveCallback);
            } else {
                // readException rethrows any exception the remote side wrote into the reply.
                calleeParcel.readException();
            }
        } finally {
            // Both parcels come from a pool and are returned on every path, including early
            // returns and exceptions.
            calleeParcel.recycle();
            callerParcel.recycle();
        }
    }

    @Override
    public int getClientPort(String token) throws RemoteException {
        Parcel callerParcel = Parcel.obtain();
        Parcel calleeParcel = Parcel.obtain();
        int result;
        try {
            callerParcel.writeInterfaceToken("com.lannoro.vis.car.communication.ICommunicationService");
            callerParcel.writeString(token);
            if (!remote.transact(3, callerParcel, calleeParcel, 0) &&
                    ICommunicationService.Stub.getDefaultImpl() != null) {
                return ICommunicationService.Stub.getDefaultImpl().getClientPort(token);
            } else {
                calleeParcel.readException();
                // The reply carries the port as a single int after the exception header.
                result = calleeParcel.readInt();
                return result;
            }
        } finally {
            calleeParcel.recycle();
            callerParcel.recycle();
        }
    }

    @Override
    public String getEagvisClients() throws RemoteException {
        Parcel callerParcel = Parcel.obtain();
        Parcel calleeParcel = Parcel.obtain();
        String result;
        try {
            callerParcel.writeInterfaceToken("com.lannoro.vis.car.communication.ICommunicationService");
            if (!remote.transact(2, callerParcel, calleeParcel, 0) &&
                    ICommunicationService.Stub.getDefaultImpl() != null) {
                return ICommunicationService.Stub.getDefaultImpl().getEagvisClients();
            } else {
                calleeParcel.readException();
                result = calleeParcel.readString();
                return result;
            }
        } finally {
            calleeParcel.recycle();
            callerParcel.recycle();
        }
    }
}
