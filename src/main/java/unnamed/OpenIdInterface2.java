/*
 * Defines a Binder interface with a single call, getSerID, and the usual stub and proxy pair for
 * reaching it. asInterface returns the in-process implementation when the binder has one.
 * Otherwise it wraps the binder in a proxy, which writes the interface token and three strings
 * into a Parcel and sends transaction code 1. The reply carries either a remote exception or the
 * result string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface2 extends IInterface {
    String getSerID(String packageName, String imei, String sn) throws RemoteException;

    public static abstract class OpenIdStub extends Binder implements OpenIdInterface2 {
        public static OpenIdInterface2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface yields an object only when the service lives in this process;
            // otherwise calls must go through the proxy.
            IInterface local = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (local == null || !(local instanceof OpenIdInterface2)) {
                return new OpenIdProxy(binder);
            }
            return (OpenIdInterface2) local;
        }

        public static OpenIdInterface2 getDefaultImpl() {
            return OpenIdProxy.sDefaultImpl;
        }

        public static class OpenIdProxy implements OpenIdInterface2 {
            public static OpenIdInterface2 sDefaultImpl;
            public IBinder remote;

            public OpenIdProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getSerID(String packageName, String imei, String sn) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(imei);
                    data.writeString(sn);
                    // Fall back to the default implementation when the transaction is not handled
                    if (!remote.transact(1, data, reply, 0) && OpenIdStub.getDefaultImpl() != null) {
                        return OpenIdStub.getDefaultImpl().getSerID(packageName, imei, sn);
                    }
                    // Rethrows any exception written by the remote side before the string is read,
                    // which keeps the reply's read order.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
