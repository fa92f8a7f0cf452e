/*
 * Binds the opacity-black toast layout, whose FrameLayout root holds a single RoundCornerButton
 * with id dialog_message. Both inflate overloads end in bind, which needs just that one lookup to
 * succeed. A missing dialog_message throws with its resource name, and a root other than a
 * FrameLayout fails at the cast in bind.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordToastOpacityBlackBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerButton dialogMessage;

  public KaoyanRecitewordToastOpacityBlackBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerButton dialogMessage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordToastOpacityBlackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout_ attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordToastOpacityBlackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the FrameLayout itself; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_toast_opacity_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordToastOpacityBlackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_message;
      RoundCornerButton dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      // getRoot returns this FrameLayout, so the cast fixes the root type callers get back.
      return new KaoyanRecitewordToastOpacityBlackBinding((FrameLayout) rootView, dialogMessage);
    }
    // id is still dialog_message here, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
