/*
 * Holds typed references to six image views (pad, play, backward, forward, volume down and volume
 * up) found inside a view tree that already exists. Instances come only from bind, which looks
 * each view up by id in a fixed order and then either returns a binding whose fields are all
 * non-null or throws. No inflate method exists here, so the caller must supply an already inflated
 * root.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class DlnaControlViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView pad;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playBackward;

  @NonNull
  public final ImageView playForward;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeUp;

  public DlnaControlViewBinding(@NonNull View rootView, @NonNull ImageView pad,
      @NonNull ImageView play, @NonNull ImageView playBackward, @NonNull ImageView playForward,
      @NonNull ImageView volumeDown, @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.pad = pad;
    this.play = play;
    this.playBackward = playBackward;
    this.playForward = playForward;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaControlViewBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed.
    // Because the lookups run in order, the first missing view is the one reported.
    missingId: {
      id = R.id.pad;
      ImageView pad = view.findViewById(id);
      if (pad == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = view.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_backward;
      ImageView playBackward = view.findViewById(id);
      if (playBackward == null) {
        break missingId;
      }

      id = R.id.play_forward;
      ImageView playForward = view.findViewById(id);
      if (playForward == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageView volumeDown = view.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = view.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      // All six references are non-null by this point; the root passed in becomes rootView
      // unchanged.
      return new DlnaControlViewBinding(view, pad, play, playBackward, playForward, volumeDown,
          volumeUp);
    }
    // getResourceName returns the full package:type/entry name. For example, if pad is found but
    // play is not, id is R.id.play here and the message ends in id/play.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
