/*
 * Wraps an inflated input_view_land tree, a FrameLayout root holding a mask view and a panel with
 * a text field, counter and send button, so callers reach each child through a final field instead
 * of repeated lookups. Callers either call inflate, which creates the tree and then runs bind, or
 * call bind on a tree they already have; both paths end in the same null check and constructor.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

/** Holds the views of input_view_land: the mask behind the panel, and the panel's text field, counter and send button. */
public final class InputViewLandBinding implements ViewBinding2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView sendButton;

  public InputViewLandBinding(@NonNull FrameLayout rootView, @NonNull View maskView,
      @NonNull LinearLayout panel, @NonNull EditText inputEditText, @NonNull TextView counterText,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.panel = panel;
    this.inputEditText = inputEditText;
    this.counterText = counterText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params without attaching, so the add
    // below happens once; when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.input_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewLandBinding bind(@NonNull View rootView) {
    View maskView = rootView.findViewById(R.id.mask_view);
    LinearLayout panel = rootView.findViewById(R.id.panel);
    EditText inputEditText = rootView.findViewById(R.id.input_edit_text);
    TextView counterText = rootView.findViewById(R.id.counter_text);
    TextView sendButton = rootView.findViewById(R.id.send_button);
    // All five lookups run before one combined check, so the exception does not say which id was
    // absent; any single missing view aborts the whole binding.
    if (maskView == null || panel == null || inputEditText == null || counterText == null || sendButton == null) {
      throw new NullPointerException("Missing a required view of input_view_land");
    }
    return new InputViewLandBinding((FrameLayout) rootView, maskView, panel, inputEditText, counterText, sendButton);
  }
}
