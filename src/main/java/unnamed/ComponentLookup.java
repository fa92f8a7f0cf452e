package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ComponentLookup {
    // Walks up the parent fragments first, then falls back to the hosting activity.
    public static <T> T findInFragment(Fragment fragment, Class<T> targetClass) {
        Fragment parentFragment = fragment.getParentFragment();
        while (true) {
            if (parentFragment == null) {
                break;
            }
            if (targetClass.isInstance(parentFragment)) {
                return (T) parentFragment;
            }
            parentFragment = parentFragment.getParentFragment();
        }
        // No matching parent; a detached fragment has no activity, so this yields null.
        return findInActivity(fragment.getActivity(), targetClass);
    }

    /**
     * Returns the activity cast to the target type, or null when the activity is null or not an
     * instance of it.
     */
    public static <T> T findInActivity(Activity activity, Class<T> targetClass) {
        if (activity == null) {
            return null;
        }
        if (!targetClass.isInstance(activity)) {
            return null;
        }
        return (T) activity;
    }

    /**
     * Moves the count of a host that keeps one (a CounterHost, e.g. the favourite practice
     * screen) when one of its questions is added or removed; other screens keep no count. The
     * number argument is ignored; the count always moves by exactly one.
     */
    public static void adjustCount(Object target, boolean add, long number) {
        if (!(target instanceof CounterHost)) {
            return;
        }
        CounterHost host = (CounterHost) target;
        if (add) {
            host.setCount(host.getCount() + 1);
        } else {
            host.setCount(host.getCount() - 1);
        }
    }
}
