/*
 * Binds the views of the adapter_lecture_all_item layout to typed final fields, so callers can
 * reach each child without looking it up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child by ID in a fixed order and builds
 * the binding only if all of them are found. The first missing ID stops the search and is reported
 * in a NullPointerException. The root LinearLayout is stored twice, as root and as rootAlias, and
 * getRoot returns the root field.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

/**
 * Holds references only. Every field is final and set once in the constructor, so a binding keeps
 * pointing at the views it was built from even if the tree is later changed.
 */
public final class AdapterLectureAllItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  /**
   * When the binding is built through bind, this is the same LinearLayout object as root, because
   * both come from casting rootView.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final RelativeLayout bottomInfoContainer;

  @NonNull
  public final TextView grouponBtn;

  @NonNull
  public final TextView lectureDetailTime;

  @NonNull
  public final TextView lectureEpisodeCount;

  @NonNull
  public final ImageView lectureItemTimeIcon;

  @NonNull
  public final TextView lecturePrice;

  @NonNull
  public final LinearLayout lecturePriceArea;

  @NonNull
  public final TextView lecturePriceOrigin;

  @NonNull
  public final TextView lecturePriceRmb;

  @NonNull
  public final TextView lecturePriceTip;

  @NonNull
  public final LinearLayout lectureSaleArea;

  @NonNull
  public final TextView lectureSaleCount;

  @NonNull
  public final TextView lectureSaleStatusEnd;

  @NonNull
  public final LinearLayout lectureSaleStatusNormal;

  @NonNull
  public final TextView lectureSetLabel;

  @NonNull
  public final TextView lectureTitle;

  @NonNull
  public final ImageView tagXianxia;

  /**
   * teacher1 to teacher3 are three fixed slots, each with its own avatar and name field. bind
   * requires all three slots to exist in the layout, so a layout with fewer slots fails to bind.
   */
  @NonNull
  public final LinearLayout teacher1;

  @NonNull
  public final LinearLayout teacher2;

  @NonNull
  public final LinearLayout teacher3;

  @NonNull
  public final SelectableRoundedImageView teacherAvatar1;

  @NonNull
  public final SelectableRoundedImageView teacherAvatar2;

  @NonNull
  public final SelectableRoundedImageView teacherAvatar3;

  @NonNull
  public final TextView teacherName1;

  @NonNull
  public final TextView teacherName2;

  @NonNull
  public final TextView teacherName3;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView trialSupportBtn;

  public AdapterLectureAllItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootAlias, @NonNull RelativeLayout bottomInfoContainer,
      @NonNull TextView grouponBtn, @NonNull TextView lectureDetailTime,
      @NonNull TextView lectureEpisodeCount, @NonNull ImageView lectureItemTimeIcon,
      @NonNull TextView lecturePrice, @NonNull LinearLayout lecturePriceArea,
      @NonNull TextView lecturePriceOrigin, @NonNull TextView lecturePriceRmb,
      @NonNull TextView lecturePriceTip, @NonNull LinearLayout lectureSaleArea,
      @NonNull TextView lectureSaleCount, @NonNull TextView lectureSaleStatusEnd,
      @NonNull LinearLayout lectureSaleStatusNormal, @NonNull TextView lectureSetLabel,
      @NonNull TextView lectureTitle, @NonNull ImageView tagXianxia, @NonNull LinearLayout teacher1,
      @NonNull LinearLayout teacher2, @NonNull LinearLayout teacher3,
      @NonNull SelectableRoundedImageView teacherAvatar1,
      @NonNull SelectableRoundedImageView teacherAvatar2,
      @NonNull SelectableRoundedImageView teacherAvatar3, @NonNull TextView teacherName1,
      @NonNull TextView teacherName2, @NonNull TextView teacherName3,
      @NonNull LinearLayout titleContainer, @NonNull TextView trialSupportBtn) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.bottomInfoContainer = bottomInfoContainer;
    this.grouponBtn = grouponBtn;
    this.lectureDetailTime = lectureDetailTime;
    this.lectureEpisodeCount = lectureEpisodeCount;
    this.lectureItemTimeIcon = lectureItemTimeIcon;
    this.lecturePrice = lecturePrice;
    this.lecturePriceArea = lecturePriceArea;
    this.lecturePriceOrigin = lecturePriceOrigin;
    this.lecturePriceRmb = lecturePriceRmb;
    this.lecturePriceTip = lecturePriceTip;
    this.lectureSaleArea = lectureSaleArea;
    this.lectureSaleCount = lectureSaleCount;
    this.lectureSaleStatusEnd = lectureSaleStatusEnd;
    this.lectureSaleStatusNormal = lectureSaleStatusNormal;
    this.lectureSetLabel = lectureSetLabel;
    this.lectureTitle = lectureTitle;
    this.tagXianxia = tagXianxia;
    this.teacher1 = teacher1;
    this.teacher2 = teacher2;
    this.teacher3 = teacher3;
    this.teacherAvatar1 = teacherAvatar1;
    this.teacherAvatar2 = teacherAvatar2;
    this.teacherAvatar3 = teacherAvatar3;
    this.teacherName1 = teacherName1;
    this.teacherName2 = teacherName2;
    this.teacherName3 = teacherName3;
    this.titleContainer = titleContainer;
    this.trialSupportBtn = trialSupportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params.
   * The caller must attach the returned root itself.
   */
  @NonNull
  public static AdapterLectureAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static AdapterLectureAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Any attachment is done just below by addView, so the value passed on
    // is always the inflated item rather than parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.adapter_lecture_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a LinearLayout containing every listed ID.
   * findViewById searches the whole subtree, so a matching ID nested anywhere below the root
   * counts.
   */
  @NonNull
  public static AdapterLectureAllItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-ID error.
    LinearLayout rootAlias = (LinearLayout) rootView;
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Control never falls off
    // the end of the block, because its last statement returns.
    missingId: {
      // Each step sets id before its lookup, so the error names the exact failing view. For
      // example, if groupon_btn is absent, bottom_info_container is found first, then id is set to
      // R.id.groupon_btn, the lookup returns null, and the break leaves id at that value.
      id = R.id.bottom_info_container;
      // The result of findViewById is cast to the declared type on assignment. A view with the
      // right ID but a different class therefore throws ClassCastException instead of taking the
      // missing-ID path.
      RelativeLayout bottomInfoContainer = rootView.findViewById(id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.groupon_btn;
      TextView grouponBtn = rootView.findViewById(id);
      if (grouponBtn == null) {
        break missingId;
      }

      id = R.id.lecture_detail_time;
      TextView lectureDetailTime = rootView.findViewById(id);
      if (lectureDetailTime == null) {
        break missingId;
      }

      id = R.id.lectureEpisodeCount;
      TextView lectureEpisodeCount = rootView.findViewById(id);
      if (lectureEpisodeCount == null) {
        break missingId;
      }

      id = R.id.lecture_item_time_icon;
      ImageView lectureItemTimeIcon = rootView.findViewById(id);
      if (lectureItemTimeIcon == null) {
        break missingId;
      }

      id = R.id.lecturePrice;
      TextView lecturePrice = rootView.findViewById(id);
      if (lecturePrice == null) {
        break missingId;
      }

      id = R.id.lecturePriceArea;
      LinearLayout lecturePriceArea = rootView.findViewById(id);
      if (lecturePriceArea == null) {
        break missingId;
      }

      id = R.id.lecturePriceOrigin;
      TextView lecturePriceOrigin = rootView.findViewById(id);
      if (lecturePriceOrigin == null) {
        break missingId;
      }

      id = R.id.lecturePriceRmb;
      TextView lecturePriceRmb = rootView.findViewById(id);
      if (lecturePriceRmb == null) {
        break missingId;
      }

      id = R.id.lecturePriceTip;
      TextView lecturePriceTip = rootView.findViewById(id);
      if (lecturePriceTip == null) {
        break missingId;
      }

      id = R.id.lectureSaleArea;
      LinearLayout lectureSaleArea = rootView.findViewById(id);
      if (lectureSaleArea == null) {
        break missingId;
      }

      id = R.id.lectureSaleCount;
      TextView lectureSaleCount = rootView.findViewById(id);
      if (lectureSaleCount == null) {
        break missingId;
      }

      id = R.id.lectureSaleStatusEnd;
      TextView lectureSaleStatusEnd = rootView.findViewById(id);
      if (lectureSaleStatusEnd == null) {
        break missingId;
      }

      id = R.id.lectureSaleStatusNormal;
      LinearLayout lectureSaleStatusNormal = rootView.findViewById(id);
      if (lectureSaleStatusNormal == null) {
        break missingId;
      }

      id = R.id.lecture_set_label;
      TextView lectureSetLabel = rootView.findViewById(id);
      if (lectureSetLabel == null) {
        break missingId;
      }

      id = R.id.lectureTitle;
      TextView lectureTitle = rootView.findViewById(id);
      if (lectureTitle == null) {
        break missingId;
      }

      id = R.id.tag_xianxia;
      ImageView tagXianxia = rootView.findViewById(id);
      if (tagXianxia == null) {
        break missingId;
      }

      id = R.id.teacher1;
      LinearLayout teacher1 = rootView.findViewById(id);
      if (teacher1 == null) {
        break missingId;
      }

      id = R.id.teacher2;
      LinearLayout teacher2 = rootView.findViewById(id);
      if (teacher2 == null) {
        break missingId;
      }

      id = R.id.teacher3;
      LinearLayout teacher3 = rootView.findViewById(id);
      if (teacher3 == null) {
        break missingId;
      }

      id = R.id.teacher_avatar1;
      SelectableRoundedImageView teacherAvatar1 = rootView.findViewById(id);
      if (teacherAvatar1 == null) {
        break missingId;
      }

      id = R.id.teacher_avatar2;
      SelectableRoundedImageView teacherAvatar2 = rootView.findViewById(id);
      if (teacherAvatar2 == null) {
        break missingId;
      }

      id = R.id.teacher_avatar3;
      SelectableRoundedImageView teacherAvatar3 = rootView.findViewById(id);
      if (teacherAvatar3 == null) {
        break missingId;
      }

      id = R.id.teacher_name1;
      TextView teacherName1 = rootView.findViewById(id);
      if (teacherName1 == null) {
        break missingId;
      }

      id = R.id.teacher_name2;
      TextView teacherName2 = rootView.findViewById(id);
      if (teacherName2 == null) {
        break missingId;
      }

      id = R.id.teacher_name3;
      TextView teacherName3 = rootView.findViewById(id);
      if (teacherName3 == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.trial_support_btn;
      TextView trialSupportBtn = rootView.findViewById(id);
      if (trialSupportBtn == null) {
        break missingId;
      }

      // Reached only when all 28 child lookups have succeeded. rootView is cast again for root, so
      // root and rootAlias end up as the same object.
      return new AdapterLectureAllItemBinding((LinearLayout) rootView, rootAlias,
          bottomInfoContainer, grouponBtn, lectureDetailTime, lectureEpisodeCount,
          lectureItemTimeIcon, lecturePrice, lecturePriceArea, lecturePriceOrigin, lecturePriceRmb,
          lecturePriceTip, lectureSaleArea, lectureSaleCount, lectureSaleStatusEnd,
          lectureSaleStatusNormal, lectureSetLabel, lectureTitle, tagXianxia, teacher1, teacher2,
          teacher3, teacherAvatar1, teacherAvatar2, teacherAvatar3, teacherName1, teacherName2,
          teacherName3, titleContainer, trialSupportBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, so the failure message
    // shows the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
