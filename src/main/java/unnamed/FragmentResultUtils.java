/*
 * Wraps fragment transactions that add a fragment to a container and take it off again, each
 * committed with commitAllowingStateLoss. Both removal entry points end in the private remove
 * helper, which sets only an exit animation, while adding sets only an enter animation. An
 * animation id of 0 skips setCustomAnimations entirely.
 */
package unnamed;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds a fragment over a container of the page and removes it again, with an optional animation
 * (0 for none).
 */
public class FragmentResultUtils {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId,
                                   @AnimRes int enterAnim, boolean addToBackStack) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (enterAnim != 0) {
            transaction.setCustomAnimations(enterAnim, 0);
        }
        // The class name serves as both the fragment's tag and its back-stack entry name, so two
        // fragments of one class added to one manager share a tag.
        String tag = fragment.getClass().getName();
        transaction.add(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removes the fragments of fragmentClass that the manager holds.
     */
    public static void removeFragment(FragmentManager fragmentManager, Class<? extends Fragment> fragmentClass,
                                      @AnimRes int exitAnim) {
        if (fragmentManager == null) {
            return;
        }
        // Every fragment the manager holds is checked by isInstance, so subclasses of
        // fragmentClass match too, and each match is removed in its own transaction.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                remove(fragmentManager, fragment, exitAnim);
            }
        }
    }

    public static void removeFragment(Fragment fragment, @AnimRes int exitAnim) {
        // A fragment that is not added has no parent manager to remove it from, so it is skipped.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        remove(fragment.getParentFragmentManager(), fragment, exitAnim);
    }

    private static void remove(FragmentManager fragmentManager, Fragment fragment, @AnimRes int exitAnim) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (exitAnim != 0) {
            transaction.setCustomAnimations(0, exitAnim);
        }
        transaction.remove(fragment).commitAllowingStateLoss();
    }
}
