/*
 * A Binder interface for a device-ID service, following the usual stub-and-proxy pattern.
 * DeviceIdStub.asInterface turns an IBinder into an IDeviceIdService: a binder in the same process
 * yields the local object, and any other binder gets a DeviceIdProxy. Each proxy method writes the
 * interface token and any package name into a Parcel, sends it with transaction code 1, 2 or 3,
 * and reads back an exception header and then a string. onTransact in the stub reverses those
 * steps. The descriptor string and the codes must match on both sides.
 */
package samsung.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;
    String getDeviceIdForPackage(String packageName) throws RemoteException;
    String getSsoId(String packageName) throws RemoteException;

    abstract class DeviceIdStub extends Binder implements IDeviceIdService {
        /**
         * The same descriptor text is written out as a literal throughout the file, so changing it
         * in one place alone breaks token matching.
         */
        public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
        public static final int TRANSACTION_getDeviceId = 1;
        public static final int TRANSACTION_getDeviceIdForPackage = 2;
        public static final int TRANSACTION_getSsoId = 3;

        public DeviceIdStub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns
            // this object and asInterface skips the proxy.
            this.attachInterface(this, "com.samsung.android.deviceidservice.IDeviceIdService");
        }

        /**
         * A null binder yields null. queryLocalInterface returns an object only for a binder in
         * this process attached under this descriptor; otherwise every call here creates a new
         * proxy.
         */
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                return (IDeviceIdService)(localInterface != null && localInterface instanceof IDeviceIdService ? (IDeviceIdService)localInterface : new DeviceIdProxy(binder));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each numbered case first checks the interface token; enforceInterface throws
            // SecurityException on a mismatch. writeNoException is written before the result
            // because the proxy reads that header with readException before calling readString.
            switch(code) {
                case 1:
                    data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    String deviceId = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(deviceId);
                    return true;
                case 2:
                    data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    String packageDeviceId = this.getDeviceIdForPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(packageDeviceId);
                    return true;
                case 3:
                    data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    String ssoId = this.getSsoId(data.readString());
                    reply.writeNoException();
                    reply.writeString(ssoId);
                    return true;
                // Replies with the descriptor and skips the token check, so a caller can ask which
                // interface this binder implements.
                case 1598968902:
                    reply.writeString("com.samsung.android.deviceidservice.IDeviceIdService");
                    return true;
                // Any unknown code falls back to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The client side: each method performs a synchronous transact with flags 0, which blocks
         * until the service replies.
         */
        public static class DeviceIdProxy implements IDeviceIdService {
            public IBinder remote;

            public DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getDescriptor() {
                return "com.samsung.android.deviceidservice.IDeviceIdService";
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception reported by the service; otherwise the
                    // string that follows is the result, and it may be null.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getDeviceIdForPackage(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // The write order must match the reads in onTransact: the token first, then
                    // the package name.
                    data.writeString(packageName);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getSsoId(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    data.writeString(packageName);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
