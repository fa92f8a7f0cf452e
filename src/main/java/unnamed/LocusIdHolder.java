/*
 * Abstract holder whose subclasses must supply a non-null LocusId, available only from API level Q
 * onward.
 */
package unnamed;

import android.content.LocusId;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class LocusIdHolder {
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public abstract LocusId getLocusId();
}
