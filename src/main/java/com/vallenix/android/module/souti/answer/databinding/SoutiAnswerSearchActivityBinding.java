/*
 * Holds typed references to the souti_answer_search_activity layout: a search bar with an
 * EditText, search, clear and cancel controls, a RecyclerView result container and an empty-state
 * text. inflate creates the tree and delegates to bind, which checks the seven children in order.
 * The instance exists only when every field refers to a real view.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerSearchActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final EditText searchEdit;

  /**
   * Stores each view without a check. Only bind ensures all are non-null and taken from one tree.
   */
  public SoutiAnswerSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView clear, @NonNull RecyclerView container,
      @NonNull TextView emptyView, @NonNull ImageView search, @NonNull ConstraintLayout searchBar,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.container = container;
    this.emptyView = emptyView;
    this.search = search;
    this.searchBar = searchBar;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below on request. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.souti_answer_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerSearchActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks start at cancel and end at search_edit. After a break, id holds whichever id
    // failed first.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.container;
      RecyclerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new SoutiAnswerSearchActivityBinding((ConstraintLayout) rootView, cancel, clear,
          container, emptyView, search, searchBar, searchEdit);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
