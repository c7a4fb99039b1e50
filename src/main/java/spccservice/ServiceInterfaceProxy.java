package spccservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the client side of the Sonim SPCC system service (a device vendor's service that no
 * registry serves): each call is a binder transaction on the service's binder under
 * IServiceInterface.DESCRIPTOR, numbered from FIRST_CALL_TRANSACTION in the order below.
 */
public final class ServiceInterfaceProxy implements IServiceInterface {
    public final IBinder remote;

    public ServiceInterfaceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Registers this app (its package name and a binder of its own) as a client of the service. */
    public void registerClient(IBinder client, String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(client);
            data.writeString(packageName);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getSerialNumber() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean endCall() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getImei(int slot) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(slot);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + 3, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
