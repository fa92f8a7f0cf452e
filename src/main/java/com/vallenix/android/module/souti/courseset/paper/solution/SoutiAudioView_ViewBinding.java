/*
 * Binds SoutiAudioView's four widget fields to views by id, and clears them again. The constructor
 * looks each view up in source and casts it to the declared widget type. unbind nulls the fields
 * and the target, so it can succeed only once.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinder;

public class SoutiAudioView_ViewBinding implements Unbinder {
    public SoutiAudioView target;

    @UiThread
    public SoutiAudioView_ViewBinding(SoutiAudioView target, View source) {
        this.target = target;
        // Each lookup passes the field's name as text, together with the view id and the expected
        // widget class.
        target.progressBar = ViewBinder.findRequiredViewAsType(source, R.id.fb_audio_progress, "field 'progressBar'", SeekBar.class);
        target.playTimeView = ViewBinder.findRequiredViewAsType(source, R.id.fb_audio_time_curr, "field 'playTimeView'", TextView.class);
        target.totalTimeView = ViewBinder.findRequiredViewAsType(source, R.id.fb_audio_time_total, "field 'totalTimeView'", TextView.class);
        target.playBtn = ViewBinder.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'playBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        SoutiAudioView target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressBar = null;
        target.playTimeView = null;
        target.totalTimeView = null;
        target.playBtn = null;
    }
}
