/*
 * Binds the kaoyan_reciteword_notification_remind_dialog layout, whose root is a
 * ShadowFrameLayout, to fields for an hour picker, a minute picker and a set button. inflate
 * creates the layout, adds it to the parent only on request, and then calls bind. bind looks up
 * hour_picker, minute_picker and set in that order and throws a NullPointerException for the first
 * ID it cannot find.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.RemindWheelView;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordNotificationRemindDialogBinding implements ViewBinding2 {
  @NonNull
  public final ShadowFrameLayout rootView;

  /**
   * Both pickers are instances of the module's RemindWheelView; bind casts each one, so a
   * different view class at either ID throws ClassCastException.
   */
  @NonNull
  public final RemindWheelView hourPicker;

  @NonNull
  public final RemindWheelView minutePicker;

  /**
   * Bound from the ID set, not from an ID named after the field, so its layout entry must use that
   * ID.
   */
  @NonNull
  public final TextView setButton;

  public KaoyanRecitewordNotificationRemindDialogBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull RemindWheelView hourPicker, @NonNull RemindWheelView minutePicker,
      @NonNull TextView setButton) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.setButton = setButton;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordNotificationRemindDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordNotificationRemindDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root; the parent, if any, lends only its layout
    // params.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_notification_remind_dialog, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordNotificationRemindDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; e.g. if both pickers resolve but set does not, the
    // message ends with set's resource name.
    int id;
    missingId: {
      id = R.id.hour_picker;
      RemindWheelView hourPicker = (RemindWheelView) rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      RemindWheelView minutePicker = (RemindWheelView) rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.set;
      TextView setButton = (TextView) rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ShadowFrameLayout throws
      // ClassCastException even when all three children exist.
      return new KaoyanRecitewordNotificationRemindDialogBinding((ShadowFrameLayout) rootView,
          hourPicker, minutePicker, setButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
