package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContentReceiver {
    /**
     * May return null; the payload passed in must not be null.
     */
    @Nullable
    jr onReceiveContent(@NonNull jr payload);
}
