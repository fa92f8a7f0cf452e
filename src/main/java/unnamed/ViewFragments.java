/*
 * Finds the lifecycle that owns a view: the innermost fragment whose view contains it, and
 * otherwise the hosting activity. findFragmentContaining searches the fragment tree depth-first
 * with isDescendantView as its test. observeLifecycle attaches an observer to an activity's
 * lifecycle directly.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ViewFragments {
    static {
        new Handler(Looper.getMainLooper());
    }

    @Nullable
    public static Lifecycle observeLifecycle(@Nullable Activity activity, @Nullable androidx.lifecycle.LifecycleObserver lifecycleObserver) {
        if (!(activity instanceof LifecycleOwner)) {
            // Any activity that is not a LifecycleOwner, null included, throws here instead of
            // returning null.
            throw new NullPointerException();
        }
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        // A null observer is allowed, and the lifecycle is still returned.
        if (lifecycleObserver != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        return lifecycle;
    }

    public static boolean isDescendantView(View view, View view2) {
        if (view == null || view2 == null) {
            return false;
        }
        // A view counts as its own descendant. Otherwise the parent chain of view2 is walked up
        // until view is found or the chain ends.
        if (view == view2) {
            return true;
        }
        ViewParent parent = view2.getParent();
        while (parent != null && parent != view) {
            parent = parent.getParent();
        }
        if (parent == view) {
            return true;
        }
        return false;
    }

    public static Fragment findFragmentContaining(FragmentManager fragmentManager, View containedView) {
        if (containedView == null) {
            // A null view matches no fragment. The recursion below relies on this.
            return null;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            // A fragment whose child manager's getFragments() is non-empty is searched first through its
            // children. Its own view is tested only if no child matches, before the search moves on
            // to the next sibling.
            if (!CollectionUtils.isEmpty(fragment.getChildFragmentManager().getFragments())) {
                Fragment findFragmentContaining = ViewFragments.findFragmentContaining(fragment.getChildFragmentManager(), containedView);
                if (findFragmentContaining != null) {
                    return findFragmentContaining;
                }
            }
            if (fragment.getView() != null && ViewFragments.isDescendantView(fragment.getView(), containedView)) {
                return fragment;
            }
        }
        return null;
    }

    @Nullable
    public static LifecycleOwner findLifecycleOwner(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Activity context = ContextUtils2.getActivity(view);
        if (context instanceof FragmentActivity) {
            // The innermost fragment whose view contains this view is used first. The activity is
            // the fallback only when no fragment matches or the activity is not a
            // FragmentActivity.
            Fragment fragmentContaining = ViewFragments.findFragmentContaining(((FragmentActivity) context).getSupportFragmentManager(), view);
            if (fragmentContaining != null) {
                return fragmentContaining;
            }
        }
        if (context instanceof LifecycleOwner) {
            return (LifecycleOwner) context;
        }
        // Returned when the view has no activity that is a LifecycleOwner and no fragment matched.
        return null;
    }
}
