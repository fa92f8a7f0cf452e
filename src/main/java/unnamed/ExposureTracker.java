/*
 * Fires a callback when a tracked view first becomes visible on screen. Views are held weakly in a
 * map keyed by their hashCode; a check posted to the main thread walks the map, drops entries
 * whose view was collected, and calls back only when a view turns from not visible to visible.
 * Each scheduling call cancels the pending check first, so a burst of calls collapses into one
 * check.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ExposureTracker extends BaseViewModel {

    public static class ExposureEntry {
        public WeakReference<View> viewRef;
        public boolean visible;
        public Callback<View> onVisible;
    }

    public static ExposureTracker forView(View view) {
        Activity activity = ContextUtils2.getActivity(view);

        if (activity instanceof FragmentActivity) {
            return forActivity((FragmentActivity) activity);
        }

        // Without a FragmentActivity, a new, unshared tracker is returned.
        return new ExposureTracker();
    }

    public static ExposureTracker forActivity(FragmentActivity activity) {
        ViewModelProviderFactory.ViewModelFactory factory = new ViewModelProviderFactory.ViewModelFactory() {
            @NonNull
            @Override
            public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ExposureTracker();
            }
        };

        ViewModelProviderFactory provider = new ViewModelProviderFactory(activity, factory);
        ExposureTracker tracker = provider.get(ExposureTracker.class);

        return tracker;
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Map<Integer, ExposureEntry> entries = new HashMap<>();
    /**
     * A single Runnable instance lets removeCallbacks find and cancel the pending post.
     */
    public final Runnable visibilityCheck = this::checkVisibility;
    public final Rect visibleRect = new Rect();


    @Override
    public void onCleared() {
        super.onCleared();
        entries.clear();
    }

    public void scheduleCheck() {
        scheduleCheckDelayed(100);
    }

    public void scheduleCheckDelayed(long delay) {
        mainHandler.removeCallbacks(visibilityCheck);
        mainHandler.postDelayed(visibilityCheck, delay);
    }

    public final void checkVisibility() {
        Set<Integer> removes = new HashSet<>();

        for (Map.Entry<Integer, ExposureEntry> item : entries.entrySet()) {
            ExposureEntry entry = item.getValue();
            View view = entry.viewRef.get();

            if (view == null) {
                removes.add(item.getKey());
                continue;
            }

            // Visible means attached, shown through the whole parent chain, and with some area on
            // screen; visibleRect is only scratch space.
            boolean visible = view.isAttachedToWindow() && view.isShown() && view.getGlobalVisibleRect(visibleRect);

            if (!visible) {
                entry.visible = false;
                continue;
            }

            // Fires only on the false-to-true change, so a view that scrolls away and comes back
            // fires again.
            if (!entry.visible) {
                entry.visible = true;
                entry.onVisible.accept(view);
            }
        }

        // Removed after the loop because changing a HashMap while iterating it throws
        // ConcurrentModificationException.
        for (Integer remove : removes) {
            entries.remove(remove);
        }

        removes.clear();

    }

    public void trackEntry(View key, ExposureEntry entry, long biggest_delay) {
        if (key == null) {
            return;
        }

        entry.viewRef = new WeakReference<>(key);
        // Registering the same view again replaces its entry and callback.
        entries.put(key.hashCode(), entry);

        // A negative delay registers the view without scheduling a check.
        if (biggest_delay >= 0) {
            scheduleCheckDelayed(biggest_delay);
        }
    }

    public void trackCallback(View key, Callback<View> callback, long biggest_delay) {
        ExposureEntry entry = new ExposureEntry();
        entry.onVisible = callback;
        trackEntry(key, entry, biggest_delay);
    }
}
