/*
 * Renders one recommended-position card. It shows name, exam type, head count, match percentage,
 * company, source, region, date and enrollment status, hiding each optional field when its value
 * is empty or non-positive. Tapping the card opens the position detail route. The feedback icon
 * opens a popup whose tap marks the position as not recommended and then notifies the caller. bind
 * must run before the popup is shown, because it stores the activity whose window
 * setBackgroundAlpha dims.
 */
package com.vallenix.android.moment.home.zhaokao.position.homelist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.PositionInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentHomePositionItemViewBinding;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.Locale;

import unnamed.Callback;
import unnamed.CalendarApi;
import unnamed.DateUtils;
import unnamed.DensityUtils2;
import unnamed.Router;
import unnamed.StringUtils2;

public class HomePositionItemView extends FbLinearLayout {
    public MomentHomePositionItemViewBinding binding;
    public FbActivity activity;

    public HomePositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomePositionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePositionItemView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = MomentHomePositionItemViewBinding.inflate(inflater, this, true);

    }

    /**
     * A null info returns early, leaving whatever the view showed before.
     */
    public void bind(FbActivity activity, PositionInfo info, Callback<PositionInfo> feedBackListener) {
        if (info == null) {
            return;
        }
        // Kept for setBackgroundAlpha, which reads this activity's window.
        this.activity = activity;
        binding.positionNameView.setText(info.positionName);
        bindExamType(info);
        bindLabeledField("工作单位", info.unit, binding.positionCompanyView);
        bindLabeledField("公告来源", info.articleName, binding.positionSourceView);
        bindLocationAndDate(info);

        binding.feedbackView.setOnClickListener(v -> {
            showNoRecommendPopup(info, feedBackListener);
        });

        setOnClickListener(view -> {
            Router.getInstance().open(getContext(), String.format(Locale.ROOT, "/moment/position/detail/%d", info.positionId));
        });
    }

    /**
     * Besides the exam type, this also fills the head-count and match-degree views.
     */
    public final void bindExamType(PositionInfo info) {
        if (!StringUtils2.isEmpty(info.examType)) {
            binding.courseView.setText(info.examType);
            binding.courseView.setVisibility(VISIBLE);
        } else {
            binding.courseView.setVisibility(GONE);
        }
        if (info.recruitNum > 0) {
            // SpanUtils styles the most recently appended piece, so for recruitNum 5 the text
            // reads 招5人 with only the 5 in yellow.
            SpanUtils su = new SpanUtils();
            su.append("招");
            su.append("" + info.recruitNum);
            su.setForegroundColor(getResources().getColor(R.color.fb_yellow));
            su.append("人");
            binding.recruitNumView.setText(su.create());
            binding.recruitNumView.setVisibility(VISIBLE);
        } else {
            binding.recruitNumView.setVisibility(GONE);
        }
        // Set unconditionally, for example matchDegree 85 shows "85%"; a zero shows "0%".
        binding.matchContainer.match.setText(info.matchDegree + "%");
    }

    public final void bindEnrollStatus(int enrollStatus) {
        int color = ZhaokaoView.getStatusTextColor(getContext(), enrollStatus);
        // A zero text color from ZhaokaoView means the status has no badge, so the button is
        // hidden.
        if (color == 0) {
            binding.enrollStatusButton.setVisibility(GONE);
        } else {
            int backgrounId = ZhaokaoView.getStatusBgColor(getContext(), enrollStatus);
            binding.enrollStatusButton.setBgColor(backgrounId);
            binding.enrollStatusButton.setTextColor(color);
            binding.enrollStatusButton.setText(ZhaokaoView.getEnrollStatusText(enrollStatus));
            binding.enrollStatusButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Prefixes the value with a grey label and an 8 dp gap, with the value in black. A null or
     * empty value hides the whole line.
     */
    public final void bindLabeledField(String label, String field, TextView labelView) {
        if (!TextUtils.isEmpty(field)) {
            SpanUtils su = new SpanUtils();
            su.append(label);
            su.setForegroundColor(0xFF9DA4B9);
            su.appendSpace(DensityUtils2.dpToPx(8.0f));
            su.append(field);
            su.setForegroundColor(getResources().getColor(R.color.fb_black));
            labelView.setText(su.create());
            labelView.setVisibility(VISIBLE);
        } else {
            labelView.setVisibility(GONE);
        }
    }

    public final void bindLocationAndDate(PositionInfo info) {
        if (!StringUtils2.isEmpty(info.province)) {
            binding.regionView.setText(info.province);
            binding.regionView.setVisibility(VISIBLE);
            // The spacer follows the region view so no gap is left when the province is missing.
            binding.regionSpace.setVisibility(VISIBLE);
        } else {
            binding.regionView.setVisibility(GONE);
            binding.regionSpace.setVisibility(GONE);
        }
        // Zero or negative timestamps hide the date rather than formatting the epoch.
        if (info.date > 0) {
            String dateFmt = DateUtils.formatDate(info.date);
            binding.dateView.setText(dateFmt);
            binding.dateView.setVisibility(VISIBLE);
        } else {
            binding.dateView.setVisibility(GONE);
        }

        // Enrollment status is bound here, so bindLocationAndDate covers all of the card's bottom
        // row.
        bindEnrollStatus(info.enrollStatus);
    }

    public final void showNoRecommendPopup(PositionInfo info, Callback<PositionInfo> callback) {
        // A fresh popup and content view are built on every tap.
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(this.getContext(), R.layout.moment_position_no_recommend_pop, null);
        contentView.setOnClickListener(view -> {
            // 发起不感兴趣的请求
            CalendarApi.instance().markNoRecommend(info.positionId)
                    .subscribe(new BaseRspObserver<Boolean>() {
                        @Override
                        public void onData(@NonNull Boolean aBoolean) {
                            if (callback != null) {
                                callback.accept(info);
                            }
                            ToastUtils.showShort(R.string.moment_uninterest_tip);
                        }
                    });
            // The popup closes immediately; the callback and toast come later, only if the request
            // succeeds.
            popupWindow.dismiss();
        });

        // Focusable lets the popup take focus, so the back key closes it and triggers the dismiss
        // listener.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);

        popupWindow.setOnDismissListener(() -> {
            // Restores full opacity on every dismissal path, including the item tap above.
            setBackgroundAlpha(1.0f);
        });

        popupWindow.showAsDropDown(binding.feedbackView);
        // Dims the whole activity window while the popup is up.
        setBackgroundAlpha(0.5f);
    }

    public void setBackgroundAlpha(float alpha) {
        // Window attributes are read, changed and written back, because changing the returned
        // params alone does not apply them.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setFeedbackVisible(boolean visible) {
        binding.feedbackView.setVisibility(visible ? VISIBLE : GONE);
    }
}
