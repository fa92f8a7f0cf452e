/*
 * Client-side Binder proxy. getOaid writes the interface token, sends transaction code 1 to the
 * remote binder, checks the reply for a remote exception and reads one string. Any Throwable is
 * printed and null is returned, and both parcels are recycled in either case.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OpenDeviceIdProxy implements IInterface {
    public IBinder remote;

    public OpenDeviceIdProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getOaid() {
        String ret = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            ret = reply.readString();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        data.recycle();
        reply.recycle();
        return ret;
    }
}
