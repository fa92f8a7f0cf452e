/*
 * Binds the moment_comment_item_view layout, whose root is a ConstraintLayout, into one immutable
 * holder. The holder has twenty-two child views found by id, plus the root, which it keeps under
 * two names, rootView and contentRoot. inflate builds the tree from the layout resource and always
 * finishes in bind. bind looks up each required id in turn and stops at the first one that is
 * absent. It then reports that id's resource name in a NullPointerException, so no partly filled
 * binding is ever returned.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentExpandableTextView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentCommentItemViewBinding implements ViewBinding2 {
  /**
   * This is the same object as contentRoot, because bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is one of three RecyclerView fields, together with images and secondaryImages. Each needs
   * its own layout manager and adapter set before it can show items.
   */
  @NonNull
  public final RecyclerView authListView;

  @NonNull
  public final SelectableRoundedImageView avatar;

  /**
   * This is not a separate child view: bind assigns the root itself here. Changing its padding,
   * background or visibility therefore changes the whole item.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final View divider;

  @NonNull
  public final CommentExpandableTextView expandCollapseText;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ImageView momentFeedback;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameAuthorLabel;

  @NonNull
  public final ConstraintLayout namePanel;

  @NonNull
  public final TextView replayComment;

  @NonNull
  public final SelectableRoundedImageView secondaryAvatar;

  @NonNull
  public final TextView secondaryComment;

  @NonNull
  public final ConstraintLayout secondaryCommentContainer;

  @NonNull
  public final RecyclerView secondaryImages;

  @NonNull
  public final TextView secondaryIpRegion;

  @NonNull
  public final TextView secondaryReceiverNameAuthorLabel;

  @NonNull
  public final TextView secondarySenderName;

  @NonNull
  public final TextView viewAllReply;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final Space vipIconAnchor;

  /**
   * Parameters follow the field order. bind passes the same ConstraintLayout as both rootView and
   * contentRoot, but the constructor itself checks neither that nor any nullness.
   */
  public MomentCommentItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView authListView, @NonNull SelectableRoundedImageView avatar,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView createTime, @NonNull View divider,
      @NonNull CommentExpandableTextView expandCollapseText, @NonNull RecyclerView images,
      @NonNull TextView likeCountView, @NonNull ImageView momentFeedback, @NonNull TextView name,
      @NonNull TextView nameAuthorLabel, @NonNull ConstraintLayout namePanel,
      @NonNull TextView replayComment, @NonNull SelectableRoundedImageView secondaryAvatar,
      @NonNull TextView secondaryComment,
      @NonNull ConstraintLayout secondaryCommentContainer, @NonNull RecyclerView secondaryImages,
      @NonNull TextView secondaryIpRegion,
      @NonNull TextView secondaryReceiverNameAuthorLabel, @NonNull TextView secondarySenderName,
      @NonNull TextView viewAllReply, @NonNull ImageView vipIcon, @NonNull Space vipIconAnchor) {
    this.rootView = rootView;
    this.authListView = authListView;
    this.avatar = avatar;
    this.contentRoot = contentRoot;
    this.createTime = createTime;
    this.divider = divider;
    this.expandCollapseText = expandCollapseText;
    this.images = images;
    this.likeCountView = likeCountView;
    this.momentFeedback = momentFeedback;
    this.name = name;
    this.nameAuthorLabel = nameAuthorLabel;
    this.namePanel = namePanel;
    this.replayComment = replayComment;
    this.secondaryAvatar = secondaryAvatar;
    this.secondaryComment = secondaryComment;
    this.secondaryCommentContainer = secondaryCommentContainer;
    this.secondaryImages = secondaryImages;
    this.secondaryIpRegion = secondaryIpRegion;
    this.secondaryReceiverNameAuthorLabel = secondaryReceiverNameAuthorLabel;
    this.secondarySenderName = secondarySenderName;
    this.viewAllReply = viewAllReply;
    this.vipIcon = vipIcon;
    this.vipIconAnchor = vipIconAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params. Use the three-argument form when the item's size depends on its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields parent-aware layout params and returns the
    // item root, not the parent. bind relies on that root.
    View root = inflater.inflate(R.layout.moment_comment_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so whichever break fires, id still names the view that
    // was missing.
    missingId: {
      id = R.id.auth_list_view;
      RecyclerView authListView = rootView.findViewById(id);
      if (authListView == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // There is no lookup here, and id is left unchanged. The cast runs only after auth_list_view
      // and avatar were found, so a root that is not a ConstraintLayout throws ClassCastException
      // at this step rather than at the return.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_collapse_text;
      CommentExpandableTextView expandCollapseText = rootView.findViewById(id);
      if (expandCollapseText == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.like_count_view;
      TextView likeCountView = rootView.findViewById(id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.moment_feedback;
      ImageView momentFeedback = rootView.findViewById(id);
      if (momentFeedback == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_author_label;
      TextView nameAuthorLabel = rootView.findViewById(id);
      if (nameAuthorLabel == null) {
        break missingId;
      }

      // This id is written namePanel, in camel case, unlike the snake-case ids around it. Renaming
      // it in the layout changes R.id.namePanel, and this line must change to match.
      id = R.id.namePanel;
      ConstraintLayout namePanel = rootView.findViewById(id);
      if (namePanel == null) {
        break missingId;
      }

      id = R.id.replay_comment;
      TextView replayComment = rootView.findViewById(id);
      if (replayComment == null) {
        break missingId;
      }

      id = R.id.secondary_avatar;
      SelectableRoundedImageView secondaryAvatar = rootView.findViewById(id);
      if (secondaryAvatar == null) {
        break missingId;
      }

      id = R.id.secondary_comment;
      TextView secondaryComment = rootView.findViewById(id);
      if (secondaryComment == null) {
        break missingId;
      }

      id = R.id.secondary_comment_container;
      ConstraintLayout secondaryCommentContainer = rootView.findViewById(id);
      if (secondaryCommentContainer == null) {
        break missingId;
      }

      id = R.id.secondary_images;
      RecyclerView secondaryImages = rootView.findViewById(id);
      if (secondaryImages == null) {
        break missingId;
      }

      id = R.id.secondary_ip_region;
      TextView secondaryIpRegion = rootView.findViewById(id);
      if (secondaryIpRegion == null) {
        break missingId;
      }

      id = R.id.secondary_receiver_name_author_label;
      TextView secondaryReceiverNameAuthorLabel = rootView.findViewById(id);
      if (secondaryReceiverNameAuthorLabel == null) {
        break missingId;
      }

      id = R.id.secondary_sender_name;
      TextView secondarySenderName = rootView.findViewById(id);
      if (secondarySenderName == null) {
        break missingId;
      }

      id = R.id.view_all_reply;
      TextView viewAllReply = rootView.findViewById(id);
      if (viewAllReply == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_anchor;
      Space vipIconAnchor = rootView.findViewById(id);
      if (vipIconAnchor == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups found their views. The cast repeats the
      // one made for contentRoot, so both fields point at one object.
      return new MomentCommentItemViewBinding((ConstraintLayout) rootView, authListView, avatar,
          contentRoot, createTime, divider, expandCollapseText, images, likeCountView,
          momentFeedback, name, nameAuthorLabel, namePanel, replayComment, secondaryAvatar,
          secondaryComment, secondaryCommentContainer, secondaryImages, secondaryIpRegion,
          secondaryReceiverNameAuthorLabel, secondarySenderName, viewAllReply, vipIcon,
          vipIconAnchor);
    }
    // Example: if secondary_images and vip_icon are both absent, the chain breaks at
    // secondary_images first, and the message names only that id, in package:id/secondary_images
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
