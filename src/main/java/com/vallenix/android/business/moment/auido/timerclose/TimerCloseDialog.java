/*
 * Builds a vertical list with one text row per timer mode and colours the row of the mode
 * currently stored in AudioRepeatPlayManager. A tap stores that row's mode and closes the dialog.
 */
package com.vallenix.android.business.moment.auido.timerclose;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager.TimerType;
import com.vallenix.android.common.activity.FbActivity;

import unnamed.BaseDialog;

/**
 * 定时关闭: picks when the audio play stops (after some minutes or after some articles); the
 * current choice is marked.
 */
public class TimerCloseDialog extends BaseDialog {

    /**
     * Parallel to LABELS by index, and both hold seven entries; index 4 pairs MODE_1_ARTICLE with
     * "播完1集", so reorder or extend the two arrays together.
     */
    public static final int[] MODES = {TimerType.MODE_NONE, TimerType.MODE_15_MIN, TimerType.MODE_30_MIN,
            TimerType.MODE_60_MIN, TimerType.MODE_1_ARTICLE, TimerType.MODE_2_ARTICLE, TimerType.MODE_3_ARTICLE};
    public static final String[] LABELS = {"不开启", "15分钟", "30分钟", "60分钟", "播完1集", "播完2集", "播完3集"};

    public TimerCloseDialog(FbActivity activity) {
        super(activity, activity.getDialogManager(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Read once when the dialog is built, so the highlight shows the mode as it stood when it
        // opened.
        int current = AudioRepeatPlayManager.getInstance().getTimerMode();
        // 16 dp in pixels, truncated; a density of 3.0 gives 48 px on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < MODES.length; i++) {
            // A final copy per loop pass, so each row's lambda keeps its own mode.
            final int mode = MODES[i];
            TextView item = new TextView(getContext());
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // The current mode gets the blue colour and every other row the grey one.
            item.setTextColor(mode == current ? Color.parseColor("#3C7CFC") : Color.parseColor("#3C464F"));
            item.setOnClickListener(v -> {
                AudioRepeatPlayManager.getInstance().setTimerMode(mode);
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
    }
}
