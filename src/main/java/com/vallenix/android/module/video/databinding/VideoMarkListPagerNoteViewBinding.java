/*
 * Gives typed access to the views of the video_mark_list_pager_note_view layout: a
 * ConstraintLayout root with three nested ConstraintLayouts, two ImageViews and five TextViews.
 * Both inflate overloads build the view tree and pass its root to bind, and bind can also be given
 * an existing root directly. bind looks up all ten children by id and builds the object only when
 * every one is present; otherwise it throws, so a binding returned by bind has no null field.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoMarkListPagerNoteViewBinding implements ViewBinding2 {
  /**
   * The top-level view, also returned by getRoot; bind fills it by casting the view it was given
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ConstraintLayout noteContainer;

  @NonNull
  public final ImageView noteCover;

  @NonNull
  public final ImageView noteDownload;

  @NonNull
  public final TextView noteDownloadFinished;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  public VideoMarkListPagerNoteViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView empty, @NonNull ConstraintLayout emptyContainer,
      @NonNull ConstraintLayout noteContainer, @NonNull ImageView noteCover,
      @NonNull ImageView noteDownload, @NonNull TextView noteDownloadFinished,
      @NonNull TextView noteTitle, @NonNull ConstraintLayout tips,
      @NonNull TextView tipsContent, @NonNull TextView tipsTitle) {
    this.root = root;
    this.empty = empty;
    this.emptyContainer = emptyContainer;
    this.noteContainer = noteContainer;
    this.noteCover = noteCover;
    this.noteDownload = noteDownload;
    this.noteDownloadFinished = noteDownloadFinished;
    this.noteTitle = noteTitle;
    this.tips = tips;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater ignores the layout params declared on the XML root, and the view
   * comes back detached.
   */
  @NonNull
  public static VideoMarkListPagerNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMarkListPagerNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to that container; attaching
    // is left to the flag check below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.video_mark_list_pager_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMarkListPagerNoteViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that when a lookup breaks out of the block, id still names the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing view ends the search, so only that id
      // is reported even if later ones are also absent.
      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.note_container;
      ConstraintLayout noteContainer = rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.note_cover;
      ImageView noteCover = rootView.findViewById(id);
      if (noteCover == null) {
        break missingId;
      }

      id = R.id.note_download;
      ImageView noteDownload = rootView.findViewById(id);
      if (noteDownload == null) {
        break missingId;
      }

      id = R.id.note_download_finished;
      TextView noteDownloadFinished = rootView.findViewById(id);
      if (noteDownloadFinished == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tips;
      ConstraintLayout tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = rootView.findViewById(id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root needs a ConstraintLayout at the top of the layout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new VideoMarkListPagerNoteViewBinding((ConstraintLayout) rootView, empty,
          emptyContainer, noteContainer, noteCover, noteDownload, noteDownloadFinished, noteTitle,
          tips, tipsContent, tipsTitle);
    }
    // Example: if note_cover is absent, id still holds R.id.note_cover, and the message ends with
    // that id's resource name in package:id/note_cover form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
