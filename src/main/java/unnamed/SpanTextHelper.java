/*
 * Static helpers that assemble styled CharSequence text for course goods with the blankj SpanUtils
 * builder. They produce sale-start and stop-sale countdowns, price ranges with struck-through
 * originals, discount lines, seat and buyer counts, and titles prefixed with identity icons. The
 * build* methods each create a fresh SpanUtils, call the append* helpers in a fixed order and call
 * create() once. The append* helpers only add segments to a builder they are given, and SpanUtils
 * setters style the most recently appended segment. Sale status passes through resolveSaleStatus
 * before any wording is chosen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.R;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.GrouponRule;
import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureHighlight;
import com.vallenix.android.business.ke.data.SpecialIdentity;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SpanTextHelper {
    public static void appendSaleTimeInfo(android.content.Context context, com.blankj.utilcode.util.SpanUtils sb, long saleTime, long currentTime) {
        long distanceOfSaleTime = saleTime - currentTime;
        if (distanceOfSaleTime >= 0) {
            long MILLISECONDS_OF_A_DAY = TimeUnit.DAYS.toMillis(1);
            // start of the current day in UTC+8
            long todayTopsMilliseconds = currentTime - (currentTime + TimeUnit.HOURS.toMillis(8)) % MILLISECONDS_OF_A_DAY;
            if (distanceOfSaleTime < TimeUnit.MINUTES.toMillis(1)) {
                sb.append("距离开售");
                sb.append(String.format(
                        Locale.getDefault(),
                        "%d秒",
                        TimeUnit.MILLISECONDS.toSeconds(distanceOfSaleTime)
                        )
                );
                sb.setForegroundColor(context.getResources().getColor(com.vallenix.android.business.ke.R.color.fbui_color_price));
            } else if (distanceOfSaleTime < TimeUnit.HOURS.toMillis(1)) {
                sb.append("距离开售");
                sb.append(String.format(
                        Locale.getDefault(),
                        "%d分钟",
                        TimeUnit.MILLISECONDS.toMinutes(distanceOfSaleTime)
                        )
                );
                sb.setForegroundColor(context.getResources().getColor(com.vallenix.android.business.ke.R.color.fbui_color_price));
            } else if (saleTime > todayTopsMilliseconds && saleTime < todayTopsMilliseconds + MILLISECONDS_OF_A_DAY) {
                // Today branch: saleTime lies between local midnight and the next midnight. At
                // 10:30 local time, (currentTime + 8h) % day is 10.5h, so todayTopsMilliseconds is
                // midnight. A 14:00 sale, 3.5h away, skips the minute and hour branches and prints
                // (saleTime - midnight) / 1h = 14.
                sb.append("开售时间");
                sb.append(String.format(
                        Locale.getDefault(),
                        "今天%d点",
                        (saleTime - todayTopsMilliseconds) / TimeUnit.HOURS.toMillis(1)
                        )
                );
                sb.setForegroundColor(context.getResources().getColor(com.vallenix.android.business.ke.R.color.fbui_color_price));
            } else if (saleTime >= todayTopsMilliseconds + MILLISECONDS_OF_A_DAY && saleTime < todayTopsMilliseconds + MILLISECONDS_OF_A_DAY * 2) {
                // Tomorrow branch subtracts one more day before dividing, so a sale at 09:00
                // tomorrow, 33h after midnight, prints hour 33 - 24 = 9.
                sb.append("开售时间");
                sb.append(String.format(
                        Locale.getDefault(),
                        "明天%d点",
                        (saleTime - todayTopsMilliseconds - MILLISECONDS_OF_A_DAY) / TimeUnit.HOURS.toMillis(1)
                        )
                );
                sb.setForegroundColor(context.getResources().getColor(com.vallenix.android.business.ke.R.color.fbui_color_price));
            } else {
                // Sales two or more local days away fall back to TimeFormatter's full date text.
                // Only this branch's last append, the date, gets the price color.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTimeInMillis(saleTime);
                sb.append("开售时间");
                sb.append(TimeFormatter.format(saleTime));
                sb.setForegroundColor(context.getResources().getColor(com.vallenix.android.business.ke.R.color.fbui_color_price));
            }
        }
    }


    /**
     * Appends the separator and a stop-sale countdown only in the seven days before stopSaleTime;
     * outside that window nothing is added, not even the separator. The countdown counts days
     * while more than a day is left, hours while more than an hour is left, and minutes after
     * that, always rounded up.
     */
    public static void appendStopSaleCountdown(
            @NonNull android.content.Context context,
            @NonNull com.blankj.utilcode.util.SpanUtils sb,
            long stopSaleTime,
            long currentTime,
            String separator
    ) {
        long d = 24 * 60 * 60 * 1000L;
        long h = 60 * 60 * 1000L;
        long countdownStartTime = stopSaleTime - 7 * d;

        int color = context.getResources().getColor(R.color.fbui_color_price);
        if (currentTime >= countdownStartTime && currentTime < stopSaleTime) {
            int days, hours, minutes;
            sb.append(separator);
            sb.append("距离停售");
            // Example: 30 hours before the stop lies outside the last day, so this prints
            // ceil(30/24) = 2 days; 90 minutes left reaches the hour branch and prints 2.
            if (currentTime < stopSaleTime - d) {
                // Rounded up to whole days: 6.1 days shows as 7.
                days = (int) Math.ceil((stopSaleTime - currentTime) / (double) d);
                sb.append(String.format("%s天", days));
                sb.setForegroundColor(color);
            } else if (currentTime < stopSaleTime - h) {
                // Rounded up to whole hours: 5h1m shows as 6.
                hours = (int) Math.ceil((stopSaleTime - currentTime) / (double) h);
                sb.append(String.format("%s小时", hours));
                sb.setForegroundColor(color);
            } else {
                // Minutes also round up, so 30 seconds left shows as 1 and the label never reads 0
                // while currentTime < stopSaleTime.
                minutes = (int) Math.ceil((stopSaleTime - currentTime) / (double) (60 * 1000L));
                sb.append(String.format("%s分钟", minutes));
                sb.setForegroundColor(color);
            }
        }
    }

    /**
     * Inflates one tag view per highlight on a label background with 2dp rounded corners.
     * colorType 2 takes the price text color and every other value the label color, while the
     * background is the same in both cases. attachToRoot is false, so the caller must add the
     * view, as fillHighlightLayout does.
     */
    @NonNull
    public static TextView createHighlightTag(ViewGroup parent, Highlight highlight) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ke_goods_tag_item, parent, false);
        tv.setText(highlight.getText());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils2.dp2px(2.0f));
        if (highlight.getColorType() == 2) {
            drawable.setColor(parent.getContext().getResources().getColor(R.color.fbui_bg_label));
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.fbui_color_price));
        } else {
            drawable.setColor(parent.getContext().getResources().getColor(R.color.fbui_bg_label));
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.fbui_color_label));
        }
        tv.setBackground(drawable);
        return tv;
    }

    /**
     * Adds one line per discount that has a tag or sale slogan; the tag wins when both are set,
     * and entries with neither are skipped. Each line has an optional icon plus a four-unit space,
     * the slogan in regular weight, then ￥ and the discounted price in bold. The slogan and price
     * segments are drawn by BoldColorSpan at the reduced font proportion.
     */
    public static void appendDiscountTags(com.blankj.utilcode.util.SpanUtils sb, List<Lecture.Discount> discounts) {
        int discountTextColor = 0xffc88d40;
        if (CollectionUtils.isNotEmpty(discounts)) {
            for (Lecture.Discount discount : discounts) {
                String saleSlogan = TextUtils.isEmpty(discount.getTag()) ? discount.getSaleSlogan() : discount.getTag();
                if (TextUtils.isEmpty(saleSlogan)) {
                    continue;
                }

                // appendLine runs before every entry, the first included, so the tags always start
                // below whatever price text was already in the builder.
                sb.appendLine();

                Drawable drawable = TagDrawableFactory.discountIcon(discount);
                if (drawable != null) {
                    sb.appendImage(drawable, SpanUtils.ALIGN_CENTER);
                    sb.appendSpace(4);
                }
                sb.append(saleSlogan);
                sb.setFontProportion(0.6111111f);
                sb.setSpans(new SpanTextHelper.BoldColorSpan(discountTextColor, false));

                sb.append(" ");
                sb.append(String.format("￥%s", SaleInfoFormatter.formatNumber(discount.getDiscountedPrice())));
                sb.setFontProportion(0.6111111f);
                sb.setSpans(new SpanTextHelper.BoldColorSpan(discountTextColor, true));
            }
        }
    }

    /**
     * Variant for the detailed summary. It uses the same tag-over-slogan choice and skipping, but
     * adds no icon. The slogan with its ￥ sign and the price are separate bold segments colored
     * through SpanUtils setters rather than BoldColorSpan.
     */
    public static void appendDiscountSlogans(com.blankj.utilcode.util.SpanUtils sb, List<Lecture.Discount> discounts) {
        int discountTextColor = 0xffff6d25;
        if (CollectionUtils.isNotEmpty(discounts)) {
            for (Lecture.Discount discount : discounts) {
                String saleSlogan = TextUtils.isEmpty(discount.getTag()) ? discount.getSaleSlogan() : discount.getTag();
                if (TextUtils.isEmpty(saleSlogan)) {
                    continue;
                }

                sb.appendLine();

                sb.append(saleSlogan + "￥");
                sb.setFontProportion(0.6111111f);
                sb.setForegroundColor(discountTextColor);

                // This setBold styles the slogan segment; after the price is appended, the next
                // color and bold setters style the price.
                sb.setBold();
                sb.append(SaleInfoFormatter.formatNumber(discount.getDiscountedPrice()));
                sb.setForegroundColor(discountTextColor);
                sb.setBold();
            }
        }
    }

    /**
     * If the original price is not above the lower of the promo and group prices, only the
     * original is shown. Otherwise the original is struck through in gray and followed by the
     * lower price. That price gets a lowest-price label when the group price is lower; e.g. origin
     * 99, promo 79, group 59 gives a struck ￥99 then the label and 59. Passing Float.MAX_VALUE as
     * groupPrice leaves the promo price as the only candidate.
     */
    public static void appendPriceRange(android.content.Context context,
                                        com.blankj.utilcode.util.SpanUtils sb,
                                        float originPrice, float promoPrice, float groupPrice) {
        if (originPrice <= Math.min(promoPrice, groupPrice)) {
            sb.append("￥");
            sb.setFontProportion(0.6666667f);
            sb.append(SaleInfoFormatter.formatNumber(originPrice));
            sb.setForegroundColor(context.getResources().getColor(R.color.fbui_color_price));
        } else {
            sb.append(String.format("￥%s", SaleInfoFormatter.formatNumber(originPrice)));
            sb.setFontProportion(0.6666667f);
            sb.setTypeface(Typeface.DEFAULT);
            sb.setForegroundColor(context.getResources().getColor(R.color.fb_gray));
            if (groupPrice < promoPrice) {
                // The strikethrough is set before the next append, so it styles the original-price
                // segment above, not the space that follows.
                sb.setStrikethrough();
                sb.append(" ");
                sb.append("最低￥");
            } else {
                sb.setStrikethrough();
                sb.append(" ");
                sb.append("￥");
            }
            // This proportion applies to the ￥ prefix segment just appended; the price number
            // after it is appended without extra styling.
            sb.setFontProportion(0.6666667f);
            sb.append(SaleInfoFormatter.formatNumber(Math.min(promoPrice, groupPrice)));
        }
    }

    /**
     * Writes the original price as a single reduced, struck-through segment in the smoke color and
     * default typeface. Detailed slogan lines then carry the payable prices.
     */
    public static void appendPromoPrice(android.content.Context context,
                                        com.blankj.utilcode.util.SpanUtils sb, float originPrice) {
        sb.append(String.format("￥%s", SaleInfoFormatter.formatNumber(originPrice)));
        sb.setFontProportion(0.6666667f);
        sb.setTypeface(Typeface.DEFAULT);
        sb.setForegroundColor(context.getResources().getColor(R.color.fb_smoke));
        sb.setStrikethrough();
    }

    /**
     * Shows one price when floor and top are equal, otherwise both joined by a hyphen, e.g. 49 and
     * 199 give ￥49-199. The proportion and color set here attach to the ￥ segment just appended.
     */
    public static void appendFloorTopPrice(android.content.Context context,
                                           com.blankj.utilcode.util.SpanUtils sb,
                                           float floorPrice, float topPrice) {
        sb.append("￥");
        sb.setFontProportion(0.6666667f);
        sb.setForegroundColor(context.getResources().getColor(R.color.fbui_color_price));
        if (topPrice == floorPrice) {
            sb.append(SaleInfoFormatter.formatNumber(topPrice));
        } else {
            sb.append(SaleInfoFormatter.formatNumber(floorPrice));
            sb.append("-").append(SaleInfoFormatter.formatNumber(topPrice));
        }
    }

    /**
     * Delegates to buildSaleStatusText with two spaces as the separator.
     */
    public static CharSequence buildSaleStatus(android.content.Context context,
                                               int saleStatus, int stockCount, int soldCount,
                                               long currentTime, long saleTime, long saleStopTime) {
        return buildSaleStatusText(context, saleStatus, stockCount, soldCount,
                currentTime, saleTime, saleStopTime, "  ");
    }

    /**
     * Chooses text by the status after resolveSaleStatus; statuses 2 and 0 share one path, split
     * by whether saleTime is still ahead. Before the sale it shows the remaining limited seats,
     * then the sale-start info. After the start it shows sold-out or the remaining seats when
     * stock is limited, otherwise the buyer count, then the stop-sale countdown. Any other status
     * shows only a positive buyer count.
     */
    public static CharSequence buildSaleStatusText(
            android.content.Context context,
            int saleStatus,
            int stockCount,
            int soldCount,
            long currentTime,
            long saleTime,
            long saleStopTime,
            String separator
    ) {
        com.blankj.utilcode.util.SpanUtils sb = new com.blankj.utilcode.util.SpanUtils();
        switch (resolveSaleStatus(saleStatus, currentTime, saleTime, saleStopTime)) {
            case 2:
            case 0:
                if (currentTime < saleTime) {
                    if (stockCount > 0) {
                        // Remaining seats are clamped at zero, e.g. stock 100 with 120 sold prints
                        // 0 rather than -20.
                        sb.append(String.format("限售%s人",
                                stockCount >= soldCount ? stockCount - soldCount : 0));
                    }
                    // The separator is appended even when stockCount is 0 and no seat text
                    // precedes it.
                    sb.append(separator);
                    appendSaleTimeInfo(context, sb, saleTime, currentTime);
                } else {
                    // A stockCount of 0 or less skips seat text and shows the buyer count; e.g.
                    // stock 50 with 50 sold gives stock 0 and the sold-out label.
                    if (stockCount > 0) {
                        int stock = stockCount - soldCount;
                        if (stock <= 0) {
                            sb.append("已售罄");
                        } else {
                            sb.append(String.format(Locale.CHINA,
                                    "剩余%d席位", stock));
                        }
                    } else {
                        sb.append(String.format("%s人购买", soldCount));
                    }
                    appendStopSaleCountdown(context, sb, saleStopTime, currentTime, separator);
                }
                break;
            default:
                if (soldCount > 0) {
                    sb.append(String.format("%s人购买", soldCount));
                }
                break;
        }
        return sb.create();
    }

    /**
     * A single-price guide summary goes through appendPriceRange with Float.MAX_VALUE as the group
     * price, so only list and pay price are compared. A true range uses appendFloorTopPrice.
     * Discount tag lines follow in both cases.
     */
    public static CharSequence buildGuideSummaryText(android.content.Context context, Goods.GuideContentSummary summary) {
        com.blankj.utilcode.util.SpanUtils sb = new com.blankj.utilcode.util.SpanUtils();
        float floorPrice = summary.getFloorPrice();
        float topPrice = summary.getTopPrice();
        if (floorPrice == topPrice) {
            appendPriceRange(context, sb, summary.getPrice(), summary.getPayPrice(), Float.MAX_VALUE);
        } else {
            appendFloorTopPrice(context, sb, floorPrice, topPrice);
        }
        appendDiscountTags(sb, summary.getDiscounts());

        return sb.create();
    }

    /**
     * Renders the SPU floor-top price followed by its discount tag lines.
     */
    public static CharSequence buildSpuSummaryText(android.content.Context context, Goods.LectureSPUSummary summary) {
        float floorPrice = summary.getFloorPrice();
        float topPrice = summary.getTopPrice();
        List<Lecture.Discount> discounts = summary.getDiscounts();

        com.blankj.utilcode.util.SpanUtils sb = new com.blankj.utilcode.util.SpanUtils();
        appendFloorTopPrice(context, sb, floorPrice, topPrice);
        appendDiscountTags(sb, discounts);
        return sb.create();
    }

    /**
     * Same layout as buildSpuSummaryText, fed from a set summary.
     */
    public static CharSequence buildSetSummaryText(android.content.Context context, Goods.LectureSetSummary summary) {
        float floorPrice = summary.getFloorPrice();
        float topPrice = summary.getTopPrice();
        List<Lecture.Discount> discounts = summary.getDiscounts();

        SpanUtils sb = new SpanUtils();
        appendFloorTopPrice(context, sb, floorPrice, topPrice);
        appendDiscountTags(sb, discounts);
        return sb.create();
    }

    /**
     * Compact form: discount tags rather than detailed slogan lines.
     */
    public static CharSequence buildLectureSummaryText(android.content.Context context,
                                                       Goods.LectureSummary lecture) {
        return buildLectureSummaryDetailed(context, lecture, false);
    }

    /**
     * build summary text content of a lecture
     *
     * @param context  context
     * @param lecture  which you want to build
     * @param detailed flag indicate whether to show detailed promotion slogans
     * @return CharSequence
     */
    public static CharSequence buildLectureSummaryDetailed(android.content.Context context,
                                                           Goods.LectureSummary lecture, boolean detailed) {
        int grayColor = context.getResources().getColor(R.color.ke_disable);

        com.blankj.utilcode.util.SpanUtils sb = new com.blankj.utilcode.util.SpanUtils();
        // A paid lecture short-circuits to a gray paid label, with no price or discount text.
        if (lecture.isPaid()) {
            sb.append(AppContext.get().getString(R.string.lecture_paid));
            sb.setFontProportion(0.8888889f);
            sb.setForegroundColor(grayColor);
            return sb.create();
        }

        // Status is resolved against the device clock. -1 (past the stop time) and 1 return gray
        // labels at once, and any other value goes on to the price text.
        switch (resolveSaleStatus(
                lecture.getSaleStatus(), System.currentTimeMillis(),
                lecture.getStartSaleTime(), lecture.getStopSaleTime())) {
            case -1:
                sb.append(AppContext.get().getString(R.string.sale_status_expired));
                sb.setFontProportion(0.8888889f);
                sb.setForegroundColor(grayColor);
                return sb.create();
            case 1:
                sb.append(AppContext.get().getString(R.string.sale_status_end));
                sb.setFontProportion(0.8888889f);
                sb.setForegroundColor(grayColor);
                return sb.create();
            default:
                break;
        }

        float originPrice = lecture.getOriginPrice();
        float promoPrice = lecture.getPromotionPrice();

        GrouponRule groupRule = lecture.getGrouponRule();
        float minGroupPrice = Float.MAX_VALUE;
        // A missing group rule counts as status 3. Unless the rule status is 1 or 2, minGroupPrice
        // stays Float.MAX_VALUE and never becomes the lower price in appendPriceRange.
        int ruleStatus = groupRule != null ? groupRule.getStatus() : 3;
        if (ruleStatus == 2 || ruleStatus == 1) {
            minGroupPrice = groupRule.getMinGroupPayFee();
        }

        // Display type 1 always uses the floor-top range, whatever the detailed flag.
        if (lecture.getPriceDisplayType() == 1) {
            appendFloorTopPrice(context, sb, lecture.getFloorPrice(),
                    lecture.getTopPrice());
        } else {
            // With detailed slogans present, only the struck original price is shown here, since
            // each slogan line adds its own discounted price.
            if (detailed && hasDiscountSlogan(lecture.getDiscounts())) {
                appendPromoPrice(context, sb, originPrice);
            } else {
                appendPriceRange(context, sb, originPrice, promoPrice, minGroupPrice);
            }
        }
        // detailed slogans or compact discount tags
        if (detailed) {
            appendDiscountSlogans(sb, lecture.getDiscounts());
        }
        else {
            appendDiscountTags(sb, lecture.getDiscounts());
        }

        return sb.create();
    }

    /**
     * An empty or null suffix returns the bare time range; otherwise the suffix follows a centered
     * dot.
     */
    public static CharSequence buildTimeRangeText(long start, long end, String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return TimeFormatter.formatTimeRange(start, end);
        }

        return String.format("%s · %s", TimeFormatter.formatTimeRange(start, end), suffix);
    }

    /**
     * Prefixes the title with an optional background image, then one image and a space per
     * identity that has an icon; identities without one are skipped. The title is appended as
     * plain text after create(). Highlight offsets count from the title's start, so each is
     * shifted by pos, the prefix length; e.g. prefix length 4 and highlight 0-3 color characters 4
     * to 7.
     */
    public static CharSequence buildTitleWithIdentities(android.content.Context context,
                                                        String title, Drawable bgDrawable,
                                                        List<SpecialIdentity> identities,
                                                        LectureHighlight highlight) {
        SpanUtils sb = new SpanUtils();
        if (bgDrawable != null) {
            sb.appendImage(bgDrawable);
        }
        if (CollectionUtils.isNotEmpty(identities)) {
            for (SpecialIdentity sid : identities) {
                Drawable drawable = TagDrawableFactory.identityIcon(sid);
                if (drawable == null) {
                    continue;
                }
                sb.appendImage(drawable);
                sb.append(" ");
            }
        }
        SpannableStringBuilder ssb = sb.create();
        if (highlight != null && !CollectionUtils.isEmpty(highlight.getTitle())) {
            int pos = ssb.length();
            ssb.append(title);
            for (LectureHighlight.Highlight hl : highlight.getTitle()) {
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_text_yellow)),
                        pos + hl.getStart(),
                        pos + hl.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            ssb.append(title);
        }

        return ssb;
    }

    /**
     * Convenience form of buildTitleWithIdentities without a background image.
     */
    public static CharSequence buildTitle(android.content.Context context,
                                          String title,
                                          List<SpecialIdentity> specialFlags,
                                          LectureHighlight highlight) {
        return buildTitleWithIdentities(context, title, null, specialFlags, highlight);
    }

    /**
     * Applies the same tag-over-slogan choice as the append helpers and returns true at the first
     * discount with non-empty text. A null or empty list gives false.
     */
    public static boolean hasDiscountSlogan(List<Lecture.Discount> discounts) {
        if (CollectionUtils.isNotEmpty(discounts)) {
            for (Lecture.Discount discount : discounts) {
                String saleSlogan = TextUtils.isEmpty(discount.getTag()) ? discount.getSaleSlogan() : discount.getTag();
                if (!TextUtils.isEmpty(saleSlogan)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each condition is checked before the next is read, so a null goods or a missing guide
     * summary returns false rather than throwing.
     */
    public static boolean isTargetGuideGoods(@Nullable Goods goods) {
        return goods != null && goods.getContentType() == 13
                && goods.getGuideContentSummary() != null
                && goods.getGuideContentSummary().getTargetType() == 1;
    }

    /**
     * Clears old tags first, so a reused layout holds only the current labels. A null or empty
     * list hides the layout. Labels with blank text are skipped, which can leave the layout
     * visible but empty.
     */
    public static void fillHighlightLayout(FbFlowLayout layout, List<Highlight> labels) {
        layout.removeAllViews();
        if (CollectionUtils.isEmpty(labels)) {
            layout.setVisibility(View.GONE);
            return;
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        for (Highlight h : labels) {
            if (TextUtils.isEmpty(h.getText())) {
                continue;
            }
            layout.addView(createHighlightTag(layout, h));
        }
    }

    /**
     * Adjusts the stored status by time. 2 becomes 0 once current reaches start, and 0 becomes -1
     * once current is past stop. Every other value, including 2 before start, is returned
     * unchanged; e.g. original 0 one millisecond after stop gives -1.
     */
    public static int resolveSaleStatus(int original, long current, long start, long stop) {
        switch (original) {
            case 2:
                if (current >= start) {
                    // simulate onsale when waiting to sale time out
                    return 0;
                }
                return original;
            case 0:
                if (current > stop) {
                    // force lectures to expired sale when stopSaleTime
                    return -1;
                }
                // fall through
            default:
                return original;
        }
    }

    /**
     * Replacement span that draws its text in a fixed color and weight, centered vertically in the
     * line box; appendDiscountTags uses it for the reduced-size slogan and price segments.
     */
    public static class BoldColorSpan extends ReplacementSpan{

        public final int color;
        public final boolean bold;

        public BoldColorSpan(int color, boolean bold) {
            this.color = color;
            this.bold = bold;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           @Nullable Paint.FontMetricsInt fm) {
            // The typeface is swapped only when the wanted weight differs, then restored. The
            // reported width therefore matches what draw renders, and the shared Paint keeps its
            // typeface.
            Typeface oldtf = paint.getTypeface();
            if ((oldtf != null && oldtf.isBold()) != bold) {
                paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
            int size = (int)paint.measureText(text.subSequence(start, end).toString());
            paint.setTypeface(oldtf);
            return size;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            CharSequence cs = text.subSequence(start, end);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            paint.setColor(color);
            Typeface oldtf = paint.getTypeface();
            if ((oldtf != null && oldtf.isBold()) != bold) {
                paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }

            // transY is the distance from the text's vertical midpoint to the line's midpoint, and
            // drawing at y - transY makes them coincide. Example: y 40, ascent -30, descent 8, top
            // 0, bottom 50 give text mid 29, line mid 25, transY 4 and a baseline of 36.
            int transY=0;
            transY=(((y+y+fm.descent+fm.ascent)/2-(bottom+top)/2));

            canvas.drawText(cs.toString(), x, y-transY, paint);
            if (oldtf != null) {
                paint.setTypeface(oldtf);
            }
        }
    }

    /**
     * Makes identity icons tappable by pairing the i-th ReplacementSpan in ssb with the i-th
     * identity. A ClickableSpan is laid over the same range. Pairing stops when identities run
     * out, and identities without a jump path get no click span. ssb is returned unchanged when
     * there are no identities or no replacement spans.
     */
    public static CharSequence applyJumpSpans(
            TextView textView, List<SpecialIdentity> specialIdentities,
            SpannableStringBuilder ssb, long id) {
        if (CollectionUtils.isEmpty(specialIdentities)) {
            return ssb;
        }
        ReplacementSpan[] spans = ssb.getSpans(0, ssb.length(), ReplacementSpan.class);

        if (CollectionUtils.isEmpty(spans)) {
            return ssb;
        }

        // ClickableSpan taps reach onClick only with LinkMovementMethod set on the TextView; it is
        // set only once at least one replacement span exists.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        for (int i = 0; i < spans.length; i++) {
            if (i >= specialIdentities.size()) {
                break;
            }
            final ReplacementSpan span = spans[i];
            final SpecialIdentity identity = specialIdentities.get(i);
            if (CollectionUtils.isEmpty(identity.getJumpPath())) {
                continue;
            }
            ssb.setSpan(new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(@NonNull View widget) {
                    String jumpPath = identity.getJumpPath();
                    // Opens the jump path through Router with an fb_source query parameter built
                    // from the given id, e.g. id 42 adds fb_source=systemdetail_42.
                    Router.getInstance().open(widget.getContext(), android.net.Uri.parse(jumpPath).buildUpon().appendQueryParameter("fb_source", "systemdetail_" + id).toString());
                    // Paths under /systemClass/rights/ also log a fixed click event id.
                    if(!TextUtils.isEmpty(jumpPath) && jumpPath.startsWith("/systemClass/rights/")) {
                        ClickLogger.logClick(20012012L);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, ssb.getSpanStart(span), ssb.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
