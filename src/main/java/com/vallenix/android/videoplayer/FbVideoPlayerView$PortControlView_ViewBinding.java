/*
 * Copies the portrait control bar's six view references onto a PortControlView and clears them
 * again. The constructor finds each view under the source view by id and expected type and assigns
 * it to the matching field. unbind nulls its own target reference before clearing those fields, so
 * calling it twice throws IllegalStateException.
 */
package com.vallenix.android.videoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewBinder;

public class FbVideoPlayerView$PortControlView_ViewBinding implements Unbinder {
  public FbVideoPlayerView.PortControlView target;

  @UiThread
  public FbVideoPlayerView$PortControlView_ViewBinding(FbVideoPlayerView.PortControlView target, View source) {
    this.target = target;

    target.videoPortPlay = ViewBinder.findRequiredViewAsType(source, R.id.video_port_play, "field 'videoPortPlay'", ImageView.class);
    target.videoPortTimeCurr = ViewBinder.findRequiredViewAsType(source, R.id.video_port_time_curr, "field 'videoPortTimeCurr'", TextView.class);
    target.videoPortProgressBar = ViewBinder.findRequiredViewAsType(source, R.id.video_port_progress_bar, "field 'videoPortProgressBar'", SeekBar.class);
    target.videoPortTimeTotal = ViewBinder.findRequiredViewAsType(source, R.id.video_port_time_total, "field 'videoPortTimeTotal'", TextView.class);
    target.videoFullScreen = ViewBinder.findRequiredViewAsType(source, R.id.video_full_screen, "field 'videoFullScreen'", ImageView.class);
    // speedView takes the id video_port_speed; the landscape bar uses a different id for its field
    // of the same name.
    target.speedView = ViewBinder.findRequiredViewAsType(source, R.id.video_port_speed, "field 'speedView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FbVideoPlayerView.PortControlView target = this.target;
    // target is set to null on the following line, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPortPlay = null;
    target.videoPortTimeCurr = null;
    target.videoPortProgressBar = null;
    target.videoPortTimeTotal = null;
    target.videoFullScreen = null;
    target.speedView = null;
  }
}
