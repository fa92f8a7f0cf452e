/*
 * Shows one styled line of counts (items added today, items open for enrolment and items about to
 * close), with each number in solid orange between labels in half-transparent orange.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentZhaokaoNumViewBinding;
import com.vallenix.android.moment.home.zhaokao.data.ArticleNumInfo;

import unnamed.DensityUtils2;

public class ZhaokaoNumView extends FbLinearLayout {

    public MomentZhaokaoNumViewBinding binding;
    public ZhaokaoNumView(Context context) {
        super(context);
    }

    public ZhaokaoNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        binding = MomentZhaokaoNumViewBinding.inflate(inflater, this, true);
    }

    /**
     * Builds one SpanUtils text in which each setForegroundColor applies to the segment appended
     * just before it, with 2 dp gaps on both sides of every number. For example, counts 12, 5 and
     * 3 give "今日新增 12 条，正在报名 5 条，即将截止 3 条".
     */
    public void bindNumInfo(ArticleNumInfo  numInfo){

        // "#80FF5C00" is ARGB with alpha 0x80, about half opacity, while "#FF7A00" has no alpha
        // and is fully opaque.
        int promptColor = Color.parseColor("#80FF5C00");
        int numberColor = Color.parseColor("#FF7A00");

        SpanUtils span = new SpanUtils();
        span.append("今日新增");
        span.setForegroundColor(promptColor);
        span.appendSpace(DensityUtils2.dpToPx(2.0F));
        span.append(String.valueOf(numInfo.todayIssueNum));
        span.setForegroundColor(numberColor);
        span.appendSpace(DensityUtils2.dpToPx(2.0F));
        span.append("条，正在报名");
        span.setForegroundColor(promptColor);
        span.appendSpace(DensityUtils2.dpToPx(2.0F));
        span.append(String.valueOf(numInfo.onGoingNum));
        span.setForegroundColor(numberColor);
        span.appendSpace(DensityUtils2.dpToPx(2.0F));
        span.append("条，即将截止");
        span.setForegroundColor(promptColor);
        span.appendSpace(DensityUtils2.dpToPx(2.0F));
        span.append(String.valueOf(numInfo.aboutToEndNum));
        span.setForegroundColor(numberColor);
        span.appendSpace(DensityUtils2.dpToPx(2.0F));
        span.append("条");
        span.setForegroundColor(promptColor);
        binding.numInfo.setText(span.create());
    }
}
