/*
 * Binds the video_chat_msg_view layout, a ConstraintLayout holding twelve named views: a message
 * RecyclerView, an empty image, a new-message tips row, a scrollable top message, an at_me group,
 * an input bar, and shopping-cart images including an SVGAImageView. inflate creates the layout
 * and passes its root to bind, or bind runs on an existing tree. bind looks up each id in
 * alphabetical order, the same order as the constructor's parameters, and stops at the first
 * missing one. Every field is final and set once, so a changed tree needs a new bind call to be
 * reflected.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class VideoChatMsgViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView atMe;

  @NonNull
  public final ImageView atMeArrow;

  @NonNull
  public final ConstraintLayout atMeContainer;

  @NonNull
  public final ImageView bottomBarShoppingCart;

  @NonNull
  public final SVGAImageView bottomBarShoppingCartAnim;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final View inputBarBg;

  @NonNull
  public final RoundCornerButton inputBarBtn;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final LinearLayout newMsgTips;

  @NonNull
  public final TextView portTopMsg;

  @NonNull
  public final ScrollView portTopMsgScrollView;

  /**
   * The thirteen references arrive by position, and several share a type (three ImageView, two
   * TextView and two ConstraintLayout parameters), so a reordered call would still compile.
   */
  public VideoChatMsgViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView atMe,
      @NonNull ImageView atMeArrow, @NonNull ConstraintLayout atMeContainer,
      @NonNull ImageView bottomBarShoppingCart,
      @NonNull SVGAImageView bottomBarShoppingCartAnim, @NonNull ImageView empty,
      @NonNull View inputBarBg, @NonNull RoundCornerButton inputBarBtn,
      @NonNull RecyclerView msgRecyclerView, @NonNull LinearLayout newMsgTips,
      @NonNull TextView portTopMsg, @NonNull ScrollView portTopMsgScrollView) {
    this.rootView = rootView;
    this.atMe = atMe;
    this.atMeArrow = atMeArrow;
    this.atMeContainer = atMeContainer;
    this.bottomBarShoppingCart = bottomBarShoppingCart;
    this.bottomBarShoppingCartAnim = bottomBarShoppingCartAnim;
    this.empty = empty;
    this.inputBarBg = inputBarBg;
    this.inputBarBtn = inputBarBtn;
    this.msgRecyclerView = msgRecyclerView;
    this.newMsgTips = newMsgTips;
    this.portTopMsg = portTopMsg;
    this.portTopMsgScrollView = portTopMsgScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static VideoChatMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.video_chat_msg_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatMsgViewBinding bind(@NonNull View rootView) {
    // id follows each lookup so that the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.at_me;
      TextView atMe = (TextView) rootView.findViewById(id);
      if (atMe == null) {
        break missingId;
      }

      id = R.id.at_me_arrow;
      ImageView atMeArrow = (ImageView) rootView.findViewById(id);
      if (atMeArrow == null) {
        break missingId;
      }

      id = R.id.at_me_container;
      ConstraintLayout atMeContainer = (ConstraintLayout) rootView.findViewById(id);
      if (atMeContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_shopping_cart;
      ImageView bottomBarShoppingCart = (ImageView) rootView.findViewById(id);
      if (bottomBarShoppingCart == null) {
        break missingId;
      }

      id = R.id.bottom_bar_shopping_cart_anim;
      // The cast requires an SVGAImageView; a view of any other class under this id throws
      // ClassCastException.
      SVGAImageView bottomBarShoppingCartAnim = (SVGAImageView) rootView.findViewById(id);
      if (bottomBarShoppingCartAnim == null) {
        break missingId;
      }

      id = R.id.empty;
      // Found by the generic id empty; findViewById returns the first match in the subtree, so
      // this field gets whichever view with that id comes first.
      ImageView empty = (ImageView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.input_bar_bg;
      View inputBarBg = rootView.findViewById(id);
      if (inputBarBg == null) {
        break missingId;
      }

      id = R.id.input_bar_btn;
      // RoundCornerButton cast: the view under input_bar_btn must be of that class or a subclass.
      RoundCornerButton inputBarBtn = (RoundCornerButton) rootView.findViewById(id);
      if (inputBarBtn == null) {
        break missingId;
      }

      id = R.id.msg_recycler_view;
      RecyclerView msgRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_msg_tips;
      LinearLayout newMsgTips = (LinearLayout) rootView.findViewById(id);
      if (newMsgTips == null) {
        break missingId;
      }

      id = R.id.port_top_msg;
      TextView portTopMsg = (TextView) rootView.findViewById(id);
      if (portTopMsg == null) {
        break missingId;
      }

      id = R.id.port_top_msg_scroll_view;
      // Last lookup; reaching it means all eleven earlier ids were found.
      ScrollView portTopMsgScrollView = (ScrollView) rootView.findViewById(id);
      if (portTopMsgScrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve children were resolved.
      return new VideoChatMsgViewBinding((ConstraintLayout) rootView, atMe, atMeArrow,
          atMeContainer, bottomBarShoppingCart, bottomBarShoppingCartAnim, empty, inputBarBg,
          inputBarBtn, msgRecyclerView, newMsgTips, portTopMsg, portTopMsgScrollView);
    }
    // Example: if msg_recycler_view is missing, eight lookups pass, id holds
    // R.id.msg_recycler_view, and the thrown NullPointerException names it; later ids such as
    // new_msg_tips are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
