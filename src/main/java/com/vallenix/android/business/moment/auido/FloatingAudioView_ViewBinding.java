/*
 * Injects the floating player's child views into a FloatingAudioView's fields from an inflated
 * root, and clears them again on unbind. The constructor looks up each view by resource id and
 * expected widget type, so the layout must contain every id used here. unbind nulls every field
 * the constructor set and may run only once per binding object.
 */
package com.vallenix.android.business.moment.auido;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.R;

import unnamed.ViewBinder;

/**
 * 浮球试听器
 *
 */
public class FloatingAudioView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards; that null is how a second unbind is
   * detected.
   */
  public FloatingAudioView target;

  /**
   * Runs on the UI thread with source already inflated; the quoted string passed with each id
   * names the target field for the lookup helper.
   */
  @UiThread
  public FloatingAudioView_ViewBinding(FloatingAudioView target, View source) {
    this.target = target;

    target.titleFull = ViewBinder.findRequiredViewAsType(source, R.id.title_full, "field 'titleFull'", TextView.class);
    target.showSimple = ViewBinder.findRequiredViewAsType(source, R.id.show_simple, "field 'showSimple'", ImageView.class);
    target.close = ViewBinder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.curPlayTime = ViewBinder.findRequiredViewAsType(source, R.id.cur_play_time, "field 'curPlayTime'", TextView.class);
    // Field names do not always match ids: progress goes into progressView and speed into
    // speedView.
    target.progressView = ViewBinder.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SeekBar.class);
    target.duration = ViewBinder.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.speedView = ViewBinder.findRequiredViewAsType(source, R.id.speed, "field 'speedView'", ImageView.class);
    target.timerClose = ViewBinder.findRequiredViewAsType(source, R.id.timer_close, "field 'timerClose'", ImageView.class);
    target.timerCloseTxt = ViewBinder.findRequiredViewAsType(source, R.id.timer_close_txt, "field 'timerCloseTxt'", TextView.class);
    target.playPre = ViewBinder.findRequiredViewAsType(source, R.id.play_pre, "field 'playPre'", ImageView.class);
    target.playFull = ViewBinder.findRequiredViewAsType(source, R.id.play_full, "field 'playFull'", ImageView.class);
    target.playNext = ViewBinder.findRequiredViewAsType(source, R.id.play_next, "field 'playNext'", ImageView.class);
    target.playList = ViewBinder.findRequiredViewAsType(source, R.id.play_list, "field 'playList'", ImageView.class);
    // The full and simple players are separate ConstraintLayouts, each with its own title and play
    // control (titleFull and playFull, titleSimple and playSimple).
    target.fullPlayer = ViewBinder.findRequiredViewAsType(source, R.id.full_player, "field 'fullPlayer'", ConstraintLayout.class);
    target.playSimple = ViewBinder.findRequiredViewAsType(source, R.id.play_simple, "field 'playSimple'", ImageView.class);
    target.showFull = ViewBinder.findRequiredViewAsType(source, R.id.show_full, "field 'showFull'", ImageView.class);
    target.titleSimple = ViewBinder.findRequiredViewAsType(source, R.id.title_simple, "field 'titleSimple'", TextView.class);
    target.simplePlayer = ViewBinder.findRequiredViewAsType(source, R.id.simple_player, "field 'simplePlayer'", ConstraintLayout.class);
  }

  /**
   * Drops this object's reference first, then every field on the view, so the view no longer holds
   * its child views; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FloatingAudioView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFull = null;
    target.showSimple = null;
    target.close = null;
    target.curPlayTime = null;
    target.progressView = null;
    target.duration = null;
    target.speedView = null;
    target.timerClose = null;
    target.timerCloseTxt = null;
    target.playPre = null;
    target.playFull = null;
    target.playNext = null;
    target.playList = null;
    target.fullPlayer = null;
    target.playSimple = null;
    target.showFull = null;
    target.titleSimple = null;
    target.simplePlayer = null;
  }
}
