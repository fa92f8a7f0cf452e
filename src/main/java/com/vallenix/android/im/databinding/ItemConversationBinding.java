/*
 * Binds the conversation list row layout to typed references: an image avatar, a text avatar, the
 * name, the last message, the message time and an unread count. inflate builds
 * R.layout.item_conversation and passes the root to bind. bind checks the six children in order
 * and builds the holder only when all exist. Callers then fill the row through the public final
 * fields.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.im.ui.RoundTextView;

import unnamed.ViewBinding2;

public final class ItemConversationBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  /**
   * imageAvatar and textAvatar are both required by bind, so the layout must contain both views
   * even if only one is shown at a time.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundTextView textAvatar;

  @NonNull
  public final TextView unreadNum;

  /**
   * Fields are assigned without checks; a holder built directly rather than through bind can carry
   * nulls despite the annotations.
   */
  public ItemConversationBinding(@NonNull LinearLayout root, @NonNull ImageView imageAvatar,
      @NonNull TextView lastMessage, @NonNull TextView messageTime, @NonNull TextView name,
      @NonNull RoundTextView textAvatar, @NonNull TextView unreadNum) {
    this.root = root;
    this.imageAvatar = imageAvatar;
    this.lastMessage = lastMessage;
    this.messageTime = messageTime;
    this.name = name;
    this.textAvatar = textAvatar;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the row root without container layout params; list adapters usually
    // call the three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not the inflater, so a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup ends the block, so with several absent views only the earliest in this
    // order is named. If text_avatar and unread_num are both missing, four lookups succeed and the
    // message names text_avatar.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = rootView.findViewById(id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_avatar;
      // findViewById returns a generic type; a view with this id but another class throws
      // ClassCastException here.
      RoundTextView textAvatar = rootView.findViewById(id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.unread_num;
      TextView unreadNum = rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout root, or this cast throws after every child was
      // found.
      return new ItemConversationBinding((LinearLayout) rootView, imageAvatar, lastMessage,
          messageTime, name, textAvatar, unreadNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
