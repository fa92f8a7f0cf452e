/*
 * Binds the souti_home_mini_banner_view layout, a ConstraintLayout holding five numbered card
 * menus, 0 to 4, each with a TextView flag and a Space anchor of the same number. inflate builds
 * the tree and passes it to bind. bind resolves all fifteen children by id before creating the
 * binding, so every field is non-null once the constructor runs. The fields are separate, not an
 * array, so index 2 means cardMenu2, menuFlag2 and menuFlag2Anchor.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeMiniBannerViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Cards 0 to 4 map to home_card_menu_0 through home_card_menu_4; adding a sixth needs a field, a
   * constructor parameter and a lookup in bind.
   */
  @NonNull
  public final ConstraintLayout cardMenu0;

  @NonNull
  public final ConstraintLayout cardMenu1;

  @NonNull
  public final ConstraintLayout cardMenu2;

  @NonNull
  public final ConstraintLayout cardMenu3;

  @NonNull
  public final ConstraintLayout cardMenu4;

  @NonNull
  public final TextView menuFlag0;

  /**
   * Space draws nothing, so this anchor only takes part in layout; it is still required, and bind
   * throws if its id is absent.
   */
  @NonNull
  public final Space menuFlag0Anchor;

  @NonNull
  public final TextView menuFlag1;

  @NonNull
  public final Space menuFlag1Anchor;

  @NonNull
  public final TextView menuFlag2;

  @NonNull
  public final Space menuFlag2Anchor;

  @NonNull
  public final TextView menuFlag3;

  @NonNull
  public final Space menuFlag3Anchor;

  @NonNull
  public final TextView menuFlag4;

  @NonNull
  public final Space menuFlag4Anchor;

  /**
   * Sixteen parameters in field order: root, the five cards, then each flag followed by its
   * anchor; two arguments of the same type swapped by position would compile and bind the wrong
   * views.
   */
  public SoutiHomeMiniBannerViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout cardMenu0, @NonNull ConstraintLayout cardMenu1,
      @NonNull ConstraintLayout cardMenu2, @NonNull ConstraintLayout cardMenu3,
      @NonNull ConstraintLayout cardMenu4, @NonNull TextView menuFlag0,
      @NonNull Space menuFlag0Anchor, @NonNull TextView menuFlag1,
      @NonNull Space menuFlag1Anchor, @NonNull TextView menuFlag2, @NonNull Space menuFlag2Anchor,
      @NonNull TextView menuFlag3, @NonNull Space menuFlag3Anchor, @NonNull TextView menuFlag4,
      @NonNull Space menuFlag4Anchor) {
    this.root = root;
    this.cardMenu0 = cardMenu0;
    this.cardMenu1 = cardMenu1;
    this.cardMenu2 = cardMenu2;
    this.cardMenu3 = cardMenu3;
    this.cardMenu4 = cardMenu4;
    this.menuFlag0 = menuFlag0;
    this.menuFlag0Anchor = menuFlag0Anchor;
    this.menuFlag1 = menuFlag1;
    this.menuFlag1Anchor = menuFlag1Anchor;
    this.menuFlag2 = menuFlag2;
    this.menuFlag2Anchor = menuFlag2Anchor;
    this.menuFlag3 = menuFlag3;
    this.menuFlag3Anchor = menuFlag3Anchor;
    this.menuFlag4 = menuFlag4;
    this.menuFlag4Anchor = menuFlag4Anchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiHomeMiniBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHomeMiniBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_home_mini_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHomeMiniBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // All five cards are checked first, then flags and anchors alternate by number; the first null
    // ends the search with id holding that lookup.
    missingId: {
      id = R.id.home_card_menu_0;
      ConstraintLayout cardMenu0 = rootView.findViewById(id);
      if (cardMenu0 == null) {
        break missingId;
      }

      id = R.id.home_card_menu_1;
      ConstraintLayout cardMenu1 = rootView.findViewById(id);
      if (cardMenu1 == null) {
        break missingId;
      }

      id = R.id.home_card_menu_2;
      ConstraintLayout cardMenu2 = rootView.findViewById(id);
      if (cardMenu2 == null) {
        break missingId;
      }

      id = R.id.home_card_menu_3;
      ConstraintLayout cardMenu3 = rootView.findViewById(id);
      if (cardMenu3 == null) {
        break missingId;
      }

      id = R.id.home_card_menu_4;
      ConstraintLayout cardMenu4 = rootView.findViewById(id);
      if (cardMenu4 == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_0;
      TextView menuFlag0 = rootView.findViewById(id);
      if (menuFlag0 == null) {
        break missingId;
      }

      // Example: with home_menu_flag_0 present but its anchor absent, id is
      // home_menu_flag_0_anchor when the break runs, flags 1 to 4 are never searched, and the
      // message ends in id/home_menu_flag_0_anchor.
      id = R.id.home_menu_flag_0_anchor;
      Space menuFlag0Anchor = rootView.findViewById(id);
      if (menuFlag0Anchor == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_1;
      TextView menuFlag1 = rootView.findViewById(id);
      if (menuFlag1 == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_1_anchor;
      Space menuFlag1Anchor = rootView.findViewById(id);
      if (menuFlag1Anchor == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_2;
      TextView menuFlag2 = rootView.findViewById(id);
      if (menuFlag2 == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_2_anchor;
      Space menuFlag2Anchor = rootView.findViewById(id);
      if (menuFlag2Anchor == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_3;
      TextView menuFlag3 = rootView.findViewById(id);
      if (menuFlag3 == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_3_anchor;
      Space menuFlag3Anchor = rootView.findViewById(id);
      if (menuFlag3Anchor == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_4;
      TextView menuFlag4 = rootView.findViewById(id);
      if (menuFlag4 == null) {
        break missingId;
      }

      id = R.id.home_menu_flag_4_anchor;
      Space menuFlag4Anchor = rootView.findViewById(id);
      if (menuFlag4Anchor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, not looked up, so a different root type throws
      // ClassCastException after all fifteen children were found.
      return new SoutiHomeMiniBannerViewBinding((ConstraintLayout) rootView, cardMenu0, cardMenu1,
          cardMenu2, cardMenu3, cardMenu4, menuFlag0, menuFlag0Anchor, menuFlag1, menuFlag1Anchor,
          menuFlag2, menuFlag2Anchor, menuFlag3, menuFlag3Anchor, menuFlag4, menuFlag4Anchor);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id name from the layout rather than a number; it throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
