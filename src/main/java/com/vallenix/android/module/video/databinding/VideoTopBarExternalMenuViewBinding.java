/*
 * Binds video_top_bar_external_menu_view, a FrameLayout root holding a TextView, two SeekBars, a
 * LinearLayout and a plain View, to final fields. inflate creates the tree detached, adds it to
 * the parent only when asked, and calls bind. bind looks the children up in alphabetical id order
 * and, at the first null, throws with that id's resource name, so later children are never looked
 * up.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

/**
 * Binding for the player's landscape menu: brightness and volume bars, the scroll-message switch
 * and the action button, in a panel over a tap-to-close root.
 */
public final class VideoTopBarExternalMenuViewBinding implements ViewBinding2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final LinearLayout menuContent;

  /**
   * Typed only as View, so a caller needing switch behavior must cast it to the concrete class the
   * layout uses.
   */
  @NonNull
  public final View scrollMessageSwitch;

  @NonNull
  public final SeekBar volumeSeekBar;

  public VideoTopBarExternalMenuViewBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
      @NonNull SeekBar brightnessSeekBar, @NonNull LinearLayout menuContent, @NonNull View scrollMessageSwitch,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.brightnessSeekBar = brightnessSeekBar;
    this.menuContent = menuContent;
    this.scrollMessageSwitch = scrollMessageSwitch;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTopBarExternalMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take the parent's layout params while the
    // separate addView keeps attaching under the caller's control; attaching with a null parent
    // throws.
    View root = inflater.inflate(R.layout.video_top_bar_external_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTopBarExternalMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the failure path can name the missing one; e.g. with
    // every child but volume_seek_bar present, four lookups succeed and the message names
    // volume_seek_bar.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.brightness_seek_bar;
      SeekBar brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }
      id = R.id.menu_content;
      LinearLayout menuContent = rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }
      id = R.id.scroll_message_switch;
      View scrollMessageSwitch = rootView.findViewById(id);
      if (scrollMessageSwitch == null) {
        break missingId;
      }
      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }
      // A root of any type other than FrameLayout makes this cast throw even after all five
      // children were found.
      return new VideoTopBarExternalMenuViewBinding((FrameLayout) rootView, actionButton, brightnessSeekBar,
          menuContent, scrollMessageSwitch, volumeSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
