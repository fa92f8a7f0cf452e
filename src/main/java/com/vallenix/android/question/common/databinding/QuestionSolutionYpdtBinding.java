/*
 * Gives typed access to an audio view and its title text view inside the question_solution_ypdt
 * layout, whose root is a RoundCornerShadowLayout. Both inflate overloads end in bind, which finds
 * the two children by ID and builds the binding only when both exist.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class QuestionSolutionYpdtBinding implements ViewBinding2 {
  @NonNull
  public final RoundCornerShadowLayout root;

  @NonNull
  public final FbAudioView audio;

  @NonNull
  public final TextView audioTitle;

  public QuestionSolutionYpdtBinding(@NonNull RoundCornerShadowLayout root,
      @NonNull FbAudioView audio, @NonNull TextView audioTitle) {
    this.root = root;
    this.audio = audio;
    this.audioTitle = audioTitle;
  }

  @Override
  @NonNull
  public RoundCornerShadowLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSolutionYpdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSolutionYpdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.question_solution_ypdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSolutionYpdtBinding bind(@NonNull View rootView) {
    int id;
    // A missing audio view stops the lookups at once, so the message names audio even if
    // audio_title is absent too.
    missingId: {
      id = R.id.audio;
      FbAudioView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitle = rootView.findViewById(id);
      if (audioTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a wrong root type raises ClassCastException
      // rather than the missing-ID exception.
      return new QuestionSolutionYpdtBinding((RoundCornerShadowLayout) rootView, audio, audioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
