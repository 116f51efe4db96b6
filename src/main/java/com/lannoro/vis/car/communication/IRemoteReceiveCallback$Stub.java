/*
 * Receiving side of a Binder interface with two callbacks: onReceiveCommand(String, String) and
 * onReceiveStream(String, String, int, byte[]). A concrete subclass supplies both methods.
 * onTransact checks the interface token, reads each call's arguments from the Parcel and
 * dispatches to them. asInterface returns the local object when the binder is in this process, and
 * otherwise a RemoteReceiveCallbackProxy around it.
 */
package com.lannoro.vis.car.communication;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.RemoteReceiveCallbackProxy;

public abstract class IRemoteReceiveCallback$Stub extends Binder implements IRemoteReceiveCallback
{
    private static final String DESCRIPTOR = "com.lannoro.vis.car.communication.IRemoteReceiveCallback";
    static final int TRANSACTION_onReceiveCommand = 1;
    static final int TRANSACTION_onReceiveStream = 2;
    
    /**
     * Registers this object under the descriptor, so queryLocalInterface on it returns itself.
     * asInterface relies on that to skip the proxy.
     */
    public IRemoteReceiveCallback$Stub() {
        this.attachInterface(this, "com.lannoro.vis.car.communication.IRemoteReceiveCallback");
    }
    
    public static IRemoteReceiveCallback asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
        if (queryLocalInterface != null && queryLocalInterface instanceof IRemoteReceiveCallback) {
            return (IRemoteReceiveCallback)queryLocalInterface;
        }
        return new RemoteReceiveCallbackProxy(binder);
    }
    
    public static IRemoteReceiveCallback getDefaultImpl() {
        return RemoteReceiveCallbackProxy.sDefaultImpl;
    }
    
    /**
     * Once a default is stored, any later call throws. Passing null stores nothing and returns
     * false.
     */
    public static boolean setDefaultImpl(final IRemoteReceiveCallback sDefaultImpl) {
        if (RemoteReceiveCallbackProxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
        }
        if (sDefaultImpl != null) {
            RemoteReceiveCallbackProxy.sDefaultImpl = sDefaultImpl;
            return true;
        }
        return false;
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            default:
                return super.onTransact(code, data, reply, flags);
            // Answers this code with the descriptor string alone, without reading data.
            case 1598968902:
                reply.writeString("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
                return true;
            // The case numbers 2 and 1 are the values of TRANSACTION_onReceiveStream and
            // TRANSACTION_onReceiveCommand.
            case 2:
                data.enforceInterface("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
                // Reads in the order the sender wrote: two strings, an int, then a byte array.
                // Changing the order would misread every field.
                this.onReceiveStream(data.readString(), data.readString(), data.readInt(), data.createByteArray());
                reply.writeNoException();
                return true;
            case 1:
                data.enforceInterface("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
                this.onReceiveCommand(data.readString(), data.readString());
                reply.writeNoException();
                return true;
        }
    }
}
