/*
 * Binder interface that carries an array of table names for invalidation across processes. A
 * caller gets an implementation through Stub.asInterface, which returns the local object when the
 * binder is in the same process and otherwise a Proxy that parcels the call. The receiving side
 * subclasses Stub and implements onInvalidation, which onTransact calls after unpacking the
 * parcel. Both sides must use the same descriptor string and transaction code 1.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        public static class Proxy implements IMultiInstanceInvalidationCallback {
            /**
             * Shared fallback for every Proxy when a transaction is not handled remotely;
             * getDefaultImpl reads it.
             */
            public static IMultiInstanceInvalidationCallback sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onInvalidation(String[] tables) throws RemoteException {
                // The parcel comes from Parcel's pool and goes back through recycle in the finally
                // block, even if transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);
                    // No reply parcel is passed, so nothing is read back. The default
                    // implementation is called locally only when transact returns false and a
                    // default has been set.
                    if (this.mRemote.transact(1, _data, null, 1) || IMultiInstanceInvalidationCallback.Stub.getDefaultImpl() == null) {
                        return;
                    }
                    IMultiInstanceInvalidationCallback.Stub.getDefaultImpl().onInvalidation(tables);
                    return;
                } finally {
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // For a binder in the same process this returns the Stub itself, so calls skip
            // parceling; any other binder is wrapped in a Proxy.
            IInterface iInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (iInterface != null && iInterface instanceof IMultiInstanceInvalidationCallback) {
                return (IMultiInstanceInvalidationCallback) iInterface;
            }
            return new Proxy(obj);
        }

        public static IMultiInstanceInvalidationCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "androidx.room.IMultiInstanceInvalidationCallback";
            // Code 1 is the invalidation call. One other fixed code answers with the descriptor
            // string, and all remaining codes go to Binder's own handling.
            if (code != 1) {
                if (code == 1598968902) {
                    reply.writeString(descriptor);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects any parcel whose interface token differs from the descriptor the Proxy
            // writes.
            data.enforceInterface(descriptor);
            onInvalidation(data.createStringArray());
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
