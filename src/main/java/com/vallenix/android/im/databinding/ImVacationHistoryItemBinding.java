/*
 * Binds the vacation history row layout to typed view references. The inflate overloads build the
 * tree from R.layout.im_vacation_history_item and pass its root to bind. bind finds every required
 * child by id and either builds the holder or throws, naming the first child it could not find.
 * The result only holds references: callers reach the row's views through its public final fields
 * and getRoot.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ImVacationHistoryItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundCornerButton cancelBtn;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ImageView reasonLabel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeLabel;

  @NonNull
  public final TextView type;

  public ImVacationHistoryItemBinding(@NonNull ConstraintLayout root,
      @NonNull RoundCornerButton cancelBtn, @NonNull TextView reason, @NonNull ImageView reasonLabel,
      @NonNull TextView status, @NonNull TextView time, @NonNull ImageView timeLabel,
      @NonNull TextView type) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.reason = reason;
    this.reasonLabel = reasonLabel;
    this.status = status;
    this.time = time;
    this.timeLabel = timeLabel;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImVacationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater makes no layout params for the layout root, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVacationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done separately, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_vacation_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVacationHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of the block past the constructor, and the ids are checked in a
    // fixed order, so only the first missing view is reported. For example, if vacation_status is
    // absent, the three earlier lookups succeed, id stays at R.id.vacation_status, and the message
    // names that resource.
    missingId: {
      id = R.id.cancel_btn;
      RoundCornerButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.vacation_reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.vacation_reason_label;
      ImageView reasonLabel = rootView.findViewById(id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.vacation_status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.vacation_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vacation_time_label;
      ImageView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.vacation_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's ConstraintLayout root; another root type throws
      // ClassCastException even when every child is found.
      return new ImVacationHistoryItemBinding((ConstraintLayout) rootView, cancelBtn, reason,
          reasonLabel, status, time, timeLabel, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
