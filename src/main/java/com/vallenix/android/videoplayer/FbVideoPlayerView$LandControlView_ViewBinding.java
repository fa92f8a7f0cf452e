/*
 * Copies the landscape control bar's view references onto a LandControlView and clears them again.
 * The constructor looks up nine views under the source view by resource id, each with an expected
 * widget type, and assigns them to the target's fields. unbind first drops this object's own
 * reference to the target and then nulls the same nine fields, so the control bar no longer holds
 * those views.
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

public class FbVideoPlayerView$LandControlView_ViewBinding implements Unbinder {
  public FbVideoPlayerView.LandControlView target;

  /**
   * Every id listed below has to exist under source. speedView is filled from video_land_speed, so
   * that field's name does not follow its id the way the others do.
   */
  @UiThread
  public FbVideoPlayerView$LandControlView_ViewBinding(FbVideoPlayerView.LandControlView target, View source) {
    this.target = target;

    target.videoLandBarTopBg = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_top_bg, "field 'videoLandBarTopBg'", ImageView.class);
    target.videoLandBarBack = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_back, "field 'videoLandBarBack'", ImageView.class);
    target.videoLandBarTitle = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_title, "field 'videoLandBarTitle'", TextView.class);
    target.videoLandBarPlay = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_play, "field 'videoLandBarPlay'", ImageView.class);
    target.videoLandBarTimeCurr = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_time_curr, "field 'videoLandBarTimeCurr'", TextView.class);
    target.videoLandBarProgress = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_progress, "field 'videoLandBarProgress'", SeekBar.class);
    target.videoLandBarTimeTotal = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_time_total, "field 'videoLandBarTimeTotal'", TextView.class);
    target.videoLandBarDisFullScreen = ViewBinder.findRequiredViewAsType(source, R.id.video_land_bar_dis_full_screen, "field 'videoLandBarDisFullScreen'", ImageView.class);
    target.speedView = ViewBinder.findRequiredViewAsType(source, R.id.video_land_speed, "field 'speedView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FbVideoPlayerView.LandControlView target = this.target;
    // A second unbind reaches this throw because the next line has already set target to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same set the constructor filled, so every binding made above
    // is released here.
    target.videoLandBarTopBg = null;
    target.videoLandBarBack = null;
    target.videoLandBarTitle = null;
    target.videoLandBarPlay = null;
    target.videoLandBarTimeCurr = null;
    target.videoLandBarProgress = null;
    target.videoLandBarTimeTotal = null;
    target.videoLandBarDisFullScreen = null;
    target.speedView = null;
  }
}
