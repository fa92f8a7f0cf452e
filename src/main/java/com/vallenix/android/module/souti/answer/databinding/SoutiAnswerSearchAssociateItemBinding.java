/*
 * Holds typed references to the views of the souti_answer_search_associate_item layout, which is a
 * FrameLayout root with one TextView. The inflate overloads build the view tree and pass its root
 * to bind. bind looks the TextView up by id and either returns a binding or throws when it is
 * absent.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerSearchAssociateItemBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView searchResult;

  public SoutiAnswerSearchAssociateItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView searchResult) {
    this.rootView = rootView;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerSearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerSearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching, since attaching here would return the parent rather than the new root. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_answer_search_associate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerSearchAssociateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView searchResult = rootView.findViewById(R.id.search_result);
      if (searchResult == null) {
        id = R.id.search_result;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new SoutiAnswerSearchAssociateItemBinding((FrameLayout) rootView, searchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
