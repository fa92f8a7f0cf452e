/*
 * Caches the children of a search-result post row: a divider plus the custom post actions, content
 * and user-info views. inflate builds the row from its layout and delegates to bind, which
 * resolves the four children by ID in a fixed order. It returns the binding only when all four are
 * found; otherwise it throws, naming the first absent ID. The root is kept as the LinearLayout the
 * layout is expected to start with.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostActionsView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;
import com.vallenix.android.moment.search.post.SearchPostContentView;

import unnamed.ViewBinding2;

public final class MomentSearchPostItemViewBinding implements ViewBinding2 {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final PostActionsView postActionsView;

  @NonNull
  public final SearchPostContentView postContentView;

  @NonNull
  public final PostUserInfoView postUserinfoView;

  public MomentSearchPostItemViewBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull PostActionsView postActionsView, @NonNull SearchPostContentView postContentView,
      @NonNull PostUserInfoView postUserinfoView) {
    this.root = root;
    this.divider = divider;
    this.postActionsView = postActionsView;
    this.postContentView = postContentView;
    this.postUserinfoView = postUserinfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentSearchPostItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached and without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSearchPostItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_search_post_item_view, parent, false);
    // attachToParent true with a null parent fails at addView, so callers wanting attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSearchPostItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id is left at that view's ID for the message below. A
    // row missing only post_content_view reports that ID after divider and post_actions_view have
    // passed.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.post_actions_view;
      PostActionsView postActionsView = rootView.findViewById(id);
      if (postActionsView == null) {
        break missingId;
      }

      id = R.id.post_content_view;
      SearchPostContentView postContentView = rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.post_userinfo_view;
      PostUserInfoView postUserinfoView = rootView.findViewById(id);
      if (postUserinfoView == null) {
        break missingId;
      }

      return new MomentSearchPostItemViewBinding((LinearLayout) rootView, divider, postActionsView,
          postContentView, postUserinfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
