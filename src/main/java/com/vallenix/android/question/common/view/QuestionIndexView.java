/*
 * Header bar that shows a title and, when a total is given, a one-based question number over that
 * total with a status icon, both styled by Mode. setIndex does the work; setTitle is setIndex with
 * no total. bindIndex picks between the two from a QuestionIndexInfo. The bar sits in a shadow
 * layout whose shadow strength setShadowAlpha adjusts.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.DensityUtils;
import unnamed.QuestionIndexInfo;

public class QuestionIndexView extends FbLinearLayout {

    @BindView(R.id.question_index_bar_title)
    public TextView titleView;
    @BindView(R.id.question_index_bar_index)
    public TextView indexView;
    @BindView(R.id.question_index_bar_total)
    public TextView indexTotalView;
    @BindView(R.id.question_index_bar_icon)
    public ImageView indexIcon;

    @BindView(R.id.shadow_layout)
    public RoundCornerShadowLayout shadowLayout;

    public QuestionIndexView(Context context) {
        this(context, null);
    }

    public QuestionIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and binding happen once per instance.
     */
    public QuestionIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.question_index_new_view, this);
        ButterKnife.bind(this);
    }

    public QuestionIndexView setTitle(String title) {
        setIndex(title, 0, 0, Mode.SOLUTION_NO_ANSWER);
        return this;
    }

    /**
     * index is zero-based: index 2 with total 10 shows "3" and "/10". With total 0 or less, the
     * number views leave the layout while the icon is only hidden and keeps its space; mode is not
     * read in that case.
     */
    public QuestionIndexView setIndex(String title, int total, int index, @NonNull Mode mode) {
        titleView.setText(title);
        if (total > 0) {
            indexTotalView.setText(String.format("/%s", total));
            indexView.setText(String.valueOf(index + 1));
            indexView.setVisibility(View.VISIBLE);
            indexView.setTextColor(getResources().getColor(mode.getColorRes()));
            indexTotalView.setVisibility(View.VISIBLE);
            indexIcon.setImageResource(mode.iconResId);
            indexIcon.setVisibility(View.VISIBLE);
        } else {
            indexIcon.setVisibility(View.INVISIBLE);
            indexTotalView.setVisibility(View.GONE);
            indexView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Scales the shadow color's alpha by alpha, capped at the color's own alpha: with base alpha
     * 128, 0.5 gives 64 and 2 gives 128.
     */
    public void setShadowAlpha(float alpha) {
        int shadowColor = getResources().getColor(R.color.question_index_shadow_color);
        shadowLayout.setShadow(DensityUtils.dpToPx(15), 0, 0, DensityUtils.dpToPx(2),
                Color.argb(Math.min(Color.alpha(shadowColor), (int) (alpha * Color.alpha(shadowColor))),
                        Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)));
    }

    /**
     * An item name wins and shows as a plain title; otherwise a known index shows the number and
     * total; otherwise indexText shows alone.
     */
    public static void bindIndex(QuestionIndexView indexView, final QuestionIndexInfo groupQuestionIndexInfo,
            String indexText, int index, Mode mode) {
        if (groupQuestionIndexInfo.hasItemName(index)) {
            indexView.setTitle(groupQuestionIndexInfo.getItem(index).getName());
        } else if (groupQuestionIndexInfo.hasIndex(index)) {
            indexView.setIndex(indexText, groupQuestionIndexInfo.getTotal(),
                    groupQuestionIndexInfo.getPosition(index), mode);
        } else {
            indexView.setTitle(indexText);
        }
    }

    /**
     * Each mode pairs a color for the number with a status icon; the first two use icon 0, which
     * leaves the icon view without an image.
     */
    public enum Mode {
        QUESTION(R.color.question_index_num, 0),
        SOLUTION_NO_ANSWER(R.color.question_index_num, 0),
        SOLUTION_WRONG(R.color.option_solution_bg_incorrect, R.drawable.question_index_incorrect_icon),
        SOLUTION_RIGHT(R.color.option_solution_bg_correct, R.drawable.question_index_correct_icon);

        public final int colorId;
        public final int iconResId;

        Mode(int colorId, int iconResId) {
            this.colorId = colorId;
            this.iconResId = iconResId;
        }

        public int getColorRes() {
            return colorId;
        }
    }
}
