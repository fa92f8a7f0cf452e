/*
 * Wraps the kaoyan_reciteword_list_item layout in an object that holds its SwipeLayout root, a
 * background view and a word TextView as final fields. inflate inflates the layout and then calls
 * bind. bind checks the two required children in order and throws a NullPointerException on the
 * first one it cannot find.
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

public final class KaoyanRecitewordListItemBinding implements ViewBinding2 {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final View layoutBg;

  /**
   * Same instance as rootView, because bind uses the cast root for both constructor arguments.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView wordRight;

  public KaoyanRecitewordListItemBinding(@NonNull SwipeLayout rootView, @NonNull View layoutBg,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView wordRight) {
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
  public static KaoyanRecitewordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; attaching happens in the next
    // step, and only on request.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_list_item, parent, false);
    // A true flag with a null parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.layout_bg;
      View layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      // The root itself fills this field, so a root of any other type fails here with
      // ClassCastException.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.word_right;
      TextView wordRight = (TextView) rootView.findViewById(id);
      if (wordRight == null) {
        break missingId;
      }

      return new KaoyanRecitewordListItemBinding((SwipeLayout) rootView, layoutBg, swipeLayout,
          wordRight);
    }
    // getResourceName gives the full resource name for the ID, so the message points to the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
