/*
 * Lets the outer scroll view scroll before a nested RecyclerView does. While the list's top edge
 * is still below the status bar plus the title bar, the outer view takes each vertical pre-scroll.
 * Once the list reaches that line, the list scrolls itself. The other overrides only forward to
 * NestedScrollView.
 */
package com.vallenix.android.moment.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.StatusBarUtils;

public class ZhaokaoNestedScrollView extends NestedScrollView {
    public ZhaokaoNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ZhaokaoNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
        // The parent's pre-scroll handling runs first, and only then is the RecyclerView check
        // made. The check acts on vertical movement only; dx is left to the superclass.
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        if (target instanceof RecyclerView) {
            int[] path = new int[2];
            target.getLocationOnScreen(path);
            final int TITLE_BAR_HEIGHT = getResources().getDimensionPixelSize(R.dimen.title_bar_h);
            // The list's top edge is compared in screen coordinates. For example, with a 60 px
            // status bar and a 120 px title bar the threshold is 180. A list whose top is at y=400
            // still makes the outer view scroll, while a list at y=180 or above keeps dy.
            if (path[1] > (StatusBarUtils.getStatusBarHeight() + TITLE_BAR_HEIGHT)) {
                // 列表顶部仍在标题栏之下时，由外层滚动并消耗 dy
                scrollBy(0, dy);
                // This assigns the value rather than adding to it, so it replaces anything the
                // super call recorded for y. The RecyclerView is left with no vertical distance to
                // apply.
                consumed[1] = dy;
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return super.onStartNestedScroll(child, target, axes);
    }
}
