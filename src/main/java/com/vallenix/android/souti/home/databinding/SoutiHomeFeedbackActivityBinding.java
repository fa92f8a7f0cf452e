/*
 * Binds the souti_home_feedback_activity layout: a LinearLayout root with a TitleBar, two EditText
 * fields, a RecyclerView with id images, a NestedScrollView and a TextView with id btn_feedback.
 * inflate builds the tree and hands it to bind. bind must find all six children by id, or it
 * throws naming the first absent one.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeFeedbackActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as TextView, not Button, so the layout may declare any TextView subclass under
   * btn_feedback.
   */
  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TitleBar titleBar;

  /**
   * findViewById searches the whole tree under the root, so this scroll view can sit at any depth,
   * not only as a direct child.
   */
  @NonNull
  public final NestedScrollView viewTouchScroll;

  public SoutiHomeFeedbackActivityBinding(@NonNull LinearLayout root,
      @NonNull TextView btnFeedback, @NonNull EditText editContact, @NonNull EditText editFeedback,
      @NonNull RecyclerView images, @NonNull TitleBar titleBar,
      @NonNull NestedScrollView viewTouchScroll) {
    this.root = root;
    this.btnFeedback = btnFeedback;
    this.editContact = editContact;
    this.editFeedback = editFeedback;
    this.images = images;
    this.titleBar = titleBar;
    this.viewTouchScroll = viewTouchScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiHomeFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHomeFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_home_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHomeFeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if edit_feedback is absent, btn_feedback and edit_contact are found first, id is
    // left at R.id.edit_feedback, and the exception message ends in id/edit_feedback.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      EditText editContact = rootView.findViewById(id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.edit_feedback;
      EditText editFeedback = rootView.findViewById(id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      // R.id.title_bar is the same constant the download list binding uses; ids are shared across
      // layouts, and each bind only searches under its own root.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_touch_scroll;
      NestedScrollView viewTouchScroll = rootView.findViewById(id);
      if (viewTouchScroll == null) {
        break missingId;
      }

      // The cast on rootView assumes a LinearLayout root; another root type throws
      // ClassCastException.
      return new SoutiHomeFeedbackActivityBinding((LinearLayout) rootView, btnFeedback, editContact,
          editFeedback, images, titleBar, viewTouchScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
