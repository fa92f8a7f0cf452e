/*
 * Binds the more_settings_view layout to fourteen typed child views and its ConstraintLayout root.
 * The layout is made of groups that each pair a container with an icon and a control: brightness
 * and volume each add a seek bar, the scroll message switch adds a plain View, and complain adds a
 * text. inflate builds the tree and passes its root to bind. bind looks up every child in a fixed
 * order and throws on the first one it cannot find, so a binding only exists when all fifteen
 * references are present.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class MoreSettingsViewBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ConstraintLayout brightnessContainer;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ConstraintLayout complainContainer;

  @NonNull
  public final ImageView complainIcon;

  @NonNull
  public final TextView complainText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed only as View, so callers must cast it themselves before using any widget-specific
   * methods.
   */
  @NonNull
  public final View scrollMessageSwitch;

  @NonNull
  public final ConstraintLayout scrollMessageSwitchContainer;

  @NonNull
  public final ImageView scrollMessageSwitchIcon;

  @NonNull
  public final ConstraintLayout volumeContainer;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Takes fifteen views in a fixed order that bind's single call must match. Several arguments
   * share a type, such as ConstraintLayout, ImageView and SeekBar, so swapping two of the same
   * type compiles but binds the wrong view. Every argument is marked non-null, and bind never
   * passes null, because it throws before construction if any lookup fails.
   */
  public MoreSettingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull ConstraintLayout brightnessContainer, @NonNull ImageView brightnessIcon,
      @NonNull SeekBar brightnessSeekBar, @NonNull ConstraintLayout complainContainer,
      @NonNull ImageView complainIcon, @NonNull TextView complainText,
      @NonNull ConstraintLayout rootLayout, @NonNull View scrollMessageSwitch,
      @NonNull ConstraintLayout scrollMessageSwitchContainer,
      @NonNull ImageView scrollMessageSwitchIcon, @NonNull ConstraintLayout volumeContainer,
      @NonNull ImageView volumeIcon, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.brightnessContainer = brightnessContainer;
    this.brightnessIcon = brightnessIcon;
    this.brightnessSeekBar = brightnessSeekBar;
    this.complainContainer = complainContainer;
    this.complainIcon = complainIcon;
    this.complainText = complainText;
    this.rootLayout = rootLayout;
    this.scrollMessageSwitch = scrollMessageSwitch;
    this.scrollMessageSwitchContainer = scrollMessageSwitchContainer;
    this.scrollMessageSwitchIcon = scrollMessageSwitchIcon;
    this.volumeContainer = volumeContainer;
    this.volumeIcon = volumeIcon;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the root's own layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. When attachToParent
    // is true, the parent is joined by hand and must then be non-null.
    View root = inflater.inflate(R.layout.more_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSettingsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so that a break leaves the failing id behind. The order
    // here decides which view is named when several are missing: brightness_container is reported
    // before volume_seek_bar, for example.
    missingId: {
      id = R.id.background_container;
      ConstraintLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.brightness_container;
      ConstraintLayout brightnessContainer = rootView.findViewById(id);
      if (brightnessContainer == null) {
        break missingId;
      }

      id = R.id.brightness_icon;
      ImageView brightnessIcon = rootView.findViewById(id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.brightness_seek_bar;
      // The seek bar is cast to SeekBar on assignment, so a view with this id but of another class
      // throws a ClassCastException instead of breaking out.
      SeekBar brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.complain_container;
      ConstraintLayout complainContainer = rootView.findViewById(id);
      if (complainContainer == null) {
        break missingId;
      }

      id = R.id.complain_icon;
      ImageView complainIcon = rootView.findViewById(id);
      if (complainIcon == null) {
        break missingId;
      }

      id = R.id.complain_text;
      TextView complainText = rootView.findViewById(id);
      if (complainText == null) {
        break missingId;
      }

      // Sits between two lookups without touching id and cannot fail as a lookup. Only a root that
      // is not a ConstraintLayout can fail here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_message_switch;
      // Found as a plain View, so any view class with this id satisfies the lookup.
      View scrollMessageSwitch = rootView.findViewById(id);
      if (scrollMessageSwitch == null) {
        break missingId;
      }

      id = R.id.scroll_message_switch_container;
      ConstraintLayout scrollMessageSwitchContainer = rootView.findViewById(id);
      if (scrollMessageSwitchContainer == null) {
        break missingId;
      }

      id = R.id.scroll_message_switch_icon;
      ImageView scrollMessageSwitchIcon = rootView.findViewById(id);
      if (scrollMessageSwitchIcon == null) {
        break missingId;
      }

      id = R.id.volume_container;
      ConstraintLayout volumeContainer = rootView.findViewById(id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootLayout ninth, between
      // complainText and scrollMessageSwitch, rather than beside rootView.
      return new MoreSettingsViewBinding((ConstraintLayout) rootView, backgroundContainer,
          brightnessContainer, brightnessIcon, brightnessSeekBar, complainContainer, complainIcon,
          complainText, rootLayout, scrollMessageSwitch, scrollMessageSwitchContainer,
          scrollMessageSwitchIcon, volumeContainer, volumeIcon, volumeSeekBar);
    }
    // Reached only by a break. id holds the last value assigned, for example that of volume_icon
    // if the volume icon was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
