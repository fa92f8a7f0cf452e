/*
 * A Binder IPC interface with one call, sendBundle, which hands a Bundle across a binder.
 * asInterface returns the local object when the binder is in this process; otherwise it wraps the
 * binder in Proxy2, which marshals the call into a Parcel and transacts it. If the transaction is
 * not handled and Proxy2.sDefaultImpl has been set, the call goes to that default instead.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    void sendBundle(Bundle bundle) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements McsSdkService {
        private static final String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";
        /**
         * The transaction code both sides must agree on: the first code available for user calls.
         */
        static final int TRANSACTION_sendBundle = FIRST_CALL_TRANSACTION;

        public static McsSdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in this process registered
            // under DESCRIPTOR, and in that case calls skip marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && ((iin instanceof McsSdkService))) {
                return ((McsSdkService) iin);
            }
            return new Proxy2(obj);
        }

        public static McsSdkService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }


        public static class Proxy2 implements McsSdkService {
            public static McsSdkService sDefaultImpl;
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The Parcel layout is the token, then a 1 or 0 flag for whether a bundle
                    // follows, then the bundle. The receiver must read in this same order, and a
                    // null bundle travels as the 0 flag alone.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_sendBundle, _data, _reply, 0);
                    // transact returns false when the remote side does not handle the code, and
                    // only then is the default implementation used.
                    if ((!_status) && ((Stub.getDefaultImpl() != null))) {
                        Stub.getDefaultImpl().sendBundle(bundle);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are returned to the pool on every path, including the early
                    // return above.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
