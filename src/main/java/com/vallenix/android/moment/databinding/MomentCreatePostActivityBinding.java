/*
 * Binds the moment_create_post_activity layout, including the at_and_label child, which is bound
 * through MomentShareAtAndRichViewBinding.bind as soon as it is found. bind then looks up the
 * content BlockEditText, the images RecyclerView, a note TextView, the NestedScrollView, the title
 * bar and the video player view. It throws a NullPointerException naming the first ID that is
 * absent. The nested binding is passed to the constructor, which stores the other views beside the
 * ConstraintLayout root that getRoot returns.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinding2;

public final class MomentCreatePostActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlockEditText content;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TextView issueNoteText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbVideoPlayerView vodPlayer;

  // The included at/label binding is accepted but not kept.
  public MomentCreatePostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MomentShareAtAndRichViewBinding atAndLabel,
      @NonNull BlockEditText content, @NonNull RecyclerView images,
      @NonNull TextView issueNoteText, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull FbVideoPlayerView vodPlayer) {
    this.rootView = rootView;
    this.content = content;
    this.images = images;
    this.issueNoteText = issueNoteText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.vodPlayer = vodPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCreatePostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCreatePostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root, not the parent. Adding the root to
    // the parent happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_create_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCreatePostActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.at_and_label;
      // Looked up as a plain View, because it is handed to the nested binding rather than stored
      // under a specific type.
      View atAndLabel = rootView.findViewById(id);
      if (atAndLabel == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from binding the included view
      // propagates first and the outer lookups never run.
      MomentShareAtAndRichViewBinding bindingAtAndLabel = MomentShareAtAndRichViewBinding.bind(atAndLabel);

      id = R.id.content;
      BlockEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.issue_note_text;
      TextView issueNoteText = rootView.findViewById(id);
      if (issueNoteText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vod_player;
      FbVideoPlayerView vodPlayer = rootView.findViewById(id);
      if (vodPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new MomentCreatePostActivityBinding((ConstraintLayout) rootView, bindingAtAndLabel,
          content, images, issueNoteText, scrollView, titleBar, vodPlayer);
    }
    // Reached only through a break, with id naming the outer view that was missing. A failure
    // inside the nested bind never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
