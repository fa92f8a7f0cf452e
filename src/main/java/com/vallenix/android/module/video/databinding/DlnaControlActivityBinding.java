/*
 * Binds the dlna control activity layout, whose root LinearLayout holds a DLNAControlView, a
 * RoundCornerButton, a progress text view and a TitleBar. inflate builds the tree unattached,
 * optionally adds it to the parent, and then calls bind. bind uses the root itself as the
 * container, looks up the other four views by id, and throws with the resource name of the first
 * missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.dlna.DLNAControlView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class DlnaControlActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is not a separate child: bind sets it to the root view, so container and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DLNAControlView controlView;

  @NonNull
  public final RoundCornerButton mediaTitle;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TitleBar titleBar;

  public DlnaControlActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull DLNAControlView controlView,
      @NonNull RoundCornerButton mediaTitle, @NonNull TextView progressMessage,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.controlView = controlView;
    this.mediaTitle = mediaTitle;
    this.progressMessage = progressMessage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlna_control_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaControlActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked. In the other bindings here, the cast comes
      // only after all lookups succeed.
      LinearLayout container = (LinearLayout) rootView;

      // Four id lookups follow, in the order control_view, media_title, progress_message,
      // title_bar; a break leaves id naming the first absent one.
      id = R.id.control_view;
      DLNAControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.media_title;
      RoundCornerButton mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = rootView.findViewById(id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast a second time; both casts act on the same object, so the first two
      // constructor arguments are identical.
      return new DlnaControlActivityBinding((LinearLayout) rootView, container, controlView,
          mediaTitle, progressMessage, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
