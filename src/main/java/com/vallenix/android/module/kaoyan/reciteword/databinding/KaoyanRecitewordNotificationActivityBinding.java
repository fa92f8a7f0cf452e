/*
 * Binds the kaoyan_reciteword_notification_activity layout, whose root is a ConstraintLayout, to
 * typed final fields for a title bar, a switch, two frame containers, a time label and a settings
 * icon. Both inflate overloads inflate the layout and pass it to bind. bind resolves the six
 * required children in the order change_time, check_notification_container, notification_switch,
 * time_container, title_bar, to_notification_setting. It returns a binding only when all six are
 * found. Otherwise it throws a NullPointerException with the resource name of the first ID that
 * was missing.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.SwitchButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordNotificationActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView changeTime;

  @NonNull
  public final FrameLayout checkNotificationContainer;

  /**
   * Typed as the app's own SwitchButton class, so the view in the layout with this ID must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchButton notificationSwitch;

  @NonNull
  public final FrameLayout timeContainer;

  /**
   * Typed as the app's own TitleBar; as with the switch, bind casts it, so a different view class
   * at title_bar throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView toNotificationSetting;

  public KaoyanRecitewordNotificationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeTime, @NonNull FrameLayout checkNotificationContainer,
      @NonNull SwitchButton notificationSwitch, @NonNull FrameLayout timeContainer,
      @NonNull TitleBar titleBar, @NonNull ImageView toNotificationSetting) {
    this.rootView = rootView;
    this.changeTime = changeTime;
    this.checkNotificationContainer = checkNotificationContainer;
    this.notificationSwitch = notificationSwitch;
    this.timeContainer = timeContainer;
    this.titleBar = titleBar;
    this.toNotificationSetting = toNotificationSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordNotificationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordNotificationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; a non-null parent only
    // provides its layout params.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_notification_activity, parent, false);
    // When this flag is true, parent has to be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordNotificationActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each of the six lookups; e.g. if the first three succeed and
    // time_container is missing, the thrown message names R.id.time_container.
    int id;
    missingId: {
      id = R.id.change_time;
      TextView changeTime = (TextView) rootView.findViewById(id);
      if (changeTime == null) {
        break missingId;
      }

      id = R.id.check_notification_container;
      // Each cast assumes the layout's view class; a view of the wrong type throws
      // ClassCastException, which is separate from the missing-view path.
      FrameLayout checkNotificationContainer = (FrameLayout) rootView.findViewById(id);
      if (checkNotificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchButton notificationSwitch = (SwitchButton) rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.time_container;
      FrameLayout timeContainer = (FrameLayout) rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_notification_setting;
      ImageView toNotificationSetting = (ImageView) rootView.findViewById(id);
      if (toNotificationSetting == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root is detected only after all six
      // children have been found.
      return new KaoyanRecitewordNotificationActivityBinding((ConstraintLayout) rootView,
          changeTime, checkNotificationContainer, notificationSwitch, timeContainer, titleBar,
          toNotificationSetting);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
