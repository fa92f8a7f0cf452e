/*
 * Two-button toggle between questionView and materialView; exactly one button is active at a time,
 * and questionView is active after init. The active button gets the blue fill and a tinted shadow
 * and cannot be clicked, so tapping it again does nothing; the other button gets no fill and no
 * shadow colour and stays clickable.
 */
package com.vallenix.android.exercise.sujective.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseQmSwitchViewBinding;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;

public class QMSwitchView extends FbConstraintLayout {
    public ExerciseQmSwitchViewBinding binding;

    public QMSwitchView(@NonNull Context context) {
        super(context);
    }

    public QMSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QMSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflates and attaches the layout before selectOptionD, which needs the binding's
        // buttons.
        binding = ExerciseQmSwitchViewBinding.inflate(inflater, this, true);
        selectOptionD();
    }

    public final void activateButton(RoundCornerButton btn) {
        btn.setActivated(true);
        // The shadow reuses this blue at alpha 16 of 255, giving a faint glow of the same hue.
        int color = getResources().getColor(R.color.fb_blue);
        btn.setFillColor(color);
        btn.setShadow(DensityUtils.dpToPx(6), 0, 0, DensityUtils.dpToPx(4), Color.argb(16,  Color.red(color), Color.green(color), Color.blue(color)));
        btn.setClickable(false);
    }

    public final void deactivateButton(RoundCornerButton btn) {
        btn.setActivated(false);
        // A fill and shadow colour of 0 are fully transparent, so the inactive button shows
        // neither.
        btn.setFillColor(0);
        btn.setShadow(DensityUtils.dpToPx(6), 0, 0, DensityUtils.dpToPx(4), 0);
        btn.setClickable(true);
    }

    /**
     * Each click first switches the highlight, then runs the optional callback (null is skipped),
     * then reports the click to the analytics tracker; clicks fire only on the inactive button, so
     * a callback runs only when the selection changes.
     */
    public void bindClickListeners(@Nullable Runnable qRunnable, @Nullable Runnable cRunnable) {
        binding.questionView.setOnClickListener(v -> {
            selectOptionD();
            if (null != qRunnable) {
                qRunnable.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.materialView.setOnClickListener(v -> {
            selectOptionC();
            if (null != cRunnable) {
                cRunnable.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void selectOptionC() {
        // materialView becomes active and questionView inactive; selectOptionD below does the
        // reverse.
        activateButton(binding.materialView);
        deactivateButton(binding.questionView);
    }

    public void selectOptionD() {
        activateButton(binding.questionView);
        deactivateButton(binding.materialView);
    }
}
