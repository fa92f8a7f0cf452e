/*
 * Binds the souti_home_download_list_activity layout: a LinearLayout root holding a TitleBar and
 * four SouTiProfileItem rows with ids download_group_file, download_lecture, download_material and
 * download_note. inflate builds the view tree and passes it to bind. bind resolves all five
 * children by id before it constructs the binding, so a returned object never has a null field.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.profile.activity.widget.SouTiProfileItem;

import unnamed.ViewBinding2;

/**
 * Binding for souti_home_download_list_activity with four SouTiProfileItem rows under a TitleBar.
 */
public final class SoutiHomeDownloadListActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  /**
   * The four rows share the SouTiProfileItem type, so swapping two of their ids in the layout
   * would still bind without error; only the id tells them apart.
   */
  @NonNull
  public final SouTiProfileItem downloadGroupFile;

  @NonNull
  public final SouTiProfileItem downloadLecture;

  @NonNull
  public final SouTiProfileItem downloadMaterial;

  @NonNull
  public final SouTiProfileItem downloadNote;

  @NonNull
  public final TitleBar titleBar;

  public SoutiHomeDownloadListActivityBinding(@NonNull LinearLayout root,
      @NonNull SouTiProfileItem downloadGroupFile, @NonNull SouTiProfileItem downloadLecture,
      @NonNull SouTiProfileItem downloadMaterial, @NonNull SouTiProfileItem downloadNote,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.downloadGroupFile = downloadGroupFile;
    this.downloadLecture = downloadLecture;
    this.downloadMaterial = downloadMaterial;
    this.downloadNote = downloadNote;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiHomeDownloadListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHomeDownloadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.souti_home_download_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHomeDownloadListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null, whose id then names the absent
    // view in the exception; nothing is built on failure.
    missingId: {
      id = R.id.download_group_file;
      SouTiProfileItem downloadGroupFile = rootView.findViewById(id);
      if (downloadGroupFile == null) {
        break missingId;
      }

      id = R.id.download_lecture;
      SouTiProfileItem downloadLecture = rootView.findViewById(id);
      if (downloadLecture == null) {
        break missingId;
      }

      id = R.id.download_material;
      SouTiProfileItem downloadMaterial = rootView.findViewById(id);
      if (downloadMaterial == null) {
        break missingId;
      }

      id = R.id.download_note;
      SouTiProfileItem downloadNote = rootView.findViewById(id);
      if (downloadNote == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even when all five children were found.
      return new SoutiHomeDownloadListActivityBinding((LinearLayout) rootView, downloadGroupFile,
          downloadLecture, downloadMaterial, downloadNote, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
