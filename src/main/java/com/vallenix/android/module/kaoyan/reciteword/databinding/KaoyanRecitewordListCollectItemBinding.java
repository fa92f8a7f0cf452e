/*
 * Wraps the kaoyan_reciteword_list_collect_item layout, whose root is a SwipeLayout, in an object
 * with one typed final field per required view. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by ID and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordListCollectItemBinding implements ViewBinding2 {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final View layoutBg;

  /**
   * Same object as rootView: bind casts the root view and passes it for both fields, so no child
   * with its own ID is looked up for this field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView wordRight;

  public KaoyanRecitewordListCollectItemBinding(@NonNull SwipeLayout rootView,
      @NonNull View layoutBg, @NonNull SwipeLayout swipeLayout, @NonNull TextView wordRight) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.swipeLayout = swipeLayout;
    this.wordRight = wordRight;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordListCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordListCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and not the parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_list_collect_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordListCollectItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that failed; e.g. if
    // layout_bg is found but word_right is not, the message ends with word_right's resource name.
    int id;
    missingId: {
      id = R.id.layout_bg;
      View layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      // If the root is not a SwipeLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.word_right;
      TextView wordRight = (TextView) rootView.findViewById(id);
      if (wordRight == null) {
        break missingId;
      }

      return new KaoyanRecitewordListCollectItemBinding((SwipeLayout) rootView, layoutBg,
          swipeLayout, wordRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
