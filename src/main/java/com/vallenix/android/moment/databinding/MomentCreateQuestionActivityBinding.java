/*
 * Binds the moment_create_question_activity layout, rooted at a LinearLayout, to typed fields:
 * EditTexts for the title and content, a divider, the images RecyclerView, the title bar and a
 * TextView for the title limit. Both inflate overloads inflate without attaching, attach only when
 * asked, and then call bind. bind looks up the six children in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentCreateQuestionActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final EditText title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleLimit;

  public MomentCreateQuestionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText content, @NonNull View divider, @NonNull RecyclerView images,
      @NonNull EditText title, @NonNull TitleBar titleBar, @NonNull TextView titleLimit) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.images = images;
    this.title = title;
    this.titleBar = titleBar;
    this.titleLimit = titleLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCreateQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCreateQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the activity layout's own root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_create_question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCreateQuestionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the failing ID. For example, a
    // missing title_limit is reported only after the other five lookups have succeeded.
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_limit;
      TextView titleLimit = rootView.findViewById(id);
      if (titleLimit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new MomentCreateQuestionActivityBinding((LinearLayout) rootView, content, divider,
          images, title, titleBar, titleLimit);
    }
    // The resource name is looked up only on failure and becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
