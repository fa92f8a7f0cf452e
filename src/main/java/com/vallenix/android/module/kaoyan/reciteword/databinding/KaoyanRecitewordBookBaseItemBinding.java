/*
 * Binds the book base item layout: a ConstraintLayout holding a cover image, name text, switcher
 * image and three included sub-layouts. bind looks up the six child views in a fixed order and
 * turns each included one into its own binding through that binding's bind, so the whole tree is
 * checked in one pass. inflate only builds the views and delegates to bind.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookBaseItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView bookSwitcher;

  /**
   * desc, finish and schedule hold bindings of included sub-layouts, so their child views are
   * reached through these objects rather than as fields of this class.
   */
  @NonNull
  public final KaoyanRecitewordBookItemDescBinding desc;

  @NonNull
  public final KaoyanRecitewordBookItemFinishBinding finish;

  @NonNull
  public final KaoyanRecitewordBookItemScheduleBinding schedule;

  public KaoyanRecitewordBookBaseItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull ImageView bookSwitcher,
      @NonNull KaoyanRecitewordBookItemDescBinding desc,
      @NonNull KaoyanRecitewordBookItemFinishBinding finish,
      @NonNull KaoyanRecitewordBookItemScheduleBinding schedule) {
    this.root = root;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookSwitcher = bookSwitcher;
    this.desc = desc;
    this.finish = finish;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanRecitewordBookBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordBookBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. The view is added
    // separately, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_book_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordBookBaseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a view is missing the break leaves id
    // naming it and the message below reports that resource name. Views already found are simply
    // dropped.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_switcher;
      ImageView bookSwitcher = rootView.findViewById(id);
      if (bookSwitcher == null) {
        break missingId;
      }

      id = R.id.desc;
      View desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }
      // This nested bind runs before finish and schedule are looked up. A view missing inside the
      // desc layout therefore throws from that bind with its own id, even if later views here are
      // also missing.
      KaoyanRecitewordBookItemDescBinding binding_desc = KaoyanRecitewordBookItemDescBinding.bind(desc);

      id = R.id.finish;
      View finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }
      KaoyanRecitewordBookItemFinishBinding binding_finish = KaoyanRecitewordBookItemFinishBinding.bind(finish);

      id = R.id.schedule;
      View schedule = rootView.findViewById(id);
      if (schedule == null) {
        break missingId;
      }
      KaoyanRecitewordBookItemScheduleBinding binding_schedule = KaoyanRecitewordBookItemScheduleBinding.bind(schedule);

      // Reached only when all six lookups succeed. rootView is cast to ConstraintLayout, so the
      // layout root must be one.
      return new KaoyanRecitewordBookBaseItemBinding((ConstraintLayout) rootView, bookCover,
          bookName, bookSwitcher, binding_desc, binding_finish, binding_schedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
