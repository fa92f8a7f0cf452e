/*
 * Binds the ke_goods_item layout, a ShadowLayout3 whose content holds a title, subtitle, price and
 * sale texts, an audition label, a FbFlowLayout for tags, and three avatar images alongside three
 * mask images. inflate builds the view and delegates to bind, which checks thirteen ids in field
 * declaration order. bind throws a NullPointerException naming the first absent id. Only when all
 * thirteen are present does it cast the root and build the binding.
 */
package com.vallenix.android.business.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

public final class KeGoodsItemBinding implements ViewBinding2 {
  @NonNull
  public final TextView audition;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView saleInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FbFlowLayout tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewMask1;

  @NonNull
  public final ImageView viewMask2;

  @NonNull
  public final ImageView viewMask3;

  /**
   * There is no duplicate root field here; getRoot returns this ShadowLayout3 directly.
   */
  @NonNull
  public final ShadowLayout3 rootView;

  public KeGoodsItemBinding(@NonNull ShadowLayout3 rootView, @NonNull TextView audition,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView priceInfo,
      @NonNull TextView saleInfo, @NonNull TextView subtitle, @NonNull FbFlowLayout tags,
      @NonNull TextView title, @NonNull ImageView viewMask1, @NonNull ImageView viewMask2,
      @NonNull ImageView viewMask3) {
    this.rootView = rootView;
    this.audition = audition;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.contentContainer = contentContainer;
    this.priceInfo = priceInfo;
    this.saleInfo = saleInfo;
    this.subtitle = subtitle;
    this.tags = tags;
    this.title = title;
    this.viewMask1 = viewMask1;
    this.viewMask2 = viewMask2;
    this.viewMask3 = viewMask3;
  }

  @Override
  @NonNull
  public ShadowLayout3 getRoot() {
    return rootView;
  }

  @NonNull
  public static KeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to the inflater only so that the root's layout parameters can be
   * resolved against it. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static KeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ke_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audition;
      TextView audition = rootView.findViewById(id);
      if (audition == null) {
        break missingId;
      }

      id = R.id.avatar1;
      ImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = rootView.findViewById(id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.sale_info;
      TextView saleInfo = rootView.findViewById(id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // tags is looked up as a FbFlowLayout, so the view with this id must be that type or a
      // subclass; otherwise the assignment fails with ClassCastException.
      id = R.id.tags;
      FbFlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The mask ids use camelCase names such as R.id.viewMask1, unlike the snake_case ids above.
      // The error message therefore shows a name of the form package:id/viewMask1.
      id = R.id.viewMask1;
      ImageView viewMask1 = rootView.findViewById(id);
      if (viewMask1 == null) {
        break missingId;
      }

      id = R.id.viewMask2;
      ImageView viewMask2 = rootView.findViewById(id);
      if (viewMask2 == null) {
        break missingId;
      }

      id = R.id.viewMask3;
      ImageView viewMask3 = rootView.findViewById(id);
      if (viewMask3 == null) {
        break missingId;
      }

      // The ShadowLayout3 cast runs only after all thirteen lookups succeed, so a missing id is
      // always reported before a wrong root type.
      return new KeGoodsItemBinding((ShadowLayout3) rootView, audition, avatar1, avatar2, avatar3,
          contentContainer, priceInfo, saleInfo, subtitle, tags, title, viewMask1, viewMask2,
          viewMask3);
    }
    // id still holds the value assigned just before the failed lookup. For example, if price_info
    // is absent, id is R.id.price_info and the message reads Missing required view with ID:
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
