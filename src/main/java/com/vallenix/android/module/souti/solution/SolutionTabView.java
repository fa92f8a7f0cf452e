/*
 * Builds a row of numbered round buttons, one per solution page, and highlights one of them.
 * setData rebuilds the row and selects the first button. A click highlights the clicked button and
 * reports its index to the callback. setIndex restyles every button so that only the one at the
 * given position looks selected, which lets a pager keep the row in sync.
 */
package com.vallenix.android.module.souti.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.Callback;
import unnamed.DimenUtils;

public class SolutionTabView extends FbLinearLayout {

    public SolutionTabView(Context context) {
        super(context);
    }

    public SolutionTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(int size, Callback<Integer> callback) {
        // Clears buttons from any earlier call so the row holds exactly size buttons.
        removeAllViews();
        for (int i = 0; i < size; i++) {

            RoundCornerButton button = new RoundCornerButton(getContext());
            button.setRadius(DimenUtils.dpToPx(12));
            button.setText(String.valueOf(i + 1));
            button.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(24), DimenUtils.dpToPx(24));
            // A 15dp gap goes between buttons only, not before the first one.
            params.leftMargin = i > 0 ? DimenUtils.dpToPx(15) : 0;

            addView(button, params);

            // Copied into a local so the lambda captures this iteration's index.
            int index = i;
            button.setOnClickListener(v -> onTabClicked(index, callback, v));
        }

        // With size 0 there are no children and this does nothing.
        setIndex(0);
    }

    private void onTabClicked(int i, Callback<Integer> callback, View view) {
        setIndex(i);
        // The callback may be null; the highlight still changes.
        if (callback != null) {
            callback.accept(i);
        }
    }

    /**
     * Casts every child, which holds because setData only adds RoundCornerButtons. A position
     * outside the row leaves all buttons unselected.
     */
    public void setIndex(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            RoundCornerButton button = (RoundCornerButton) getChildAt(i);
            button.setTextColor(i == position ? 0xffffffff : 0xffb6b8bf);
            button.setFillColor(i == position ? 0xff4775fe : 0xffffffff);
        }
    }
}
