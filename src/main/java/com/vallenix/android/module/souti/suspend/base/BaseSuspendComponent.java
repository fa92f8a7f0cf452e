/*
 * Base for a floating overlay view whose lifetime follows a MarkRenderer's lifecycle. The
 * constructor registers the component as an observer of the owner, builds overlay window
 * parameters and calls initView, where a subclass is expected to set contentView. show, hide and
 * updateLayout then add, remove or relayout contentView through the window manager, using the
 * added flag so each one returns false instead of acting when the view is in the wrong state. When
 * the owner reaches ON_DESTROY, release detaches the view and nulls the window references, after
 * which all three return false.
 */
package com.vallenix.android.module.souti.suspend.base;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.MarkRenderer;

public abstract class BaseSuspendComponent implements LifecycleObserver {
    public final Context context;
    public final MarkRenderer owner;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    // Whether contentView is currently attached to the window manager
    public boolean added;
    public View contentView;

    public BaseSuspendComponent(
            Context context,
            MarkRenderer owner,
            WindowManager windowManager) {
        this.context = context;
        this.owner = owner;
        this.windowManager = windowManager;
        this.layoutParams = BaseSuspendService.createLayoutParams();
        this.added = false;
        owner.getLifecycle().addObserver(this);
        // Runs from the base constructor, so subclass field initializers have not run yet when
        // initView executes; if it leaves contentView null, show will keep returning false.
        initView();
    }

    public Context getContext() {
        return context;
    }

    public MarkRenderer getOwner() {
        return owner;
    }

    public boolean show() {
        // The added check keeps the view from being passed to WindowManager.addView twice, which
        // would throw because a view can be attached only once.
        if (windowManager == null || contentView == null || added) {
            return false;
        }
        windowManager.addView(contentView, layoutParams);
        added = true;
        return true;
    }

    public boolean hide() {
        if (windowManager == null || contentView == null || !added) {
            return false;
        }
        windowManager.removeView(contentView);
        added = false;
        return true;
    }

    /**
     * Call after changing layoutParams (for example x and y) to apply the change; it does nothing
     * unless the view is attached.
     */
    public boolean updateLayout() {
        if (windowManager == null || contentView == null || !added) {
            return false;
        }
        windowManager.updateViewLayout(contentView, layoutParams);
        return true;
    }

    public abstract void initView();

    // Detaches the view and drops window references once the owner is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // hide runs first, while windowManager and contentView are still set, so the view is
        // removed from the window before the references are dropped.
        hide();
        windowManager = null;
        layoutParams = null;
        contentView = null;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}
