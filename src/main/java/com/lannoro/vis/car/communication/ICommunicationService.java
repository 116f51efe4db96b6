/*
 * Binder contract of the communication service together with its receiving Stub. A client passes
 * an IBinder to Stub.asInterface, which returns the object itself when it lives in the same
 * process and a CommunicationServiceProxy otherwise. Incoming calls arrive at onTransact, which
 * reads the arguments in the order they were written and calls the abstract methods.
 */
package com.lannoro.vis.car.communication;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.CommunicationServiceProxy;

/**
 * Binder interface of the head unit's communication service (com.lannoro.vis.services
 * .communicationservice): register a command receiver, list the phones online, look up a phone's
 * listen port. Transaction codes: 1 registerReceiver, 2 getEagvisClients, 3 getClientPort.
 */
public interface ICommunicationService extends IInterface {
    void registerReceiver(String key, String token, IRemoteReceiveCallback receiveCallback) throws RemoteException;

    String getEagvisClients() throws RemoteException;

    int getClientPort(String token) throws RemoteException;

    abstract class Stub extends Binder implements ICommunicationService {
        private static final String DESCRIPTOR = "com.lannoro.vis.car.communication.ICommunicationService";

        /**
         * attachInterface registers this object under DESCRIPTOR, so queryLocalInterface finds it
         * and asInterface skips the proxy within the process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, so callers must check the result before use.
         */
        public static ICommunicationService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICommunicationService) {
                return (ICommunicationService) local;
            }
            return new CommunicationServiceProxy(binder);
        }

        public static ICommunicationService getDefaultImpl() {
            return CommunicationServiceProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case calls enforceInterface first, which throws when the caller's descriptor
            // differs. It then reads the Parcel fields in exactly the order the sender wrote them.
            // Unknown codes fall through to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads key, then token, matching the parameter order, and turns the strong
                    // binder into an IRemoteReceiveCallback.
                    registerReceiver(data.readString(), data.readString(),
                            IRemoteReceiveCallback$Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    String clients = getEagvisClients();
                    // writeNoException goes before the result so the caller can read the exception
                    // header first.
                    reply.writeNoException();
                    reply.writeString(clients);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    int port = getClientPort(data.readString());
                    reply.writeNoException();
                    reply.writeInt(port);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
