/*
 * Fills and clears SimpleVideoPlayerView's four view fields. The constructor looks up each by id
 * and expected type, passing the field name along with each lookup. unbind drops the stored target
 * and then sets each of those fields on it to null.
 */
package com.vallenix.android.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinder;

public class SimpleVideoPlayerView_ViewBinding implements Unbinder {

    public SimpleVideoPlayerView target;

    @UiThread
    public SimpleVideoPlayerView_ViewBinding(SimpleVideoPlayerView target, View source) {
        this.target = target;

        // Each id matches the @BindView id of the field it fills in SimpleVideoPlayerView.
        target.playerView = ViewBinder.findRequiredViewAsType(source, R.id.simple_player_view, "field 'playerView'",
                PlayerView.class);
        target.coverView = ViewBinder.findRequiredViewAsType(source, R.id.simple_player_cover, "field 'coverView'",
                ImageView.class);
        target.loadingView = ViewBinder.findRequiredViewAsType(source, R.id.video_loading, "field 'loadingView'",
                SVGAImageView.class);
        target.playBtnView = ViewBinder.findRequiredViewAsType(source, R.id.simple_player_play_btn, "field 'playBtnView'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        SimpleVideoPlayerView target = this.target;
        // The target reference is cleared before its fields, so the binding holds no reference to
        // the view once unbind returns.
        this.target = null;

        target.playerView = null;
        target.coverView = null;
        target.loadingView = null;
        target.playBtnView = null;
    }
}
