/*
 * Fills DefaultVideoPlayerView's view fields from a source view and clears them again. The
 * constructor looks up each view by id and expected type, passing the field name along with each
 * lookup. unbind clears the stored target first and then nulls every field, and a second unbind
 * throws because the target is already gone.
 */
package com.vallenix.android.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinder;

public class DefaultVideoPlayerView_ViewBinding implements Unbinder {

    /**
     * The view whose fields were filled; it is null after unbind, which marks the binding as
     * cleared.
     */
    public DefaultVideoPlayerView target;

    @UiThread
    public DefaultVideoPlayerView_ViewBinding(DefaultVideoPlayerView target, View source) {
        this.target = target;

        // Each id matches the @BindView id of the field it fills in DefaultVideoPlayerView, and
        // the class argument is that field's type.
        target.playerView = ViewBinder.findRequiredViewAsType(source, R.id.video, "field 'playerView'",
                PlayerView.class);
        target.loadingView = ViewBinder.findRequiredViewAsType(source, R.id.video_loading, "field 'loadingView'",
                SVGAImageView.class);
        target.coverView = ViewBinder.findRequiredViewAsType(source, R.id.video_cover, "field 'coverView'",
                ImageView.class);
        target.playBtn = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_play, "field 'playBtn'",
                ImageView.class);
        target.timeCurrView = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_time_curr, "field 'timeCurrView'",
                TextView.class);
        target.timeTotalView = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_time_total,
                "field 'timeTotalView'", TextView.class);
        target.progressBar = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_progress, "field 'progressBar'",
                SeekBar.class);
        target.fullscreenView = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_fullscreen,
                "field 'fullscreenView'", ImageView.class);
        target.speedView = ViewBinder.findRequiredViewAsType(source, R.id.video_speed, "field 'speedView'",
                TextView.class);
        target.titleView = ViewBinder.findRequiredViewAsType(source, R.id.video_title, "field 'titleView'",
                TextView.class);
        target.backView = ViewBinder.findRequiredViewAsType(source, R.id.video_back, "field 'backView'",
                ImageView.class);
        target.topBar = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_top, "field 'topBar'", ViewGroup.class);
        target.bottomBar = ViewBinder.findRequiredViewAsType(source, R.id.video_bar_bottom, "field 'bottomBar'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local and clearing the field first means a second call sees
        // null and throws instead of clearing the fields again.
        DefaultVideoPlayerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is set to null, so the target no longer holds the views it was given.
        target.playerView = null;
        target.loadingView = null;
        target.coverView = null;
        target.playBtn = null;
        target.timeCurrView = null;
        target.timeTotalView = null;
        target.progressBar = null;
        target.fullscreenView = null;
        target.speedView = null;
        target.titleView = null;
        target.backView = null;
        target.topBar = null;
        target.bottomBar = null;
    }
}
