package com.vallenix.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * This widget works as a normal {@link FrameLayout} but is capable of
 * applying Window Insets. Any further nested widgets within this
 * view hierarchy will receive the applied Window Insets too.
 */
public class WindowInsetsFrameLayout extends FrameLayout {
	
    public WindowInsetsFrameLayout(Context context) {
		this(context, null);
	}
	
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                if (Build.VERSION.SDK_INT >= 20) {
                    requestApplyInsets();
                } else {
                    requestFitSystemWindows();
                }
            }
        });
	}

    /**
     * Pass the provided insets to all children of this view.
     * As this view is also a proxy to each of its children,
     * no adjustments are made to the insets themselves.
     */
    @TargetApi(20)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 20) {
            // Pass the window insets to the children of this view
            for (int i = 0, count = getChildCount(); i < count; i++) {
                getChildAt(i).dispatchApplyWindowInsets(insets);
            }
        }

        // Return the provided insets as-is
        return insets;
    }

}
