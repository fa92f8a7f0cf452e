/*
 * Holds typed references to the views of the souti_history_text_item_view layout: a content
 * container, an edit click area, an edit container with a selection image, a research button and a
 * search text button. inflate builds the tree from the layout and passes it to bind. bind resolves
 * six IDs in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiHistoryTextItemViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowFrameLayout container;

  /**
   * Typed as a plain View, so a view of any class under edit_click_area satisfies this lookup. The
   * typed lookups instead throw ClassCastException when the class does not match.
   */
  @NonNull
  public final View editClickArea;

  @NonNull
  public final ShadowFrameLayout editContainer;

  @NonNull
  public final ImageView editSelected;

  @NonNull
  public final RoundCornerButton research;

  @NonNull
  public final ShadowButton searchText;

  public SoutiHistoryTextItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowFrameLayout container, @NonNull View editClickArea,
      @NonNull ShadowFrameLayout editContainer, @NonNull ImageView editSelected,
      @NonNull RoundCornerButton research, @NonNull ShadowButton searchText) {
    this.rootView = rootView;
    this.container = container;
    this.editClickArea = editClickArea;
    this.editContainer = editContainer;
    this.editSelected = editSelected;
    this.research = research;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHistoryTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHistoryTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout parameters; attaching happens next
    // only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_history_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHistoryTextItemViewBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.container;
      ShadowFrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_click_area;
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

      id = R.id.research;
      RoundCornerButton research = rootView.findViewById(id);
      if (research == null) {
        break missingId;
      }

      id = R.id.search_text;
      ShadowButton searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SoutiHistoryTextItemViewBinding((FrameLayout) rootView, container, editClickArea,
          editContainer, editSelected, research, searchText);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
