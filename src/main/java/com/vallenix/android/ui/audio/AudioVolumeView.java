package com.vallenix.android.ui.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The microphone status icon that shows a speaker's audio state.
 */
public class AudioVolumeView extends AppCompatImageView {

    public AudioVolumeView(Context context) {
        super(context);
    }

    public AudioVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
