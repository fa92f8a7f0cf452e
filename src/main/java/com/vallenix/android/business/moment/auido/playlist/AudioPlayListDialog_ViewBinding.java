/*
 * The constructor looks up each view by id in source and stores it in a field of the dialog.
 * unbind clears those fields once, and a second call throws.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

/**
 * Fills the play list dialog's views from its layout (moment_audio_play_list_dialog), as
 * ButterKnife.bind looks it up.
 */
public class AudioPlayListDialog_ViewBinding implements Unbinder {
  public AudioPlayListDialog target;

  @UiThread
  public AudioPlayListDialog_ViewBinding(AudioPlayListDialog target, View source) {
    this.target = target;

    // Each lookup is typed by the class argument, so a view with this id must be an ImageView.
    target.repeatMode = ViewBinder.findRequiredViewAsType(source, R.id.repeat_mode, "field 'repeatMode'", ImageView.class);
    target.repeatModeTxt = ViewBinder.findRequiredViewAsType(source, R.id.repeat_mode_txt, "field 'repeatModeTxt'", TextView.class);
    target.playNum = ViewBinder.findRequiredViewAsType(source, R.id.play_num, "field 'playNum'", TextView.class);
    // container is looked up without a type, so any View kind fits.
    target.container = ViewBinder.findRequiredView(source, R.id.container, "field 'container'");
    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshContainer = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    AudioPlayListDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the dialog holding no views after unbind.
    target.repeatMode = null;
    target.repeatModeTxt = null;
    target.playNum = null;
    target.container = null;
    target.recyclerView = null;
    target.pullRefreshContainer = null;
  }
}
