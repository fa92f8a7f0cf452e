package com.vallenix.android.question.common.view.analysishint;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.guide.GuideUtils;

import java.util.Collections;

import unnamed.DensityUtils2;
import unnamed.GuideDialogManager;
import unnamed.UbbElement;
import unnamed.ViewPathCache;

/**
 * Shows an analysis hint as a guide step: the element is left clear in the mask and the hint's
 * text sits below it.
 */
public class AnalysisHintUtils {

    public static void showHint(GuideDialogManager helper, UbbView ubbView, UbbElement element, String hint) {
        if (hint == null) {
            return;
        }
        RectF highlight = new RectF();
        for (Rect rect : ubbView.getElementRects(element)) {
            highlight.union(rect.left, rect.top, rect.right, rect.bottom);
        }
        int width = ubbView.getRootView().getWidth();
        int height = ubbView.getRootView().getHeight();
        ViewPathCache step = new ViewPathCache();
        step.setPath(GuideUtils.createHighlightPath(new RectF(0, 0, width, height), highlight, DensityUtils2.dp2px(4.0f)));

        TextView hintView = new TextView(ubbView.getContext());
        hintView.setText(hint);
        hintView.setTextColor(Color.WHITE);
        int padding = DensityUtils2.dp2px(15.0f);
        hintView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.TOP;
        params.topMargin = (int) highlight.bottom;
        hintView.setLayoutParams(params);
        step.addView(hintView);
        // The rest of the screen is dimmed so that the white hint text reads.
        helper.enqueueGuides(Collections.singletonList(step), 0x99000000);
    }
}
