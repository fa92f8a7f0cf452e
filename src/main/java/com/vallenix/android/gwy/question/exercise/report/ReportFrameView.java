/*
 * Frame layout for the report page. Each constructor inflates question_report_frame into this view
 * and then wires the scroll view to the top background and the title bar wrapper. As content
 * scrolls, the top background moves up with it. Past a 15dp threshold, the wrapper takes the
 * content background color and the status bar switches to light mode. Back within the threshold,
 * both become transparent again. The title text is also set to bold.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

import unnamed.ContextUtils2;
import unnamed.DensityUtils2;
import unnamed.WindowUtils;

public class ReportFrameView extends ConstraintLayout {

    public ReportFrameView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ReportFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReportFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.question_report_frame, this);

        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        View reportTopBg = findViewById(R.id.report_top_bg);
        View titleBarWrapper = findViewById(R.id.title_bar_wrapper);
        // Threshold in pixels; for example, at 3x density it is 45px.
        final int fadeDistance = DensityUtils2.dp2px(15f);
        // The window is looked up once here, so the context must lead to an activity when the view
        // is built.
        Window window = ContextUtils2.findActivity(getContext()).getWindow();
        final int contentBgColor = getResources().getColor(R.color.content_bg);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Moves the background up by the scroll amount; a negative scrollY gives a positive
            // value, which min clamps to 0, so the background never moves down.
            reportTopBg.setTranslationY(Math.min(0, -scrollY));
            if (scrollY > fadeDistance) {
                // Alpha is scrollY * 255 / fadeDistance capped at 255; with a 45px threshold,
                // scrollY 60 gives 340, which is capped to 255.
                titleBarWrapper.setBackgroundColor(Color.argb(
                        Math.min(255, scrollY * 255 / fadeDistance),
                        Color.red(contentBgColor), Color.green(contentBgColor), Color.blue(contentBgColor)
                ));
                WindowUtils.setLightStatusBar(window);
            } else {
                titleBarWrapper.setBackgroundResource(android.R.color.transparent);
                WindowUtils.setStatusBarTransparent(window);
            }
        });

        TitleBar titleBar = titleBarWrapper.findViewById(R.id.title_bar); //报告页标题加粗
        titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
    }

}
