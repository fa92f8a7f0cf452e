/*
 * Binds an existing view that contains the four home_menu children. Unlike the other bindings it
 * has no inflate method, so callers must supply a view they inflated or found themselves. bind
 * checks all four ids before it builds the object.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeMiniBannerItemBinding implements ViewBinding2 {
  /**
   * Typed as plain View, so bind needs no cast and accepts a root of any view class.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView menuNotify;

  @NonNull
  public final TextView menuText;

  public SoutiHomeMiniBannerItemBinding(@NonNull View root, @NonNull ImageView menuIcon,
      @NonNull TextView menuName, @NonNull ImageView menuNotify, @NonNull TextView menuText) {
    this.root = root;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.menuNotify = menuNotify;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SoutiHomeMiniBannerItemBinding bind(@NonNull View rootView) {
    // Lookup order is icon, name, notify, text; the first null stops the search, leaves its id in
    // id and reports that name.
    int id;
    missingId: {
      id = R.id.home_menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.home_menu_name;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.home_menu_notify;
      ImageView menuNotify = rootView.findViewById(id);
      if (menuNotify == null) {
        break missingId;
      }

      id = R.id.home_menu_text;
      TextView menuText = rootView.findViewById(id);
      if (menuText == null) {
        break missingId;
      }

      // Field names drop the home_ prefix of the ids, so menuIcon maps to home_menu_icon.
      return new SoutiHomeMiniBannerItemBinding(rootView, menuIcon, menuName, menuNotify, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
