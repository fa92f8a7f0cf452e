package com.vallenix.android.home.moment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.vallenix.android.moment.notifications.data.NotificationCount;

import unnamed.ArticlePredicate;

/**
 * Watches the discovery page while its content scrolls: it measures the frames drawn per second
 * of scrolling and hands each measurement to fpsReporter, and keeps the unread counts the page
 * last showed.
 */
public class DiscoverTrackerBehavior extends CoordinatorLayout.Behavior<View> {

    public final ArticlePredicate<Integer, Integer> fpsReporter;
    public NotificationCount notificationCount;
    public long scrollStart;
    public int frames;

    public DiscoverTrackerBehavior(Context context, AttributeSet attrs, ArticlePredicate<Integer, Integer> fpsReporter) {
        super(context, attrs);
        this.fpsReporter = fpsReporter;
    }

    public void updateNotificationCount(NotificationCount count) {
        notificationCount = count;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        if ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
            return false;
        }
        // Takes part only to measure: it consumes none of the scroll.
        scrollStart = System.currentTimeMillis();
        frames = 0;
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        frames++;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        long duration = System.currentTimeMillis() - scrollStart;
        if (duration > 0 && frames > 0 && fpsReporter != null) {
            fpsReporter.apply((int) (frames * 1000 / duration));
        }
    }
}
