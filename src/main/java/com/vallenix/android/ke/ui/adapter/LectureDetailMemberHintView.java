package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;

import unnamed.Router;
import unnamed.SaleInfoFormatter;

/**
 * The member hint over a sale page's buy bar: a member price the user doesn't have yet, what it
 * is, and a button to the page where one becomes a member.
 */
public class LectureDetailMemberHintView extends FrameLayout {

    public LectureDetailMemberHintView(Context context) {
        this(context, null);
    }

    public LectureDetailMemberHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.adapter_lecture_detail_member_hint, this, true);
    }

    public void bind(Lecture.Discount discount, long lectureId, String kePrefix) {
        ((TextView) findViewById(R.id.rmb)).setText("￥");
        ((TextView) findViewById(R.id.member_price)).setText(SaleInfoFormatter.formatNumber(discount.getDiscountedPrice()));
        ((TextView) findViewById(R.id.member_price_info)).setText(discount.getTitle());
        TextView intro = findViewById(R.id.show_member_intro);
        intro.setText(discount.getJumpSlogan());
        intro.setOnClickListener(v -> Router.getInstance().open(getContext(), discount.getJumpPath()));
    }
}
