/*
 * Binds the cover image, the progress text and the video player of IMVideoActivity from its root
 * view. It holds the activity so unbind can null those three fields. A second unbind call throws
 * IllegalStateException because the stored target is already null.
 */
package com.vallenix.android.im.chat.subpage.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinder;

public class IMVideoActivity_ViewBinding implements Unbinder {
    public IMVideoActivity target;

    @UiThread
    public IMVideoActivity_ViewBinding(IMVideoActivity target, View source) {
        this.target = target;
        target.coverView = ViewBinder.findRequiredViewAsType(source, R.id.cover, "field 'coverView'", ImageView.class);
        target.progressView = ViewBinder.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", TextView.class);
        target.videoView = ViewBinder.findRequiredViewAsType(source, R.id.video, "field 'videoView'", FbVideoPlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMVideoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeated unbind fails at the null check
        // and does not run twice.
        this.target = null;

        target.coverView = null;
        target.progressView = null;
        target.videoView = null;
    }
}
