/*
 * Binds the views of the quick-ask collect dialog layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from
 * R.layout.question_quick_ask_collect_dialog and pass its root to bind. bind looks up each child
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The root ConstraintLayout fills both rootView and inputBox, so those two fields always
 * refer to the same object.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionQuickAskCollectDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content1;

  /**
   * Not looked up by id: bind casts the root view and stores it here, so this is the same instance
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout inputBox;

  @NonNull
  public final FrameLayout inputBar;

  @NonNull
  public final View inputDividerInput;

  @NonNull
  public final EditText quickAskInputArea;

  @NonNull
  public final RoundCornerButton quickAskSubmit;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public QuestionQuickAskCollectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout content1,
      @NonNull ConstraintLayout inputBox, @NonNull FrameLayout inputBar,
      @NonNull View inputDividerInput, @NonNull EditText quickAskInputArea,
      @NonNull RoundCornerButton quickAskSubmit, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content1 = content1;
    this.inputBox = inputBox;
    this.inputBar = inputBar;
    this.inputDividerInput = inputDividerInput;
    this.quickAskInputArea = quickAskInputArea;
    this.quickAskSubmit = quickAskSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionQuickAskCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQuickAskCollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching stays
    // false, so the call returns the layout's own root rather than the parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.question_quick_ask_collect_dialog, parent, false);
    // When attachToRoot is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQuickAskCollectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content1;
      ConstraintLayout content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      // The root itself serves as inputBox, so this step can never report a missing id. A root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout inputBox = (ConstraintLayout) rootView;

      id = R.id.input_bar;
      FrameLayout inputBar = rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.input_divider_input;
      View inputDividerInput = rootView.findViewById(id);
      if (inputDividerInput == null) {
        break missingId;
      }

      id = R.id.quick_ask_input_area;
      EditText quickAskInputArea = rootView.findViewById(id);
      if (quickAskInputArea == null) {
        break missingId;
      }

      id = R.id.quick_ask_submit;
      RoundCornerButton quickAskSubmit = rootView.findViewById(id);
      if (quickAskSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // inputBox is passed twice, once as rootView and once for the inputBox field.
      return new QuestionQuickAskCollectDialogBinding(inputBox, close, content1,
          inputBox, inputBar, inputDividerInput, quickAskInputArea, quickAskSubmit, title);
    }
    // Reached only by break, and id still holds the id of the failed lookup. For example, if
    // input_bar is absent, close and content1 were found, and the message names input_bar's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
