/*
 * Binds the note-editing layout, a FrameLayout root holding fifteen view references in all: image
 * views, text views, an EditText, a ScrollView, a RecyclerView, a RoundCornerButton and
 * containers. inflate builds the tree and passes its root to bind. bind looks up thirteen children
 * one by one in field order, so the first ID absent from the tree is the one reported in the
 * NullPointerException. rootFrame is not looked up but taken from the root itself, which gives two
 * fields for the same FrameLayout.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionEditNoteActivityBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Declared as a plain View, so a view of any type with the bottom_divider ID satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Same FrameLayout as rootView, taken by cast in bind rather than by ID.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ScrollView editContainer;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RoundCornerButton save;

  @NonNull
  public final ImageView selectPhoto;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final TextView title;

  /**
   * Takes every reference as given and checks none of them. bind is the path that ensures each one
   * is non-null before it gets here.
   */
  public QuestionEditNoteActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull View bottomDivider, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull FrameLayout rootFrame,
      @NonNull ScrollView editContainer, @NonNull TextView imageCount,
      @NonNull RecyclerView imageList, @NonNull RoundCornerButton save,
      @NonNull ImageView selectPhoto, @NonNull ImageView takePhoto, @NonNull EditText textInput,
      @NonNull TextView textLength, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomDivider = bottomDivider;
    this.close = close;
    this.content = content;
    this.rootFrame = rootFrame;
    this.editContainer = editContainer;
    this.imageCount = imageCount;
    this.imageList = imageList;
    this.save = save;
    this.selectPhoto = selectPhoto;
    this.takePhoto = takePhoto;
    this.textInput = textInput;
    this.textLength = textLength;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionEditNoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionEditNoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached, using parent only for layout params. It is added afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.question_edit_note_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionEditNoteActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // No cast here, unlike the other lookups, so the divider lookup can only fail by being
      // missing, never with ClassCastException.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Read from the root between the content and edit_container lookups. A root that is not a
      // FrameLayout throws ClassCastException at this point, before the remaining nine lookups
      // run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.edit_container;
      ScrollView editContainer = (ScrollView) rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = (TextView) rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = (RecyclerView) rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.save;
      RoundCornerButton save = (RoundCornerButton) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_photo;
      ImageView selectPhoto = (ImageView) rootView.findViewById(id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = (ImageView) rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = (EditText) rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_length;
      TextView textLength = (TextView) rootView.findViewById(id);
      if (textLength == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast repeats the one made for rootFrame, so rootView and rootFrame hold the same
      // object.
      return new QuestionEditNoteActivityBinding((FrameLayout) rootView, bottomBar, bottomDivider,
          close, content, rootFrame, editContainer, imageCount, imageList, save, selectPhoto,
          takePhoto, textInput, textLength, title);
    }
    // If bottom_bar is present but bottom_divider is absent, the break leaves id at bottom_divider
    // and the message names that resource. The eleven IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
