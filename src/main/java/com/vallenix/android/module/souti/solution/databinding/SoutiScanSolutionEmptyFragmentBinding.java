/*
 * Binds the souti_scan_solution_empty_fragment layout, whose root is a NestedScrollView, to nine
 * typed child-view fields. Callers either inflate through an inflate overload or hand an already
 * inflated root to bind, and both paths end in bind. bind resolves every child before
 * construction, so no field is null once it returns. One missing child aborts the whole bind, so a
 * layout variant that drops any of these views cannot be bound by this class.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiScanSolutionEmptyFragmentBinding implements ViewBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView questionContentEmpty;

  @NonNull
  public final TextView questionContentTitle;

  @NonNull
  public final ImageView searchPic;

  @NonNull
  public final CardView searchPicLayout;

  @NonNull
  public final TextView solutionContent;

  @NonNull
  public final TextView solutionContentTitle;

  @NonNull
  public final ImageView solutionHelp;

  @NonNull
  public final RoundCornerButton solutionSubscribe;

  /**
   * Assigns the fields as given, with no lookup or null check, so a caller using this constructor
   * directly must supply the non-null views the annotations promise.
   */
  public SoutiScanSolutionEmptyFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider, @NonNull TextView questionContentEmpty,
      @NonNull TextView questionContentTitle, @NonNull ImageView searchPic,
      @NonNull CardView searchPicLayout, @NonNull TextView solutionContent,
      @NonNull TextView solutionContentTitle, @NonNull ImageView solutionHelp,
      @NonNull RoundCornerButton solutionSubscribe) {
    this.rootView = rootView;
    this.divider = divider;
    this.questionContentEmpty = questionContentEmpty;
    this.questionContentTitle = questionContentTitle;
    this.searchPic = searchPic;
    this.searchPicLayout = searchPicLayout;
    this.solutionContent = solutionContent;
    this.solutionContentTitle = solutionContentTitle;
    this.solutionHelp = solutionHelp;
    this.solutionSubscribe = solutionSubscribe;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiScanSolutionEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiScanSolutionEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView that follows does the attaching, which is why
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.souti_scan_solution_empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiScanSolutionEmptyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the view that was
    // not found. For example, with search_pic present but search_pic_layout absent, id holds
    // R.id.search_pic_layout when the break runs.
    missingId: {
      id = R.id.divider;
      // findViewById searches the root and its descendants only, so ids such as divider that other
      // layouts also use cannot pick up views from outside this tree.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.question_content_empty;
      TextView questionContentEmpty = rootView.findViewById(id);
      if (questionContentEmpty == null) {
        break missingId;
      }

      id = R.id.question_content_title;
      TextView questionContentTitle = rootView.findViewById(id);
      if (questionContentTitle == null) {
        break missingId;
      }

      id = R.id.search_pic;
      ImageView searchPic = rootView.findViewById(id);
      if (searchPic == null) {
        break missingId;
      }

      id = R.id.search_pic_layout;
      CardView searchPicLayout = rootView.findViewById(id);
      if (searchPicLayout == null) {
        break missingId;
      }

      id = R.id.solution_content;
      TextView solutionContent = rootView.findViewById(id);
      if (solutionContent == null) {
        break missingId;
      }

      id = R.id.solution_content_title;
      TextView solutionContentTitle = rootView.findViewById(id);
      if (solutionContentTitle == null) {
        break missingId;
      }

      id = R.id.solution_help;
      ImageView solutionHelp = rootView.findViewById(id);
      if (solutionHelp == null) {
        break missingId;
      }

      id = R.id.solution_subscribe;
      RoundCornerButton solutionSubscribe = rootView.findViewById(id);
      if (solutionSubscribe == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView, so a differently rooted tree throws ClassCastException
      // even after all nine lookups succeed.
      return new SoutiScanSolutionEmptyFragmentBinding((NestedScrollView) rootView, divider,
          questionContentEmpty, questionContentTitle, searchPic, searchPicLayout, solutionContent,
          solutionContentTitle, solutionHelp, solutionSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
