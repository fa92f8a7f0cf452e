/*
 * Shows a pop-up with a single coupon on a lecture detail page, lets the user claim it, and then
 * lets them go on to buy. The arguments packed by createArguments are unpacked in onCreate, which
 * takes the first coupon template. createDialog then finds the views, wires the submit button and
 * calls renderCoupon to fill in the coupon face and the tip. A submit tap before any reply sends
 * receiveCoupon; the reply moves state to STATE_AFTER_QUERY_SUCCESS and calls showResult. The next
 * tap either starts a purchase on the host activity or just closes, depending on the received
 * flag.
 */
package com.vallenix.android.ke.detail.coupon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.BuyUtils;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.CouponRepository;
import unnamed.DensityUtils;
import unnamed.EventDispatcher;
import unnamed.JsonUtil;
import unnamed.LectureSpuDetailViewModel;
import unnamed.SessionManager;
import unnamed.ViewModelProviderFactory;

public class CouponDialogFragment extends FbDialogFragment {

    /**
     * A span that draws nothing and reserves a fixed horizontal gap of width pixels; it is used on
     * single spaces to set exact gaps between runs of text in different sizes.
     */
    public final static class SpaceSpan extends ReplacementSpan {

        public int width;

        public SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            return width;
        }
    }

    public LectureRecCoupons coupons;
    public int lectureType;
    public String kePrefix;
    public String from;
    public Lecture lecture;
    public String reqId;
    public String logUrl;
    public long spuId;

    public static final int STYPE_INITIAL = 0;
    private static final int STATE_INITIAL = 1;
    private static final int STATE_AFTER_QUERY_SUCCESS = 2;

    public Button submitButton;
    public TextView resultView;
    public TextView leftDescView;
    public TextView rightDescView;
    public TextView tipView;
    public ImageView ticketTypeIcon;
    public TextView subTitleView;

    /**
     * Starts at 0, and onCreate raises it to STATE_INITIAL only when a template was found. Any
     * value other than STATE_AFTER_QUERY_SUCCESS makes a submit tap send the claim request.
     */
    public int state = STYPE_INITIAL;
    /**
     * Set by showResult from the claim reply; both button handlers read it to choose the purchase
     * path and the tracked status.
     */
    public boolean received = false;

    public CouponRepository viewModel;

    public CouponTemplate couponTemplate;

    /**
     * The keys written here must match those read back in onCreate; the lecture travels as a JSON
     * string, not as a Serializable.
     */
    public static Bundle createArguments(LectureRecCoupons couponTemplates, int lectureType, String kePrefix, String from, Lecture lecture, String reqId, String logUrl, String fbSource, long spuId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon_templates", couponTemplates);
        bundle.putInt("lecture_type", lectureType);
        bundle.putString("kePrefix", kePrefix);
        bundle.putString("from", from);
        bundle.putString("lecture", JsonUtil.toJson(lecture));
        bundle.putString("reqId", reqId);
        bundle.putString("logUrl", logUrl);
        bundle.putString("fbSource", fbSource);
        bundle.putLong("spuId", spuId);
        return bundle;
    }

    public final void setSubmitClickListener() {
        submitButton.setOnClickListener(v -> {

            // 提交按钮有两种状态
            // 1. 单击--领取优惠，提交收取优惠
            // 2. 单击--查看使用
            if (state == STATE_AFTER_QUERY_SUCCESS) {
                // After a successful claim the tap goes on to purchase; after a failed claim it
                // only closes, with status 2.
                if(received){
                    // For lectureType 1 the host is cast to LectureDetailActivity, and the
                    // purchase runs through BuyUtils with a view model keyed by kePrefix and the
                    // lecture id. Any other type casts the host to LectureSPUDetailActivity and
                    // clicks its existing buy button, so the host must be of the matching class.
                    if(lectureType == 1) {
                        LectureDetailActivity activity = (LectureDetailActivity)getActivity();
                        LectureSpuDetailViewModel lectureSpuDetailViewModel = new ViewModelProviderFactory(activity, new LectureSpuDetailViewModel.Params(kePrefix, lecture.getId())).get(LectureSpuDetailViewModel.class.getName(), LectureSpuDetailViewModel.class);

                        BuyUtils buyUtils = new BuyUtils(kePrefix, from, lectureSpuDetailViewModel, activity.courseProvinceId);
                        buyUtils.buy(activity, lecture, null, 0.0F);
                    }else {
                        LectureSPUDetailActivity activity = (LectureSPUDetailActivity)getActivity();
                        View buyView = activity.findViewById(R.id.buy_container).findViewById(R.id.buy);
                        buyView.performClick();
                    }

                    // dismissAllowingStateLoss does not throw if the host has already saved its
                    // state.
                    dismissAllowingStateLoss();
                    trackEvent(String.valueOf(50001), "1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return ;
                }
                trackEvent(String.valueOf(50001), "2");
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            FbActivity activity = (FbActivity) getActivity();
            // The progress dialog stays up until the reply arrives in the observer below, which
            // dismisses it.
            activity.getDialogManager().showProgress(activity, activity.getString(R.string.loading));

            // The reply LiveData is observed with the fragment as owner, so a reply that arrives
            // after the fragment is destroyed is not delivered.
            viewModel.receiveCoupon(couponTemplate.getActivityId(), couponTemplate.getId(), logUrl).observe(this, rsp -> {
                state = STATE_AFTER_QUERY_SUCCESS; // 收到rsp后才设置state
                // Success needs a non-null reply carrying a valid coupon id; anything else shows
                // the sold-out text.
                showResult(rsp != null && CollectionUtils.isValidId(rsp.getCouponId()));
                activity.getDialogManager().dismissProgress();
            });
            // Status 0 is sent as soon as the request is issued, before its result is known.
            trackEvent(String.valueOf(50001), "0");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.ke_lecture_detail_coupon_dialog, null);

        dialog.setContentView(dialogView);
        // Neither outside touches nor key presses close the dialog. The key listener below returns
        // true for every key, back included, so the only ways out are the close and submit
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> true);

        // Every close sends event 50002 with status 0; after a reply, it first also sends status 1
        // or 2, depending on received.
        dialog.findViewById(R.id.closeBtn).setOnClickListener((v -> {
            if(state == STATE_AFTER_QUERY_SUCCESS){
                if(!received){
                    trackEvent(String.valueOf(50002), "2");
                }else {
                    trackEvent(String.valueOf(50002), "1");
                }
            }
            trackEvent(String.valueOf(50002), "0");
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));

        // The views are looked up before setSubmitClickListener and renderCoupon run, because both
        // write to them.
        submitButton = (Button) dialog.findViewById(R.id.submitBtn);
        resultView = (TextView) dialog.findViewById(R.id.couponResult);
        ticketTypeIcon = (ImageView) dialog.findViewById(R.id.ticketTypeIcon);
        leftDescView = (TextView) dialog.findViewById(R.id.leftDescription);
        rightDescView = (TextView) dialog.findViewById(R.id.rightDescription);
        tipView = (TextView) dialog.findViewById(R.id.tipMessage);
        subTitleView = (TextView) dialog.findViewById(R.id.subTitle);

        setSubmitClickListener();

        // Relies on couponTemplate having been set in onCreate, which runs before the dialog is
        // created.
        renderCoupon();

        return dialog;
    }

    /**
     * Appends str and stretches each span over exactly the appended range. A null str becomes one
     * space, so the spans still cover a character. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends
     * from inheriting earlier spans.
     */
    public final void appendWithSpans(SpannableStringBuilder spannable, String str, Object... spans) {
        if (str == null)
            str = " ";
        int start = spannable.length();
        int end = start + str.length();
        spannable.append(str);
        for (int i = 0; i < (spans != null ? spans.length : 0); i++) {
            spannable.setSpan(spans[i], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final String formatNumber(double num) {
        // Whole values drop the decimal part: 5.0 gives "5", and 8.5 gives "8.5".
        return num % 1 == 0 ? String.valueOf((int) num) : String.valueOf(num);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            coupons = (LectureRecCoupons) bundle.getSerializable("coupon_templates");
            lectureType = bundle.getInt("lecture_type", 0);
            kePrefix = bundle.getString("kePrefix");
            from = bundle.getString("from");
            lecture = JsonUtil.fromJson(bundle.getString("lecture"), Lecture.class);
            reqId = bundle.getString("reqId");
            logUrl = bundle.getString("logUrl");
            bundle.getString("fbSource");
            spuId = bundle.getLong("spuId");
        }

        // 现在是只处理勾选优惠卷中的第一项的情况
        couponTemplate = coupons.getCouponTemplates().get(0);


        // If the first template is null, state stays at STYPE_INITIAL; a submit tap still takes
        // the claim path, because only STATE_AFTER_QUERY_SUCCESS is checked.
        if (couponTemplate != null) state = STATE_INITIAL;

        // The repository is scoped to the host activity.
        viewModel = new ViewModelProviderFactory(getActivity()).get(CouponRepository.class);
    }

    /**
     * pageId is sent as event_id, while page_id is the same fixed string for every event.
     * String.valueOf turns a null reqId into the text "null" instead of dropping the key.
     */
    public final void trackEvent(String pageId, String status){
        Map<String, String> mainExtra = new HashMap<>();
        mainExtra.put("status", status);
        mainExtra.put("lecture_id", String.valueOf(lecture.getId()));
        mainExtra.put("req_id", String.valueOf(reqId));
        mainExtra.put("spu_id", String.valueOf(spuId));
        String extra = JsonUtil.toJson(mainExtra);

        Map<String, String> headers = new HashMap<>();
        headers.put("ts", "" + System.currentTimeMillis());
        headers.put("uid", "" + SessionManager.getInstance().getUserId());
        headers.put("page_id", "lecture_detail_coupon_pop_up");
        headers.put("event_id", pageId);
        EventDispatcher.getInstance();
        EventDispatcher.track("", headers, extra);
    }


    public final void renderCoupon() {

        SpannableStringBuilder content = new SpannableStringBuilder();
        String leftText;
        int type = couponTemplate.getType();
        SpaceSpan spaceSpan = new SpaceSpan(DensityUtils.dp2px(4.0F));
        // Type 1 is a cash-off coupon and 2 a money-off coupon; any other type is rendered as a
        // discount coupon. With null details this returns before filling the views or logging
        // 50000.
        if(type == 2 || type == 1) {
            if (couponTemplate.getDetails() == null) return;
            String amount;
            String unit = "元";
            if(1 == type) {
                // 立减券 面额
                float cashAmount = couponTemplate.getDetails().cashCouponDetail.amount;
                // Going through String.valueOf keeps the float's short decimal form: 8.5f becomes
                // 8.5 and then "8.5", and 10.0f becomes "10". A direct widening of 0.1f would give
                // 0.10000000149011612.
                amount = formatNumber(Double.parseDouble(String.valueOf(cashAmount)));
                leftText = amount + unit + "立减券";
                ticketTypeIcon.setImageResource(R.drawable.ke_lecture_detail_coupon_dialog_ticket_immediately);
            }else {
                // 满减券 面额
                float moneyOffAmount = couponTemplate.getDetails().moneyOffCouponDetail.amount;
                amount = formatNumber(Double.parseDouble(String.valueOf(moneyOffAmount)));
                leftText = amount + unit + "满减券";
                ticketTypeIcon.setImageResource(R.drawable.ke_lecture_detail_coupon_dialog_ticket_full_reduction);
            }
            // unit is reused: the yuan word has already gone into leftText, and the large result
            // line uses the currency sign, then a 4dp gap, then the amount at 50 dip. For example,
            // 10.0f gives leftText 10元立减券.
            unit = "¥";
            appendWithSpans(content, unit, new AbsoluteSizeSpan(23, true));
            appendWithSpans(content, " ", spaceSpan);
            appendWithSpans(content, amount, new AbsoluteSizeSpan(50, true));
        } else {
            // 折扣券
            if (couponTemplate.getDetails() == null) return;
            // The discount number comes before its unit, the reverse of the money coupons. For
            // example, 8.5 gives 8.5 at 50 dip, a gap, the unit at 23 dip, and leftText 8.5折打折券.
            String num = formatNumber(Double.parseDouble(String.valueOf(couponTemplate.getDetails().rateOffCouponDetail.discount)));
            String discount = num;
            appendWithSpans(content, discount, new AbsoluteSizeSpan(50, true));
            appendWithSpans(content, " ", spaceSpan);
            appendWithSpans(content, "折", new AbsoluteSizeSpan(23, true));
            leftText = num + "折打折券";
            ticketTypeIcon.setImageResource(R.drawable.ke_lecture_detail_coupon_dialog_ticket_discount);
        }

        // left description
        leftDescView.setText(couponTemplate.getTitle());

        // right description
        String rightText = "";
        // validTimeType 2 means the coupon is valid for a fixed number of days after claiming; any
        // other value shows an absolute end date.
        if(2 == couponTemplate.validTimeType){
            // 固定天数：领取后 xx 天内有效
            int valid_days = (int)(couponTemplate.getValidTimeMils() / 86400000L);

            rightText += "领取后";
            rightText += valid_days;
            rightText += "天有效";
        }else {
            // The end date is formatted as yyyy.MM.dd in the device's default time zone and
            // locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            Date endTime = new Date(couponTemplate.getEndValidTime());
            String endTimeDesc = sdf.format(endTime);
            rightText += "有效期至";
            rightText += endTimeDesc;
        }
        rightDescView.setText(rightText);

        resultView.setText(content);

        // sub title
        subTitleView.setText(couponTemplate.getSubTitle());

        // tip message. 刚弹出框时的tip值
        SpannableStringBuilder tips = new SpannableStringBuilder();
        String recDesc = coupons.getRecDesc();
        // A null recDesc still yields one spaced character through appendWithSpans.
        appendWithSpans(tips, recDesc, new AbsoluteSizeSpan(14, true));
        appendWithSpans(tips, "\n送上", new AbsoluteSizeSpan(14, true));
        appendWithSpans(tips, " ", spaceSpan);
        // The coupon name is the only run that is both enlarged and coloured, at 19 dip between
        // two gaps.
        appendWithSpans(tips, leftText, new AbsoluteSizeSpan(19, true), new ForegroundColorSpan(Color.parseColor("#FFDC8D")));
        appendWithSpans(tips, " ", spaceSpan);
        appendWithSpans(tips, "请您查收！", new AbsoluteSizeSpan(14, true));
        tipView.setText(tips);

        // Event 50000 with status 0 is logged only after every view has been filled; an early
        // return for missing details skips it.
        trackEvent(String.valueOf(50000), "0");
    }


    /**
     * Called only from the claim-reply observer. It sets received before the texts, and the button
     * label then shows which path the next submit tap will take.
     */
    public final void showResult(boolean grabResultSuccess) {

        received = grabResultSuccess;
        // tip message
        SpannableStringBuilder tips = new SpannableStringBuilder();
        // 提交按钮描述
        String sbText = (grabResultSuccess ? "去使用" : "我知道了");

        if(grabResultSuccess) {
            appendWithSpans(tips, "领取成功！", new AbsoluteSizeSpan(19, true));
            appendWithSpans(tips, "\n优惠券可在", new AbsoluteSizeSpan(14, true));
            // These gaps are 5.5dp, wider than the 4dp gaps used in renderCoupon.
            appendWithSpans(tips, " ", new SpaceSpan(DensityUtils.dp2px(5.5f)));
            appendWithSpans(tips, "我 - 我的优惠券", new AbsoluteSizeSpan(14, true), new ForegroundColorSpan(Color.parseColor("#FFDC8D")));
            appendWithSpans(tips, " ", new SpaceSpan(DensityUtils.dp2px(5.5f)));
            appendWithSpans(tips, "中查看", new AbsoluteSizeSpan(14, true));

            trackEvent(String.valueOf(50000), "1");

        }else {
            appendWithSpans(tips, "很遗憾！", new AbsoluteSizeSpan(19, true));
            appendWithSpans(tips, "\n优惠券被领光啦", new AbsoluteSizeSpan(19, true));
            trackEvent(String.valueOf(50000), "2");
        }
        tipView.setText(tips);
        submitButton.setText(sbText);
    }
}
