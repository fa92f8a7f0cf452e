/*
 * Declares the hooks a scrolling controller calls while an app bar is dragged or flung: start,
 * reset and end events, a drag permission check, a scroll clamp and a maximum scroll range.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarScrollCallback {
    boolean canDragAppBar(AppBarLayout appBarLayout, ViewGroup viewGroup, View view);

    int clampScroll(ViewGroup viewGroup, View view, View view2, int i);

    void finishDrag();

    int getMaxScrollRange();

    void onEnd();

    void onFlingAppBar(AppBarLayout appBarLayout, ViewGroup viewGroup, View view, boolean z);

    void onNestedPreScroll(ViewGroup viewGroup, View view, View view2);

    void onReset();

    void onStart();
}
