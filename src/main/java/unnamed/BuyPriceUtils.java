/*
 * Builds price and sale-status text for a lecture purchase sheet and wires its buy buttons. Price
 * text comes either from a Customer's pay and list prices or from a LectureSPUDetail's chosen
 * lecture or its floor and top prices. Status text and button state come from
 * GoodsStatusHelper.getBuyState, whose Boolean says whether buying is allowed and whose String
 * explains why not. When no lecture is chosen, the button does not buy; a tap goes to
 * showSelectionError to report what is still unselected.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.BuyUtils;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BuyPriceUtils {

    /**
     * Returns the styled price and the first discount's tag, which stays empty unless that
     * discount exists and is available to the user. With such a discount, or when the pay price is
     * below the list price, the text is the bold pay price followed by the list price struck
     * through in gray; otherwise it is the bold pay price alone.
     */
    public static Pair<SpanUtils, String>
    buildPriceSpan(Customer customer) {
        boolean isPromote = false;
        if (!CollectionUtils.isEmpty(customer.getDiscounts()) &&
                customer.getDiscounts().get(0).isUserAvailable()) {
            isPromote = true;
        }
        SpanUtils priceBuilder = new SpanUtils();
        String promoteTag = "";
        if (isPromote) {
            priceBuilder.append("￥");
            // SpanUtils styles the segment appended last, so only the currency sign is scaled to
            // 0.579 of the text size, while the amount appended next is bold at full size.
            priceBuilder.setFontProportion(0.57894737f);
            priceBuilder.setBold();
            priceBuilder.append(PriceFormatter.format(customer.getPayPrice()));
            priceBuilder.setBold();
            priceBuilder.append(" ");
            // The list price is one segment with its own sign, so strikethrough, shrinking and
            // gray all cover both.
            priceBuilder.append(String.format("￥%s", PriceFormatter.format(customer.getPrice())));
            priceBuilder.setStrikethrough();
            priceBuilder.setFontProportion(0.57894737f);
            priceBuilder.setForegroundColor(AppContext.get().getResources().getColor(R.color.fb_gray));
            // A discount that is not available to the user can still produce a struck-through
            // price through the else branch, but never a tag.
            promoteTag = customer.getDiscounts().get(0).getTag();
        } else {
            if (customer.getPayPrice() < customer.getPrice()) {
                priceBuilder.append("￥");
                priceBuilder.setFontProportion(0.57894737f);
                priceBuilder.setBold();
                priceBuilder.append(PriceFormatter.format(customer.getPayPrice()));
                priceBuilder.setBold();
                priceBuilder.append(" ");
                priceBuilder.append(String.format("￥%s", PriceFormatter.format(customer.getPrice())));
                priceBuilder.setStrikethrough();
                priceBuilder.setFontProportion(0.57894737f);
                priceBuilder.setForegroundColor(AppContext.get().getResources().getColor(R.color.fb_gray));
            }
            else {
                // A pay price equal to or above the list price shows no comparison price.
                priceBuilder.append("￥");
                priceBuilder.setFontProportion(0.57894737f);
                priceBuilder.setBold();
                priceBuilder.append(PriceFormatter.format(customer.getPayPrice()));
                priceBuilder.setBold();
            }
        }
        return new Pair<>(priceBuilder, promoteTag);
    }

    public static CharSequence buildPriceText(Customer customer) {
        // Only the span half of the pair is used; the discount tag is dropped.
        return buildPriceSpan(customer).first.k();
    }

    public static CharSequence buildChosenLecturePrice(LectureSPUDetail detail) {
        // A detail flagged as chosen but holding a null lecture also falls back to the price
        // range.
        if (!detail.isHasChosenLecture() || detail.getChosenLecture() == null) {
            // 最低价到最高价的价格区间
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int start = builder.length();
            builder.append("￥");
            // The size span covers only the sign; the bold span below starts at the same offset,
            // so it covers the sign and the floor amount.
            builder.setSpan(new RelativeSizeSpan(0.6111111f), start, builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(PriceFormatter.format(detail.getFloorPrice()));
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Equal floor and top prices give a single price instead of a range.
            if (detail.getTopPrice() != detail.getFloorPrice()) {
                builder.append(" - ");
                start = builder.length();
                builder.append("￥");
                builder.setSpan(new RelativeSizeSpan(0.6111111f), start, builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(PriceFormatter.format(detail.getTopPrice()));
                // This bold span starts at 0, so it covers the whole range, the separator
                // included.
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }

        Lecture lecture = detail.getChosenLecture();
        // A group-buy lecture without a rule skips this branch and gets the general price span
        // below.
        if (GoodsStatusHelper.isGroupon(lecture) && lecture.getGrouponRule() != null) {
            // 拼团价格, 最低价000元
            SpannableStringBuilder b = new SpannableStringBuilder();
            b.append("最低");
            int start = b.length();
            b.append("￥");
            b.setSpan(new RelativeSizeSpan(0.6111111f), start, b.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            b.append(PriceFormatter.format(lecture.getGrouponRule().getMinGroupPayFee()));
            // The bold span starts at 0, so the "最低" prefix is bold as well.
            b.setSpan(new StyleSpan(Typeface.BOLD), 0, b.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return b;
        }

        return GoodsStatusHelper.buildPriceSpan(detail.getChosenLecture()).first.k();
    }

    /**
     * Returns null when no lecture is chosen. If buying is blocked and alwaysShowSaleStatus is
     * false, it returns getBuyState's explanation; otherwise it builds the status from the
     * lecture's sale status, student limit and count, the current clock time and the sale window.
     */
    public static CharSequence buildLectureStatusText(
            Context context, LectureSPUDetail detail, boolean alwaysShowSaleStatus) {
        Lecture lecture = detail.getChosenLecture();
        if (detail.isHasChosenLecture() && lecture != null) {
            Pair<Boolean, String> statusInfo = GoodsStatusHelper.getBuyState(lecture);
            if (!alwaysShowSaleStatus && !statusInfo.first) {
                return statusInfo.second;
            }

            return SpanTextHelper.buildSaleStatus(
                    context,
                    lecture.getSaleStatus(),
                    lecture.getStudentLimit(),
                    lecture.getStudentCount(),
                    System.currentTimeMillis(),
                    lecture.getStartSaleTime(),
                    lecture.getStopSaleTime());
        }
        return null;
    }

    /**
     * Walks the labels in order and toasts for the first one with no selected item, then stops. A
     * label whose item list is empty counts as unselected, while a null list is skipped. If every
     * label has a selection, the toast shows the detail's error message, or a generic
     * options-changed message when that message is empty.
     */
    public static void showSelectionError(LectureSPUDetail detail) {
        for (Spec label : detail.getLabels()) {
            if (label.getSpecItems() == null) {
                continue;
            }
            boolean selected = false;
            for (SpecItem specItem : label.getSpecItems()) {
                if (specItem.isSelected()) {
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                ToastUtils.showShort("请选择" + label.getLabelTitle());
                return;
            }
        }
        if (!TextUtils.isEmpty(detail.getErrorMessage())) {
            ToastUtils.showShort(detail.getErrorMessage());
        } else {
            ToastUtils.showShort("课程选项发生变化，请您重新选择");
        }
    }

    /**
     * Sets up the dialog's two buttons in three modes: buying a chosen lecture, confirming a
     * chosen lecture's options when buy is false, or having no chosen lecture, where a tap only
     * reports the missing selection and leaves the dialog open.
     */
    public static void bindBuyButtons(
            final FbActivity activity,
            final Dialog dialog,
            BuyUtils buyUtils,
            LectureSPUDetail lectureDetail,
            Customer customer,
            boolean buy,
            final TextView purchaseBtn,
            TextView groupPurchaseBtn,
            String extra) {
        final Lecture chosenLecture = lectureDetail.getChosenLecture();
        if (lectureDetail.isHasChosenLecture() && chosenLecture != null) {
            if (buy) {
                Pair<Boolean, String> saleStatusPair = GoodsStatusHelper.getBuyState(chosenLecture);
                // Both buttons follow the buy state, so a blocked lecture shows both disabled.
                purchaseBtn.setEnabled(saleStatusPair.first);
                groupPurchaseBtn.setEnabled(saleStatusPair.first);
                if (GoodsStatusHelper.isGroupon(chosenLecture)) {
                    // The visibility and text of the group-buy buttons are left to
                    // bindGrouponButtons; only the group button's click is set here.
                    GoodsStatusHelper.bindGrouponButtons(chosenLecture, purchaseBtn, groupPurchaseBtn);
                    groupPurchaseBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        GoodsStatusHelper.startGroupon(activity, chosenLecture, extra);

                        ClickLogger.log(20012010L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    groupPurchaseBtn.setVisibility(View.GONE);
                    purchaseBtn.setVisibility(View.VISIBLE);
                    // A blocked lecture shows getBuyState's reason on the button instead of the
                    // pay label.
                    purchaseBtn.setText(saleStatusPair.first ? AppContext.get().getString(R.string.to_pay) : saleStatusPair.second);
                }

                // This listener is set for group-buy lectures too, so in buy mode this button buys
                // the lecture directly.
                purchaseBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    buyUtils.buy(
                            activity,
                            chosenLecture,
                            Customer.mergeServiceOptions(customer),
                            customer != null ? customer.getPayPrice() : 0.0f);
                    ClickLogger.log(20012010L);
                    ViewEventTracker.getInstance().trackClick(purchaseBtn, "lecture.select.pay");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                purchaseBtn.setVisibility(View.VISIBLE);
                groupPurchaseBtn.setVisibility(View.GONE);
                purchaseBtn.setEnabled(true);
                purchaseBtn.setText(AppContext.get().getString(R.string.ok));
                purchaseBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    ClickLogger.log(20012008L);
                    ViewEventTracker.getInstance().trackClick(purchaseBtn, "lecture.option.confirm");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {
            purchaseBtn.setVisibility(View.VISIBLE);
            groupPurchaseBtn.setVisibility(View.GONE);
            purchaseBtn.setEnabled(true);
            groupPurchaseBtn.setEnabled(false);
            purchaseBtn.setText(buy ? R.string.to_pay : R.string.ok);
            purchaseBtn.setOnClickListener(v -> {
                // 未选定课程时提示未选的规格或选项变化
                showSelectionError(lectureDetail);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
