/*
 * Holds typed references to the views of the souti_home_activity layout: a FrameLayout root with a
 * tab container, a tab content frame and a LinearLayout of tabs. inflate creates the tree and
 * passes it to bind. bind looks up each child by id in a fixed order and fails with the first id
 * it cannot find.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeActivityBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final LinearLayout tabs;

  public SoutiHomeActivityBinding(@NonNull FrameLayout root, @NonNull FrameLayout tabContainer,
      @NonNull FrameLayout tabContent, @NonNull LinearLayout tabs) {
    this.root = root;
    this.tabContainer = tabContainer;
    this.tabContent = tabContent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that came back null; a
    // missing tabs view yields a message ending in android:id/tabs.
    missingId: {
      id = R.id.tab_container;
      FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new SoutiHomeActivityBinding((FrameLayout) rootView, tabContainer, tabContent, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
