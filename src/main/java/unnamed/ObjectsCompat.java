/*
 * Null-tolerant equality, hashing and toString helpers. On API 19 and later they use
 * java.util.Objects; below it they use an equivalent inline check or Arrays.hashCode, which gives
 * the same hash as Objects.hash.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat
{
    public static boolean equalsCompat(@Nullable final Object o, @Nullable final Object b) {
        return Build.VERSION.SDK_INT >= 19 ? Objects.equals(o, b) : (o == b || (o != null && o.equals(b)));
    }
    
    public static int hashCompat(@Nullable final Object... values) {
        return (Build.VERSION.SDK_INT >= 19) ? Objects.hash(values) : Arrays.hashCode(values);
    }
    
    @Nullable
    public static String toStringOrDefault(@Nullable final Object o, @Nullable final String s) {
        return (o != null) ? o.toString() : s;
    }
}
