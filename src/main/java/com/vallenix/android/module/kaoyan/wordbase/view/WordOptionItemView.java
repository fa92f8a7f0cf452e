/*
 * Answer option card. init inflates the option layout, binds its views with ButterKnife and
 * installs a rounded OptionBackgroundDrawable. The drawable's reference is kept so onLayout can
 * re-centre its shape each time the view is laid out, which means onLayout relies on init having
 * set optionBackground.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.DensityUtils2;
import unnamed.OptionBackgroundDrawable;

public class WordOptionItemView extends FbFrameLayout {

    /**
     * Same object as the view background; it is held so layout code and callers can adjust it
     * after setBackground.
     */
    public OptionBackgroundDrawable optionBackground;

    @BindView(R.id.answer_result)
    public ImageView answerResult;
    @BindView(R.id.word_paraphrase)
    public TextView wordParaphrase;
    @BindView(R.id.word_type)
    public TextView wordType;

    public WordOptionItemView(Context context) {
        super(context);
    }

    public WordOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.kaoyan_wordbase_question_option_view, this);
        ButterKnife.bind(this);
        // One 10dp value, converted to pixels, serves both as equal padding on all four sides and
        // as the corner radius.
        int p = DensityUtils2.dp2px(10.0F);
        setPadding(p, p, p, p);
        OptionBackgroundDrawable backgroundDrawable = new OptionBackgroundDrawable();
        backgroundDrawable.setRadius(p);
        backgroundDrawable.setColor(442723986);
        optionBackground = backgroundDrawable;
        setBackground(backgroundDrawable);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Once the superclass has placed the children, the offset is half the height left after
        // the shape's diameter is taken away. For a 100px-tall view and a 30px radius, (100 - 60)
        // / 2 = 20.
        super.onLayout(changed, l, t, r, b);
        // keep the background's shape vertically centred in the view
        optionBackground.setOffset((b - t - optionBackground.getRadius() * 2) / 2);
    }

    /**
     * Applies one colour resource to both the type label and the paraphrase label.
     */
    private void setTextColor(int colorRes) {
        wordType.setTextColor(getResources().getColor(colorRes));
        wordParaphrase.setTextColor(getResources().getColor(colorRes));
    }
}
