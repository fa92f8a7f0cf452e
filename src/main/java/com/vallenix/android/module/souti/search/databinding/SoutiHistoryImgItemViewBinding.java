/*
 * Binds the history list's image row: a FrameLayout root holding subscribe and solution buttons,
 * an edit overlay, the searched picture and a hint. bind finds the nine children in a fixed order
 * and fills final fields. It throws a NullPointerException naming the first ID that is missing.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.ViewBinding2;

public final class SoutiHistoryImgItemViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerButton addSubscribe;

  @NonNull
  public final RoundCornerButton checkSolution;

  @NonNull
  public final ShadowFrameLayout container;

  @NonNull
  public final View editClickArea;

  @NonNull
  public final ShadowFrameLayout editContainer;

  @NonNull
  public final ImageView editSelected;

  @NonNull
  public final ShadowImageView searchPic;

  @NonNull
  public final TextView subscribedHint;

  @NonNull
  public final RoundCornerButton subscribing;

  public SoutiHistoryImgItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerButton addSubscribe, @NonNull RoundCornerButton checkSolution,
      @NonNull ShadowFrameLayout container, @NonNull View editClickArea,
      @NonNull ShadowFrameLayout editContainer, @NonNull ImageView editSelected,
      @NonNull ShadowImageView searchPic, @NonNull TextView subscribedHint,
      @NonNull RoundCornerButton subscribing) {
    this.rootView = rootView;
    this.addSubscribe = addSubscribe;
    this.checkSolution = checkSolution;
    this.container = container;
    this.editClickArea = editClickArea;
    this.editContainer = editContainer;
    this.editSelected = editSelected;
    this.searchPic = searchPic;
    this.subscribedHint = subscribedHint;
    this.subscribing = subscribing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHistoryImgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHistoryImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind gets the row root; attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.souti_history_img_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHistoryImgItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return with id left on the failing lookup. If search_pic is missing,
    // for example, every earlier child was found and the message names search_pic.
    missingId: {
      id = R.id.add_subscribe;
      RoundCornerButton addSubscribe = rootView.findViewById(id);
      if (addSubscribe == null) {
        break missingId;
      }

      id = R.id.check_solution;
      RoundCornerButton checkSolution = rootView.findViewById(id);
      if (checkSolution == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowFrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_click_area;
      // Typed as plain View, so any view class with this ID passes the check.
      View editClickArea = rootView.findViewById(id);
      if (editClickArea == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ShadowFrameLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_selected;
      ImageView editSelected = rootView.findViewById(id);
      if (editSelected == null) {
        break missingId;
      }

      id = R.id.search_pic;
      ShadowImageView searchPic = rootView.findViewById(id);
      if (searchPic == null) {
        break missingId;
      }

      id = R.id.subscribed_hint;
      TextView subscribedHint = rootView.findViewById(id);
      if (subscribedHint == null) {
        break missingId;
      }

      id = R.id.subscribing;
      RoundCornerButton subscribing = rootView.findViewById(id);
      if (subscribing == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new SoutiHistoryImgItemViewBinding((FrameLayout) rootView, addSubscribe, checkSolution,
          container, editClickArea, editContainer, editSelected, searchPic, subscribedHint,
          subscribing);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
