/*
 * Binds the question_detail_svg layout: a ConstraintLayout root holding an SVGView and an
 * FbFlowLayout of options. The inflate methods build the tree and call bind, which finds both
 * children by id. If either is missing, bind throws with its resource name.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class QuestionDetailSvgBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id, so bind only requires that a view with the reasoning_options id exists and can be
   * assigned to FbFlowLayout.
   */
  @NonNull
  public final FbFlowLayout reasoningOptions;

  /**
   * Looked up second, so it is reported as missing only when reasoning_options was found.
   */
  @NonNull
  public final SVGView svgDetail;

  public QuestionDetailSvgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbFlowLayout reasoningOptions, @NonNull SVGView svgDetail) {
    this.rootView = rootView;
    this.reasoningOptions = reasoningOptions;
    this.svgDetail = svgDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDetailSvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDetailSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the explicit addView attaches. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_detail_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDetailSvgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left on the first failed lookup with id set, and that id builds the exception
    // message below.
    missingId: {
      id = R.id.reasoning_options;
      FbFlowLayout reasoningOptions = rootView.findViewById(id);
      if (reasoningOptions == null) {
        break missingId;
      }

      id = R.id.svg_detail;
      SVGView svgDetail = rootView.findViewById(id);
      if (svgDetail == null) {
        break missingId;
      }

      return new QuestionDetailSvgBinding((ConstraintLayout) rootView, reasoningOptions, svgDetail);
    }
    // id is either reasoning_options or svg_detail, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
