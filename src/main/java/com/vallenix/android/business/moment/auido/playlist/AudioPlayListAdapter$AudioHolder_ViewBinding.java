/*
 * Injects the six child views of one play-list row into an AudioHolder and nulls them again on
 * unbind. Lookups use the row layout's ids, so source must be that inflated row. A second unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinder;

public class AudioPlayListAdapter$AudioHolder_ViewBinding implements Unbinder {
  public AudioPlayListAdapter.AudioHolder target;

  @UiThread
  public AudioPlayListAdapter$AudioHolder_ViewBinding(AudioPlayListAdapter.AudioHolder target,
      View source) {
    this.target = target;
    target.audioPlayAnim = ViewBinder.findRequiredViewAsType(source, R.id.audio_play_anim, "field 'audioPlayAnim'", SVGAImageView.class);
    target.audioTitle = ViewBinder.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
    target.audioDuring = ViewBinder.findRequiredViewAsType(source, R.id.audio_during, "field 'audioDuring'", TextView.class);
    target.readStatus = ViewBinder.findRequiredViewAsType(source, R.id.read_status, "field 'readStatus'", TextView.class);
    // bodyLayout and deletePlayItem are looked up as plain Views without a type check; the holder
    // only attaches click listeners to them.
    target.bodyLayout = ViewBinder.findRequiredView(source, R.id.bodyLayout, "field 'bodyLayout'");
    target.deletePlayItem = ViewBinder.findRequiredView(source, R.id.delete_play_item, "field 'deletePlayItem'");
  }

  @Override
  public void unbind() {
    AudioPlayListAdapter.AudioHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayAnim = null;
    target.audioTitle = null;
    target.audioDuring = null;
    target.readStatus = null;
    target.bodyLayout = null;
    target.deletePlayItem = null;
  }
}
