/*
 * A null-safe emptiness test over common Java and Android container types. isEmpty and isNotEmpty
 * both route to isEmpty2, which tries each known type in turn and treats any object it does not
 * recognise as non-empty.
 */
package unnamed;

import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /** The check below, under the name that callers use. */
    public static boolean isEmpty(Object object) {
        return isEmpty2(object);
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty2(object);
    }

    /**
     * Returns true only for null or for a recognised type with no elements. For example, an
     * Integer 0 or a CharSequence holding one space both give false.
     */
    public static boolean isEmpty2(Object object) {
        if (object == null) {
            return true;
        }

        // 字符串等
        if ((object instanceof CharSequence) && object.toString().length() == 0) {
            return true;
        }

        // 数组，各种基本类型等
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }

        // java collection
        if ((object instanceof Collection) && ((Collection) object).isEmpty()) {
            return true;
        }

        // java map
        if ((object instanceof Map) && ((Map) object).isEmpty()) {
            return true;
        }

        if ((object instanceof androidx.collection.SimpleArrayMap) && ((androidx.collection.SimpleArrayMap) object).isEmpty()) {
            return true;
        }

        if ((object instanceof SparseArray) && ((SparseArray) object).size() == 0) {
            return true;
        }

        if ((object instanceof SparseBooleanArray) && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }

        if ((object instanceof SparseIntArray) && ((SparseIntArray) object).size() == 0) {
            return true;
        }

        // The SDK checks guard the references to SparseLongArray (API 18) and the platform
        // LongSparseArray (API 16), so these branches only run on levels that have those classes.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && (object instanceof SparseLongArray) && ((SparseLongArray) object).size() == 0) {
            return true;
        }

        if ((object instanceof androidx.collection.LongSparseArray) && ((androidx.collection.LongSparseArray) object).size() == 0) {
            return true;
        }

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (object instanceof LongSparseArray) && ((LongSparseArray) object).size() == 0) {
            return true;
        }

        return false;
    }
}
