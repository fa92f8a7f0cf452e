/*
 * Holds typed references to the views of the souti_text_search_activity layout. These are a
 * TextSeachEditView input, two character-count text views, a clear image, two paste hint views, a
 * search button and a TitleBar, under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind resolves eight IDs in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. A view with the right ID but the wrong class fails instead with
 * ClassCastException.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.module.souti.search.search.TextSeachEditView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiTextSearchActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextSeachEditView, so the view under edit_text must be that class.
   */
  @NonNull
  public final TextSeachEditView editText;

  @NonNull
  public final TextView inputCharMax;

  @NonNull
  public final TextView inputCharNum;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final RoundCornerButton pasteHint1;

  @NonNull
  public final TextView pasteHint2;

  @NonNull
  public final RoundCornerButton searchBtn;

  @NonNull
  public final TitleBar titleBar;

  public SoutiTextSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSeachEditView editText, @NonNull TextView inputCharMax,
      @NonNull TextView inputCharNum, @NonNull ImageView inputClear,
      @NonNull RoundCornerButton pasteHint1, @NonNull TextView pasteHint2,
      @NonNull RoundCornerButton searchBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputCharMax = inputCharMax;
    this.inputCharNum = inputCharNum;
    this.inputClear = inputClear;
    this.pasteHint1 = pasteHint1;
    this.pasteHint2 = pasteHint2;
    this.searchBtn = searchBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiTextSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiTextSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies only layout parameters. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.souti_text_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiTextSearchActivityBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      // Lookups run in a fixed order, so when several views are missing the message reports the
      // first one, starting with edit_text.
      TextSeachEditView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_char_max;
      TextView inputCharMax = rootView.findViewById(id);
      if (inputCharMax == null) {
        break missingId;
      }

      id = R.id.input_char_num;
      TextView inputCharNum = rootView.findViewById(id);
      if (inputCharNum == null) {
        break missingId;
      }

      id = R.id.input_clear;
      ImageView inputClear = rootView.findViewById(id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.paste_hint1;
      RoundCornerButton pasteHint1 = rootView.findViewById(id);
      if (pasteHint1 == null) {
        break missingId;
      }

      id = R.id.paste_hint2;
      TextView pasteHint2 = rootView.findViewById(id);
      if (pasteHint2 == null) {
        break missingId;
      }

      id = R.id.search_btn;
      RoundCornerButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The last lookup; once title_bar is found, all eight views are known to be present.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SoutiTextSearchActivityBinding((ConstraintLayout) rootView, editText, inputCharMax,
          inputCharNum, inputClear, pasteHint1, pasteHint2, searchBtn, titleBar);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
