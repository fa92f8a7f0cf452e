/*
 * Gives typed access to the question rejection screen layout, a ConstraintLayout root holding a
 * text input, a SelectableGroup, a submit text view and a TitleBar. The inflate overloads inflate
 * the layout and forward it to bind. bind resolves each required child by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinding2;

public final class MomentQuestionRejectActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SelectableGroup rejectReasonGroup;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBar titleBar;

  public MomentQuestionRejectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull SelectableGroup rejectReasonGroup,
      @NonNull TextView submit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.rejectReasonGroup = rejectReasonGroup;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionRejectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionRejectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.moment_question_reject_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionRejectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order edit text, reason group, submit, title bar. A missing ID exits the
    // labeled block with id left on that view, which skips all later lookups.
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.reject_reason_group;
      SelectableGroup rejectReasonGroup = rootView.findViewById(id);
      if (rejectReasonGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast is done only after all four children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new MomentQuestionRejectActivityBinding((ConstraintLayout) rootView, editText,
          rejectReasonGroup, submit, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
