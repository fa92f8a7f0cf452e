/*
 * Maps the setting_welcome_audio_config_audio_item layout to fields: a ConstraintLayout root with
 * an image, a name, an SVGA animation view, a checkbox image, a download-finished label and a
 * download state icon. inflate builds the item and forwards it to bind. bind runs six lookups in
 * sequence and builds the holder only if all of them succeed. Each field is final and set once by
 * the constructor, so a holder stays tied to the one view tree it was bound to.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.base.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class SettingWelcomeAudioConfigAudioItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final TextView audioName;

  /**
   * findViewById's result is cast to SVGAImageView on assignment, so a different view type under
   * audio_playing_svga throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView audioPlayingSvga;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView downloadFinishText;

  @NonNull
  public final ImageView downloadStateIcon;

  public SettingWelcomeAudioConfigAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioImg, @NonNull TextView audioName,
      @NonNull SVGAImageView audioPlayingSvga, @NonNull ImageView checkbox,
      @NonNull TextView downloadFinishText, @NonNull ImageView downloadStateIcon) {
    this.rootView = rootView;
    this.audioImg = audioImg;
    this.audioName = audioName;
    this.audioPlayingSvga = audioPlayingSvga;
    this.checkbox = checkbox;
    this.downloadFinishText = downloadFinishText;
    this.downloadStateIcon = downloadStateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is left to add the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here; attach is false, so the
    // item root is returned, not the parent.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id then holds the first of the six IDs
    // whose lookup returned null.
    missingId: {
      id = R.id.audio_img;
      ImageView audioImg = rootView.findViewById(id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioName = rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_playing_svga;
      SVGAImageView audioPlayingSvga = rootView.findViewById(id);
      if (audioPlayingSvga == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.download_finish_text;
      TextView downloadFinishText = rootView.findViewById(id);
      if (downloadFinishText == null) {
        break missingId;
      }

      id = R.id.download_state_icon;
      ImageView downloadStateIcon = rootView.findViewById(id);
      if (downloadStateIcon == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, the same root type the getRoot override returns.
      return new SettingWelcomeAudioConfigAudioItemBinding((ConstraintLayout) rootView, audioImg,
          audioName, audioPlayingSvga, checkbox, downloadFinishText, downloadStateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
