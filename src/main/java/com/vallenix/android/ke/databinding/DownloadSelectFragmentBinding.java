/*
 * Binds the download_select_fragment layout to a title bar, a list container, and a selection bar
 * with a count and a download button. inflate creates the tree detached, optionally adds it to the
 * parent and calls bind. bind requires every listed ID and throws naming the first absent one. The
 * ConstraintLayout root is exposed twice, as rootView and as rootLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class DownloadSelectFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadListContainer;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout selectedBar;

  /**
   * Typed as a plain View, so a view of any class carrying selected_bar_divider satisfies bind.
   */
  @NonNull
  public final View selectedBarDivider;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final Button selectedDownload;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleBarShade;

  public DownloadSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadListContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout selectedBar, @NonNull View selectedBarDivider,
      @NonNull TextView selectedCount, @NonNull Button selectedDownload,
      @NonNull TitleBar titleBar, @NonNull View titleBarShade) {
    this.rootView = rootView;
    this.loadListContainer = loadListContainer;
    this.rootLayout = rootLayout;
    this.selectedBar = selectedBar;
    this.selectedBarDivider = selectedBarDivider;
    this.selectedCount = selectedCount;
    this.selectedDownload = selectedDownload;
    this.titleBar = titleBar;
    this.titleBarShade = titleBarShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. The root is added to it by hand
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the missing view. The block ends
    // normally only through the return.
    missingId: {
      id = R.id.load_list_container;
      FrameLayout loadListContainer = rootView.findViewById(id);
      if (loadListContainer == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException after
      // load_list_container was found and before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selected_bar;
      LinearLayout selectedBar = rootView.findViewById(id);
      if (selectedBar == null) {
        break missingId;
      }

      id = R.id.selected_bar_divider;
      View selectedBarDivider = rootView.findViewById(id);
      if (selectedBarDivider == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = rootView.findViewById(id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selected_download;
      Button selectedDownload = rootView.findViewById(id);
      if (selectedDownload == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_shade;
      View titleBarShade = rootView.findViewById(id);
      if (titleBarShade == null) {
        break missingId;
      }

      return new DownloadSelectFragmentBinding((ConstraintLayout) rootView, loadListContainer,
          rootLayout, selectedBar, selectedBarDivider, selectedCount, selectedDownload, titleBar,
          titleBarShade);
    }
    // For example, without title_bar_shade the six earlier lookups succeed and the message names
    // title_bar_shade's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
