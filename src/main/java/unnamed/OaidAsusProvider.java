/*
 * Reads an OAID from a bound system service in a named package: support is judged by whether that
 * package is installed, and reading binds to the service and queries its interface.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.weibo.ssosdk.oaid.OAIDException;

public class OaidAsusProvider implements OaidSupplier {
    public final Context context;

    public OaidAsusProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        // getPackageInfo throws when the package is absent; that and any other exception mean
        // unsupported.
        try {
            return context.getPackageManager()
                    .getPackageInfo("com.asus.msa.SupplementaryDID", 0) != null;
        } catch (Exception ignore) {
            return false;
        }
    }

    @Override
    public void getOaid(OaidCallback callback) {
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        // An explicit component pins the intent to one service class in that package.
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID",
                "com.asus.msa.SupplementaryDID" + ".SupplementaryDIDService"));
        OaidBinder.bind(context, intent, callback, new OaidBinder.BinderCallback() {
            @Override
            public String readOaid(IBinder binder) throws RemoteException {
                // A binder that does not give the interface, or an interface reporting no support,
                // ends in an exception instead of an id.
                DidAidlInterface didInterface = DidAidlInterface.Stub.asInterface(binder);
                if (didInterface == null) {
                    throw new OAIDException("IDidAidlInterface is null");
                } else if (!didInterface.isSupport()) {
                    throw new OAIDException("IDidAidlInterface#isSupport return false");
                } else {
                    return didInterface.getOAID();
                }
            }
        });
    }
}
