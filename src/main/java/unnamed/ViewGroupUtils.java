/*
 * Wraps ViewGroup operations whose implementation depends on the API level: child drawing order,
 * overlay creation and layout suppression. Newer levels call the public methods directly. Older
 * levels use reflection or helper classes. Static fields remember the outcome of reflection, or a
 * missing method, so each costly lookup or failure happens only once per process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupUtils {

    /**
     * Set to false after the first NoSuchMethodError, so later calls skip the attempt.
     */
    public static boolean suppressLayoutSupported = true;
    public static Method childDrawingOrderMethod;
    public static boolean childDrawingOrderLookedUp;

    public static int getChildDrawingOrder(@NonNull ViewGroup group, int i) {
        if (Build.VERSION.SDK_INT >= 29) {
            return group.getChildDrawingOrder(i);
        }
        // The reflective lookup runs only once. If the method is not found,
        // childDrawingOrderMethod stays null but the flag is still set, so the lookup is never
        // retried.
        if (!childDrawingOrderLookedUp) {
            try {
                childDrawingOrderMethod = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", new Class[]{Integer.TYPE, Integer.TYPE});
                childDrawingOrderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            childDrawingOrderLookedUp = true;
        }
        Method method = childDrawingOrderMethod;
        if (method != null) {
            try {
                // The hidden method takes the child count and the index.
                return ((Integer) method.invoke(group, new Object[]{Integer.valueOf(group.getChildCount()), Integer.valueOf(i)})).intValue();
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
        // Falls back to the index itself, so drawing order equals child order.
        return i;
    }

    public static GroupOverlay createHelper(@NonNull ViewGroup viewGroup) {
        // API 18 and above use GroupOverlayApi18; anything lower goes through
        // GroupOverlayApi14.create.
        if (Build.VERSION.SDK_INT >= 18) {
            return new GroupOverlayApi18(viewGroup);
        }
        return GroupOverlayApi14.create(viewGroup);
    }

    @RequiresApi(18)
    @SuppressLint({"NewApi"})
    public static void suppressLayoutCompat(@NonNull ViewGroup viewGroup, boolean suppress) {
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }

    public static void suppressLayout(@NonNull ViewGroup viewGroup, boolean suppress) {
        // API 29 and above call suppressLayout directly, 18 to 28 use the guarded call, and older
        // levels use the API 14 helper.
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            suppressLayoutCompat(viewGroup, suppress);
        } else {
            SuppressLayoutApi14.suppressLayout(viewGroup, suppress);
        }
    }
}
