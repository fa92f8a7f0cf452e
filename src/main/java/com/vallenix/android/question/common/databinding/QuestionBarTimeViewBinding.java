/*
 * Holds the icon and text views of the question_bar_time_view layout, whose LinearLayout root also
 * fills the container field. The inflate methods build the tree and pass it to bind. bind casts
 * the root, looks up the two children, and throws with the missing view's resource name if either
 * is absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionBarTimeViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeText;

  public QuestionBarTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView timeIcon,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBarTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBarTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent only supplying layout parameters, then attaches through
    // addView when asked. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.question_bar_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBarTimeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.question_bar_time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.question_bar_time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new QuestionBarTimeViewBinding((LinearLayout) rootView, containerLayout, timeIcon,
          timeText);
    }
    // Reached only through a break. id then holds the icon id, or the text id if the icon was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
