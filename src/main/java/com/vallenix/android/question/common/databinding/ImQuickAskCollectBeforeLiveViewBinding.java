/*
 * Binds the im_quick_ask_collect_before_live_view layout to typed fields: a title, a close icon,
 * an EditText input with a length label and a RoundCornerButton submit, plus plain background and
 * spacer views. inflate creates the view, and bind checks nine children in a fixed order, stopping
 * at the first absent one and throwing with its resource name. bind never returns a half-filled
 * binding, because the constructor is reached only after every lookup succeeded.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ImQuickAskCollectBeforeLiveViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bottom, dialogContentBg and topView are plain View because bind does no cast for them; they
   * only have to exist.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View dialogContentBg;

  @NonNull
  public final LinearLayout quickAskContent;

  @NonNull
  public final EditText quickAskInputArea;

  @NonNull
  public final RoundCornerButton quickAskSubmit;

  @NonNull
  public final TextView quickAskTextLength;

  @NonNull
  public final TextView title;

  /**
   * Its field name differs from its id: bind looks it up under R.id.top.
   */
  @NonNull
  public final View topView;

  /**
   * Stores the given views without checks. Several parameters share the View type, so swapping
   * their order would still compile and silently bind the wrong views.
   */
  public ImQuickAskCollectBeforeLiveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull ImageView close, @NonNull View dialogContentBg,
      @NonNull LinearLayout quickAskContent, @NonNull EditText quickAskInputArea,
      @NonNull RoundCornerButton quickAskSubmit, @NonNull TextView quickAskTextLength,
      @NonNull TextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.dialogContentBg = dialogContentBg;
    this.quickAskContent = quickAskContent;
    this.quickAskInputArea = quickAskInputArea;
    this.quickAskSubmit = quickAskSubmit;
    this.quickAskTextLength = quickAskTextLength;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImQuickAskCollectBeforeLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImQuickAskCollectBeforeLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true. The view is added by hand below, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.im_quick_ask_collect_before_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImQuickAskCollectBeforeLiveViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_content_bg;
      View dialogContentBg = rootView.findViewById(id);
      if (dialogContentBg == null) {
        break missingId;
      }

      id = R.id.quick_ask_content;
      LinearLayout quickAskContent = (LinearLayout) rootView.findViewById(id);
      if (quickAskContent == null) {
        break missingId;
      }

      id = R.id.quick_ask_input_area;
      // Cast to EditText, so a view with this id of another type fails with ClassCastException,
      // not with the missing-view error.
      EditText quickAskInputArea = (EditText) rootView.findViewById(id);
      if (quickAskInputArea == null) {
        break missingId;
      }

      id = R.id.quick_ask_submit;
      RoundCornerButton quickAskSubmit = (RoundCornerButton) rootView.findViewById(id);
      if (quickAskSubmit == null) {
        break missingId;
      }

      id = R.id.quick_ask_text_length;
      TextView quickAskTextLength = (TextView) rootView.findViewById(id);
      if (quickAskTextLength == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all nine ids were found.
      id = R.id.top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed.
      return new ImQuickAskCollectBeforeLiveViewBinding((ConstraintLayout) rootView, bottom, close,
          dialogContentBg, quickAskContent, quickAskInputArea, quickAskSubmit, quickAskTextLength,
          title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
