/*
 * Binds the video_mic_queue_freemic_item_view layout: a ConstraintLayout root holding a TextView
 * and an AudioVolumeView. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves the two children by id and throws when either is missing, so a binding
 * returned by bind has all three references set.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.audio.AudioVolumeView;

import unnamed.ViewBinding2;

public final class VideoMicQueueFreemicItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView micQueueName;

  /**
   * Typed as AudioVolumeView, so the layout must declare that class or a subclass at this id, or
   * assigning the findViewById result fails with ClassCastException.
   */
  @NonNull
  public final AudioVolumeView micUserItemAudioAnimStatus;

  public VideoMicQueueFreemicItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView micQueueName, @NonNull AudioVolumeView micUserItemAudioAnimStatus) {
    this.root = root;
    this.micQueueName = micQueueName;
    this.micUserItemAudioAnimStatus = micUserItemAudioAnimStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoMicQueueFreemicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMicQueueFreemicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.video_mic_queue_freemic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMicQueueFreemicItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mic_queue_name;
      TextView micQueueName = rootView.findViewById(id);
      if (micQueueName == null) {
        break missingId;
      }

      // Reached only if mic_queue_name was found, because the lookups stop at the first missing
      // id.
      id = R.id.mic_user_item_audio_anim_status;
      AudioVolumeView micUserItemAudioAnimStatus = rootView.findViewById(id);
      if (micUserItemAudioAnimStatus == null) {
        break missingId;
      }

      return new VideoMicQueueFreemicItemViewBinding((ConstraintLayout) rootView, micQueueName,
          micUserItemAudioAnimStatus);
    }
    // id still holds the id of the lookup that failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
