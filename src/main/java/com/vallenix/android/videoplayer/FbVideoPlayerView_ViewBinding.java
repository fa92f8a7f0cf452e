/*
 * Copies the player view's six main child views onto FbVideoPlayerView fields, finding each under
 * the source view by id, and clears them in unbind. The player view's methods use these fields
 * directly, so they must be bound before setVideo or startPlayback runs. Because unbind nulls its
 * own target reference first, a second call throws IllegalStateException.
 */
package com.vallenix.android.videoplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewBinder;

public class FbVideoPlayerView_ViewBinding implements Unbinder {
  public FbVideoPlayerView target;

  @UiThread
  public FbVideoPlayerView_ViewBinding(FbVideoPlayerView target, View source) {
    this.target = target;

    target.videoContainer = ViewBinder.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.videoView = ViewBinder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FbDefaultVideoView.class);
    target.controllerContainer = ViewBinder.findRequiredViewAsType(source, R.id.video_controller, "field 'controllerContainer'", RelativeLayout.class);
    target.playBigView = ViewBinder.findRequiredViewAsType(source, R.id.video_play_big, "field 'playBigView'", ImageView.class);
    target.coverView = ViewBinder.findRequiredViewAsType(source, R.id.video_cover, "field 'coverView'", ImageView.class);
    // loadingView is looked up without a type, since the player view only toggles its visibility.
    target.loadingView = ViewBinder.findRequiredView(source, R.id.video_loading, "field 'loadingView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    FbVideoPlayerView target = this.target;
    // target is cleared on the next line, so only the first unbind reaches the field resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.videoView = null;
    target.controllerContainer = null;
    target.playBigView = null;
    target.coverView = null;
    target.loadingView = null;
  }
}
