package com.vallenix.android.question.common.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.question.common.databinding.QuestionSectionHeadViewBinding;

/**
 * The head of a solution section: a leading tip icon, the title, an optional collapse arrow and
 * an optional custom view under them.
 */
public class SectionHeadView extends FrameLayout {

    public final QuestionSectionHeadViewBinding binding;

    public SectionHeadView(Context context) {
        this(context, null);
    }

    public SectionHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = QuestionSectionHeadViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.collapse.setVisibility(GONE);
        binding.custom.setVisibility(GONE);
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    /** Shows the title with a custom view under it (none when null). */
    public void bind(CharSequence title, View custom, boolean showCustom) {
        setTitle(title);
        binding.custom.removeAllViews();
        if (custom != null) {
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            binding.custom.addView(custom);
        }
        binding.custom.setVisibility(custom != null && showCustom ? VISIBLE : GONE);
    }

    /** As bind, with the collapse arrow shown when the section can collapse. */
    public void setCollapsibleTitle(CharSequence title, View custom, boolean collapsible) {
        bind(title, custom, true);
        binding.collapse.setVisibility(collapsible ? VISIBLE : GONE);
    }

    public ImageView getCollpaseView() {
        return binding.collapse;
    }
}
