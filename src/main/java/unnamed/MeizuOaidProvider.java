/*
 * Reads an OAID advertising identifier from a vendor content provider. isSupported checks that the
 * provider authority resolves. requestOaid queries the provider and reports the outcome through
 * the callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.weibo.ssosdk.oaid.OAIDException;

import java.util.Objects;

/**
 * 处理魅族的OAID
 *
 */
public class MeizuOaidProvider implements OaidSupplier {
    public final Context context;

    public MeizuOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        try {
            ProviderInfo info = context.getPackageManager()
                    .resolveContentProvider("com.meizu.flyme.openidsdk", 0);
            // Any exception thrown by the package manager is treated as unsupported.
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");

        String[] projection = new String[]{"oaid"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(uri, null, null, projection, null);

            // A null cursor throws here and is reported through onError, as is an empty or null
            // value. The cursor is closed once the request finishes.
            Objects.requireNonNull(cursor).moveToFirst();
            // The identifier is read from the "value" column of the first row. An empty cursor or
            // a missing column makes getString throw, which is reported through onError.
            String oaid = cursor.getString(cursor.getColumnIndex("value"));
            if (oaid != null && oaid.length() != 0) {
                callback.onSuccess(oaid);
            } else {
                throw new OAIDException("OAID query failed");
            }
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
