/*
 * Adds a bottom-sheet style to the payment base. The status bar is made transparent and immersive,
 * and the content container slides up over 300 ms when the activity is created. A back press or a
 * tap on the root container calls slideOut, which slides the content down and finishes the
 * activity only when that animation ends.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.vallenix.android.business.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SlideInterpolator;
import unnamed.WindowUtils;

public abstract class BasePaySlideActivity extends BasePayActivity {

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.applyImmersiveMode(this.getWindow());
        // 0 is a fully transparent ARGB color, matching getStatusBarColor.
        WindowUtils.setStatusBarColor(this.getWindow(), 0);
        WindowUtils.applyDefaultStatusBarStyle(this.getWindow());
    }

    public final void slideOut() {
        slideToBottom(contentContainer);
    }


    @Override
    public void onBackPressed() {
        slideOut();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which runs initViews in BasePayActivity, so
        // contentContainer is already bound here.
        slideToUp(contentContainer);
        rootContainer.setOnClickListener(v -> {
            slideOut();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void slideToUp(View view) {
        // The vertical offset goes from 1.0 to 0.0 of the view's own height, so the view starts
        // exactly one height below its place and moves up into it. Fill-after keeps it at the end
        // position.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setInterpolator(new SlideInterpolator());
        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
    }

    public void slideToBottom(View view) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        // finish and the transition override run only in onAnimationEnd, so the activity closes
        // once the slide has finished. The override swaps the default exit transition for the
        // pay_anim_empty resources.
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
                overridePendingTransition(R.anim.pay_anim_empty, R.anim.pay_anim_empty);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slide.setInterpolator(new SlideInterpolator());
        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
    }

}
