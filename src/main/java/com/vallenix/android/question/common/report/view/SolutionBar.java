/*
 * A two-button bar under a report: a left "all analysis" button and a right "wrong-question
 * analysis" button, inflated from one layout and located by id. bindButtons (or bindDefaultButtons
 * with the built-in labels) sets each button's text and click listener and hides a button whose
 * text is empty. setEnabled applies to both buttons, while the right button's enable switch also
 * controls whether it is shown at all.
 */
package com.vallenix.android.question.common.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

/**
 * 全部解析 错题解析
 */
public class SolutionBar extends FbLinearLayout {

    public SolutionBar(Context context) {
        super(context);
    }

    public SolutionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The layout must supply views with ids solution_all and solution_wrong, since every other
        // method looks them up by id.
        ViewUtils.inflateAndAttachToParent(this, R.layout.report_solution_bar_view);
    }

    public void bindDefaultButtons(View.OnClickListener allClickListener, View.OnClickListener wrongClickListener) {
        String leftText = "全部解析";
        String rightText = "错题解析";
        bindButtons(leftText, rightText, allClickListener, wrongClickListener);
    }

    public void bindButtons(String leftText, String rightText, View.OnClickListener allClickListener, View.OnClickListener wrongClickListener) {
        ViewHelper h = new ViewHelper(this);
        h.setText(R.id.solution_all, leftText);
        h.setOnClickListener(R.id.solution_all, allClickListener);
        h.setText(R.id.solution_wrong, rightText);
        h.setOnClickListener(R.id.solution_wrong, wrongClickListener);
        // Visibility is set after text and listener, so an empty or null label removes that button
        // from the bar even though its listener is still attached.
        h.setVisible(R.id.solution_all, StringUtils.isNotEmpty(leftText));
        h.setVisible(R.id.solution_wrong, StringUtils.isNotEmpty(rightText));
    }

    public TextView getLeftBtn() {
        return findViewById(R.id.solution_all);
    }

    public View getRightBtn() {
        return findViewById(R.id.solution_wrong);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setLeftEnable(enabled);
        setRightEnable(enabled);
    }

    /**
     * Only toggles enabled state; the left button stays visible when disabled.
     */
    public void setLeftEnable(boolean enable) {
        findViewById(R.id.solution_all).setEnabled(enable);
    }

    /**
     * Unlike the left button, disabling the right one also sets it GONE, and enabling it makes it
     * VISIBLE again even if bindButtons hid it for an empty label.
     */
    public void setRightEnable(boolean enable) {
        findViewById(R.id.solution_wrong).setEnabled(enable);
        findViewById(R.id.solution_wrong).setVisibility(enable ?View.VISIBLE : View.GONE);
    }
}
