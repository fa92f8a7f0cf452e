/*
 * Client side of a Binder interface: Stub.asInterface turns an IBinder into an OpenIdInterface,
 * and the Proxy it usually returns sends getSerID as transaction 1 and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface
extends IInterface {

    abstract class Stub
    extends Binder
    implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // An object in this process registered under the same descriptor is returned directly,
            // with no parceling; any other binder is wrapped in a Proxy.
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface != null && localInterface instanceof OpenIdInterface) {
                return (OpenIdInterface) localInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy
        implements OpenIdInterface {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getSerID(String first, String second, String third) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Parcel contents are read in write order, so the token and the three strings
                    // must keep this order to match the receiving side.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // Flags 0 makes the call block until the reply arrives; readException then
                    // rethrows any exception the remote side wrote, which the catch below turns
                    // into a null result.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return null;
            }
        }
    }
}
