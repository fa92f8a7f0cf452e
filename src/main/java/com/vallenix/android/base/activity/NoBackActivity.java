package com.vallenix.android.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tracks soft keyboard visibility from the content view's height and lets subclasses decide
 * whether the back key is honoured.
 */
public abstract class NoBackActivity extends BaseActivity {
    private boolean keyboardVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listenKeyboardVisibility();
    }

    private void listenKeyboardVisibility() {
        final View contentView = findViewById(android.R.id.content);
        // Without a content view no listener is registered and the keyboard state stays false.
        if (contentView == null) {
            return;
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // the keyboard counts as shown once it takes more than 200px from the root view
                boolean keyboardVisibility = contentView.getRootView().getHeight() - contentView.getHeight() > 200;
                // Fires the hook only on a change, so repeated layout passes with the keyboard in
                // the same state stay silent.
                if (keyboardVisible != keyboardVisibility) {
                    keyboardVisible = keyboardVisibility;
                    onKeyboardVisibilityChanged();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only while the keyboard is shown or when the subclass
        // allows back presses; with the default false and no keyboard, back does nothing.
        if (keyboardVisible || isBackPressAllowed()) {
            super.onBackPressed();
        }
    }

    protected void onKeyboardVisibilityChanged() {
    }

    protected boolean isBackPressAllowed() {
        return false;
    }
}
