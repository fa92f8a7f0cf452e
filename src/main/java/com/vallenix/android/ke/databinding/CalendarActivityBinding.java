/*
 * Binds the calendar_activity layout to final typed fields. The layout is a ConstraintLayout root
 * with a title bar, month navigation, a CalendarView, an episode RecyclerView and an empty-state
 * group. Both inflate overloads end in bind, which looks up twelve child IDs in a fixed order.
 * bind returns a binding only when all twelve are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one. The binding stores
 * references only, and wiring up the calendar, the month arrows and the list is left to the code
 * that holds it.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.haibin.calendarview.CalendarView;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

/**
 * Every field is final and assigned once, so the binding always points at the views found when
 * bind ran.
 */
public final class CalendarActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This CalendarView is the project's own type, imported from the app's UI package, not the
   * platform widget. The view with ID calendar must be of that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendar;

  /**
   * The empty-state container, image and text are all required. bind fails if any of them is
   * absent from the layout, whether or not the episode list will have content.
   */
  @NonNull
  public final ShadowLayout3 emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView episodeList;

  /**
   * grayBg, titleBarDivider and whiteDivider are plain Views, so any view class with these IDs
   * passes bind.
   */
  @NonNull
  public final View grayBg;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView preMonth;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final View whiteDivider;

  /**
   * Assigns the views as given, with no checks. The non-null guarantee holds only for instances
   * built by bind.
   */
  public CalendarActivityBinding(@NonNull ConstraintLayout root, @NonNull CalendarView calendar,
      @NonNull ShadowLayout3 emptyContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull RecyclerView episodeList, @NonNull View grayBg,
      @NonNull TextView month, @NonNull ImageView nextMonth, @NonNull ImageView preMonth,
      @NonNull TitleBar titleBar, @NonNull View titleBarDivider, @NonNull View whiteDivider) {
    this.root = root;
    this.calendar = calendar;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.episodeList = episodeList;
    this.grayBg = grayBg;
    this.month = month;
    this.nextMonth = nextMonth;
    this.preMonth = preMonth;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.whiteDivider = whiteDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view to set as content or attach to a
    // parent.
    return root;
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attaching, when requested, happens just below,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.calendar_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup. If, for example, empty_image is the first missing
      // view, calendar and empty_container are found, id becomes R.id.empty_image, and the break
      // leaves it there for the message.
      id = R.id.calendar;
      // The cast to CalendarView happens on assignment, so a view with this ID of another class
      // throws ClassCastException rather than reaching the missing-ID path.
      CalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ShadowLayout3 emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.episode_list;
      RecyclerView episodeList = rootView.findViewById(id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.gray_bg;
      View grayBg = rootView.findViewById(id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.next_month;
      ImageView nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.pre_month;
      ImageView preMonth = rootView.findViewById(id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      View titleBarDivider = rootView.findViewById(id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.white_divider;
      View whiteDivider = rootView.findViewById(id);
      if (whiteDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast to ConstraintLayout only
      // at this point, so a root of another type fails here with ClassCastException.
      return new CalendarActivityBinding((ConstraintLayout) rootView, calendar, emptyContainer,
          emptyImage, emptyText, episodeList, grayBg, month, nextMonth, preMonth, titleBar,
          titleBarDivider, whiteDivider);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever receiving a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
