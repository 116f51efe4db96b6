package com.lannoro.vis.car.communication;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback the head unit's communication service calls with the commands and streams of a
 * phone. IRemoteReceiveCallback$Stub is the receiving side, RemoteReceiveCallbackProxy the
 * sending side.
 */
public interface IRemoteReceiveCallback extends IInterface {
    void onReceiveCommand(String source, String headerJson) throws RemoteException;

    void onReceiveStream(String source, String headerJson, int length, byte[] data) throws RemoteException;
}
