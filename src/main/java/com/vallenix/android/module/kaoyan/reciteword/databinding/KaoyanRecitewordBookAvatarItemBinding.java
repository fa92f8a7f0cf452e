/*
 * Binds the book avatar item layout. inflate builds the views and hands them to bind, which finds
 * the single ImageView by id and wraps it with the ShadowFrameLayout root. getRoot returns that
 * root for the ViewBinding2 contract.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookAvatarItemBinding implements ViewBinding2 {
  @NonNull
  public final ShadowFrameLayout root;

  @NonNull
  public final ImageView avatar;

  public KaoyanRecitewordBookAvatarItemBinding(@NonNull ShadowFrameLayout root,
      @NonNull ImageView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanRecitewordBookAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordBookAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets parent supply layout
    // params while inflate still returns the item itself. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_book_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordBookAvatarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this labeled block to the throw below, where id still holds the
    // id that failed. The root view must itself be a ShadowFrameLayout, or the cast throws.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      return new KaoyanRecitewordBookAvatarItemBinding((ShadowFrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
