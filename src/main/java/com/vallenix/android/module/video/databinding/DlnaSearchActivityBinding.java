/*
 * Inflates or binds the dlna_search_activity layout and keeps typed handles to its background
 * view, device list, refresh icon, title and web view. Both inflate overloads end in bind, so
 * every instance is built the same way: five id lookups in a fixed order, then a cast of the root
 * to LinearLayout. An absent child stops construction with a NullPointerException that names it,
 * so a returned binding never holds a null field.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.webview.FbWebView;

import unnamed.ViewBinding2;

public final class DlnaSearchActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only its presence is checked; it may be any kind of View.
   */
  @NonNull
  public final View bg;

  /**
   * The adapter and layout manager are not set here; whoever uses the binding must attach them
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView devicesContainer;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final FbWebView webView;

  public DlnaSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull RecyclerView devicesContainer, @NonNull ImageView refresh, @NonNull TextView title,
      @NonNull FbWebView webView) {
    this.rootView = rootView;
    this.bg = bg;
    this.devicesContainer = devicesContainer;
    this.refresh = refresh;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // attaching the root. Attaching happens only through addView below, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlna_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bg, devices_container, refresh, title, web_view. For example, if bg and
    // devices_container are found but refresh is null, the break leaves id equal to R.id.refresh
    // and the error names refresh.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.devices_container;
      RecyclerView devicesContainer = rootView.findViewById(id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      FbWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast comes after all five lookups. A root that is not a LinearLayout but has every
      // child present therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new DlnaSearchActivityBinding((LinearLayout) rootView, bg, devicesContainer, refresh, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
