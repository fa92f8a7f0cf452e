/*
 * Holds typed references to one row of the souti_answer_list_textbook_item layout: author, cover
 * with container and mask, divider, title and subtitle. inflate builds the row and passes the root
 * to bind. bind checks seven children in a fixed order and constructs the instance only if none is
 * missing. contentLayout shares its object with rootView.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerListTextbookItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final View coverMask;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Copies the arguments into final fields without validating them. root and rootView are the same
   * view when called from bind, so contentLayout aliases the root.
   */
  public SoutiAnswerListTextbookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull ImageView cover, @NonNull FrameLayout coverContainer,
      @NonNull View coverMask, @NonNull View divider, @NonNull ConstraintLayout root,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.coverMask = coverMask;
    this.divider = divider;
    this.contentLayout = root;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerListTextbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerListTextbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation time. The optional parent only supplies layout params, and a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.souti_answer_list_textbook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerListTextbookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. For example, if author and cover exist but
    // cover_container does not, the break leaves id at cover_container and the message names it.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_container;
      FrameLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_mask;
      View coverMask = rootView.findViewById(id);
      if (coverMask == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Cast after the first five lookups succeed, so a root of another type throws
      // ClassCastException before sub_title and title are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SoutiAnswerListTextbookItemBinding((ConstraintLayout) rootView, author, cover,
          coverContainer, coverMask, divider, root, subTitle, title);
    }
    // getResourceName gives the entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
