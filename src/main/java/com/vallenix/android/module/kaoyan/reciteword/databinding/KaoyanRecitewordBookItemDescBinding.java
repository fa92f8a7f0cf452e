/*
 * Binds the book description layout, whose ConstraintLayout root holds description and word-count
 * texts, a CheckedTextView for status and an FbFlowLayout for labels. It includes no other
 * layouts, and KaoyanRecitewordBookBaseItemBinding.bind calls its bind on the view with id desc.
 * inflate builds the layout on its own and then goes through the same bind.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookItemDescBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final CheckedTextView bookStatus;

  @NonNull
  public final TextView bookWordNum;

  @NonNull
  public final FbFlowLayout labels;

  public KaoyanRecitewordBookItemDescBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bookDesc, @NonNull CheckedTextView bookStatus,
      @NonNull TextView bookWordNum, @NonNull FbFlowLayout labels) {
    this.root = root;
    this.bookDesc = bookDesc;
    this.bookStatus = bookStatus;
    this.bookWordNum = bookWordNum;
    this.labels = labels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanRecitewordBookItemDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordBookItemDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout params. attachToParent true then
    // adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_book_item_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordBookItemDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in order and each first records its id, so a break lands at the throw
    // with the first view not found. For example, a layout lacking book_word_num reports that name
    // even if labels is also missing.
    missingId: {
      id = R.id.book_desc;
      TextView bookDesc = rootView.findViewById(id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_status;
      CheckedTextView bookStatus = rootView.findViewById(id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.book_word_num;
      TextView bookWordNum = rootView.findViewById(id);
      if (bookWordNum == null) {
        break missingId;
      }

      id = R.id.labels;
      // A view with this id that isn't an FbFlowLayout fails the assignment cast instead of
      // reaching the null check.
      FbFlowLayout labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root passed to bind must be a
      // ConstraintLayout, or this cast throws.
      return new KaoyanRecitewordBookItemDescBinding((ConstraintLayout) rootView, bookDesc,
          bookStatus, bookWordNum, labels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
