/*
 * Binds the liked-users layout: a ConstraintLayout root with a text view for the like count and a
 * RecyclerView for the list of users. inflate creates the layout without attaching it, adds it to
 * parent when asked, and passes it to bind. bind finds the two children by id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentLikedUsersBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RecyclerView users;

  public MomentLikedUsersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView likeCount,
      @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.likeCount = likeCount;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLikedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLikedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.moment_liked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLikedUsersBinding bind(@NonNull View rootView) {
    // like_count is looked up before users. If both are absent, only like_count appears in the
    // message.
    int id;
    missingId: {
      id = R.id.like_count;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = (RecyclerView) rootView.findViewById(id);
      if (users == null) {
        break missingId;
      }

      // The binding sets nothing on the list, so the caller must still give users its adapter and
      // layout manager.
      return new MomentLikedUsersBinding((ConstraintLayout) rootView, likeCount, users);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
