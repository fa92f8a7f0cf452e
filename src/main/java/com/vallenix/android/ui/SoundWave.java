/*
 * A View with just the three standard View constructors; it adds no drawing, measuring or state,
 * so it shows only what the base View draws.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave shown while speech input listens.
 */
public class SoundWave extends View {

    public SoundWave(Context context) {
        super(context);
    }

    public SoundWave(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
