/*
 * Binds the special-share activity layout to a ConstraintLayout root, a scroll view, a block
 * editor text field, a FrameLayout for special content and a title bar. The at_and_label child
 * gets its own nested binding object rather than a raw view. inflate delegates to bind. bind
 * checks at_and_label, content, scroll_view, special_content_container and title_bar in that
 * order. It throws a NullPointerException naming the first one that is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinding2;

/**
 * Binds the special-share activity layout; the at_and_label child is bound through its own
 * binding, which the constructor keeps in a field.
 */
public final class MomentBaseSpecialShareActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MomentShareAtAndTopicViewBinding atAndLabel;

  @NonNull
  public final BlockEditText content;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout specialContentContainer;

  @NonNull
  public final TitleBar titleBar;

  public MomentBaseSpecialShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MomentShareAtAndTopicViewBinding atAndLabel, @NonNull BlockEditText content,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout specialContentContainer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.atAndLabel = atAndLabel;
    this.content = content;
    this.scrollView = scrollView;
    this.specialContentContainer = specialContentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBaseSpecialShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBaseSpecialShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent contributes only layout parameters. The manual addView
    // makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_base_special_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBaseSpecialShareActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // at_and_label is found as a plain View, because its typed wrapper is produced by the nested
      // binding's own bind call below.
      id = R.id.at_and_label;
      View atAndLabel = rootView.findViewById(id);
      if (atAndLabel == null) {
        break missingId;
      }
      // The nested bind runs before content and the other children are looked up. Any exception it
      // raises therefore leaves this method before the remaining checks, and bypasses the
      // missing-id message here.
      MomentShareAtAndTopicViewBinding binding_atAndLabel = MomentShareAtAndTopicViewBinding.bind(atAndLabel);

      id = R.id.content;
      BlockEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.special_content_container;
      FrameLayout specialContentContainer = rootView.findViewById(id);
      if (specialContentContainer == null) {
        break missingId;
      }

      // title_bar is checked last. If, for example, scroll_view and title_bar are both missing,
      // only scroll_view is reported, because the break happens at the first failure.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the at_and_label view, so callers reach
      // that subtree through atAndLabel's own fields.
      return new MomentBaseSpecialShareActivityBinding((ConstraintLayout) rootView,
          binding_atAndLabel, content, scrollView, specialContentContainer, titleBar);
    }
    // id holds whichever lookup failed, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
