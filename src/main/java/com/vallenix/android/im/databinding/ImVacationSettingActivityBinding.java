/*
 * Binds the vacation setting screen layout to typed references for its title bar, its start, end
 * and repeat time rows, the type and status rows, the reason input, a tip and an action button.
 * inflate builds the tree from R.layout.im_vacation_setting_activity and passes the root to bind.
 * bind resolves all eighteen children before creating the holder and throws on the first one that
 * is absent. After that, the public final fields are the only way this class exposes those views.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ImVacationSettingActivityBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundCornerButton actionBtn;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeArrow;

  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final TextView repeatTime;

  @NonNull
  public final ImageView repeatTimeArrow;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View repeatTimeDivider;

  /**
   * A ConstraintLayout Group is found and stored like any other child. Changing its visibility
   * affects the views it references in the layout, not only itself.
   */
  @NonNull
  public final Group repeatTimeGroup;

  @NonNull
  public final TextView repeatTimeTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeArrow;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView vacationTip;

  @NonNull
  public final TextView vacationType;

  @NonNull
  public final ImageView vacationTypeArrow;

  /**
   * Takes the root plus eighteen children in the same order bind resolves them. The fields are
   * final, so a binding never points at a different view later.
   */
  public ImVacationSettingActivityBinding(@NonNull FrameLayout root,
      @NonNull RoundCornerButton actionBtn, @NonNull TextView endTime,
      @NonNull ImageView endTimeArrow, @NonNull TextView endTimeTitle,
      @NonNull EditText reasonInput, @NonNull TextView repeatTime,
      @NonNull ImageView repeatTimeArrow, @NonNull View repeatTimeDivider,
      @NonNull Group repeatTimeGroup, @NonNull TextView repeatTimeTitle,
      @NonNull TextView startTime, @NonNull ImageView startTimeArrow,
      @NonNull TextView startTimeTitle, @NonNull TextView statusTitle, @NonNull TitleBar titleBar,
      @NonNull TextView vacationTip, @NonNull TextView vacationType,
      @NonNull ImageView vacationTypeArrow) {
    this.root = root;
    this.actionBtn = actionBtn;
    this.endTime = endTime;
    this.endTimeArrow = endTimeArrow;
    this.endTimeTitle = endTimeTitle;
    this.reasonInput = reasonInput;
    this.repeatTime = repeatTime;
    this.repeatTimeArrow = repeatTimeArrow;
    this.repeatTimeDivider = repeatTimeDivider;
    this.repeatTimeGroup = repeatTimeGroup;
    this.repeatTimeTitle = repeatTimeTitle;
    this.startTime = startTime;
    this.startTimeArrow = startTimeArrow;
    this.startTimeTitle = startTimeTitle;
    this.statusTitle = statusTitle;
    this.titleBar = titleBar;
    this.vacationTip = vacationTip;
    this.vacationType = vacationType;
    this.vacationTypeArrow = vacationTypeArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImVacationSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container; use the three-argument form
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVacationSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added manually afterwards, so
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_vacation_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVacationSettingActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run alphabetically by id, from action_btn to vacation_type_arrow. Example: if
    // title_bar is missing, the first fourteen lookups succeed, the fifteenth returns null, and
    // the exception names title_bar even if later ids are also missing.
    missingId: {
      id = R.id.action_btn;
      // findViewById searches rootView and its descendants, and the generic result is cast to the
      // variable's type. A view that exists with this id but has another class throws
      // ClassCastException here, not the missing-view error.
      RoundCornerButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_arrow;
      ImageView endTimeArrow = rootView.findViewById(id);
      if (endTimeArrow == null) {
        break missingId;
      }

      id = R.id.end_time_title;
      TextView endTimeTitle = rootView.findViewById(id);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.reason_input;
      EditText reasonInput = rootView.findViewById(id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.repeat_time;
      TextView repeatTime = rootView.findViewById(id);
      if (repeatTime == null) {
        break missingId;
      }

      id = R.id.repeat_time_arrow;
      ImageView repeatTimeArrow = rootView.findViewById(id);
      if (repeatTimeArrow == null) {
        break missingId;
      }

      id = R.id.repeat_time_divider;
      View repeatTimeDivider = rootView.findViewById(id);
      if (repeatTimeDivider == null) {
        break missingId;
      }

      id = R.id.repeat_time_group;
      Group repeatTimeGroup = rootView.findViewById(id);
      if (repeatTimeGroup == null) {
        break missingId;
      }

      id = R.id.repeat_time_title;
      TextView repeatTimeTitle = rootView.findViewById(id);
      if (repeatTimeTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_arrow;
      ImageView startTimeArrow = rootView.findViewById(id);
      if (startTimeArrow == null) {
        break missingId;
      }

      id = R.id.start_time_title;
      TextView startTimeTitle = rootView.findViewById(id);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vacation_tip;
      TextView vacationTip = rootView.findViewById(id);
      if (vacationTip == null) {
        break missingId;
      }

      // R.id.vacation_type is also looked up by the history item binding; each bind searches only
      // its own rootView, so the same id in two layouts does not clash.
      id = R.id.vacation_type;
      TextView vacationType = rootView.findViewById(id);
      if (vacationType == null) {
        break missingId;
      }

      id = R.id.vacation_type_arrow;
      ImageView vacationTypeArrow = rootView.findViewById(id);
      if (vacationTypeArrow == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the bound view to be this layout's root type.
      return new ImVacationSettingActivityBinding((FrameLayout) rootView, actionBtn, endTime,
          endTimeArrow, endTimeTitle, reasonInput, repeatTime, repeatTimeArrow, repeatTimeDivider,
          repeatTimeGroup, repeatTimeTitle, startTime, startTimeArrow, startTimeTitle, statusTitle,
          titleBar, vacationTip, vacationType, vacationTypeArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
