/*
 * Binds the moment_browse_history_fragment layout: a LinearLayout root holding a radio group with
 * article and post buttons. Both inflate overloads end in bind, which resolves the group first and
 * then each button. The binding is built only when all three lookups succeed; otherwise a
 * NullPointerException names the first id not found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentBrowseHistoryFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup switcher;

  @NonNull
  public final RadioButton switcherArticle;

  @NonNull
  public final RadioButton switcherPost;

  public MomentBrowseHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup switcher, @NonNull RadioButton switcherArticle,
      @NonNull RadioButton switcherPost) {
    this.rootView = rootView;
    this.switcher = switcher;
    this.switcherArticle = switcherArticle;
    this.switcherPost = switcherPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBrowseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBrowseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_browse_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBrowseHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.switcher;
      // findViewById searches the whole subtree under rootView, so the buttons are found whether
      // or not they sit directly inside the group.
      RadioGroup switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcher_article;
      RadioButton switcherArticle = rootView.findViewById(id);
      if (switcherArticle == null) {
        break missingId;
      }

      id = R.id.switcher_post;
      RadioButton switcherPost = rootView.findViewById(id);
      if (switcherPost == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new MomentBrowseHistoryFragmentBinding((LinearLayout) rootView, switcher,
          switcherArticle, switcherPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
