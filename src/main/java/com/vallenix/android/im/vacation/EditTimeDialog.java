/*
 * Shows a dialog built in code: a title, a date picker, a 24-hour time picker and a confirm
 * button, all seeded from the given time. The pickers are created in onCreate and read back only
 * by getPickedTime. The confirm button calls getPickedTime, hands the result to the callback, then
 * dismisses. getPickedTime therefore depends on onCreate having run first.
 */
package com.vallenix.android.im.vacation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

import java.util.Calendar;

import unnamed.BaseDialog;

/**
 * Picks a date and a time of day (to the minute) for one end of a vacation; "确定" hands the
 * chosen time in milliseconds to the callback.
 */
public class EditTimeDialog extends BaseDialog {

    public final String title;

    public final long time;

    public final unnamed.Callback<Long> timeCallback;

    public DatePicker datePicker;

    public TimePicker timePicker;

    public EditTimeDialog(FbActivity activity, DialogManager dialogManager, String title, long time,
            unnamed.Callback<Long> timeCallback) {
        super(activity, dialogManager, null);
        this.title = title;
        this.time = time;
        this.timeCallback = timeCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device's default time zone splits the given time into fields here and joins them
        // back in getPickedTime. An unchanged pick therefore returns the original time cut down to
        // the minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(17f);
        titleView.setTextColor(0xff3c464f);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 30, 0, 30);
        content.addView(titleView);

        datePicker = new DatePicker(getContext());
        // Calendar.MONTH and DatePicker's month are both zero-based, so no shift is needed. The
        // null listener means changes are read only when confirm is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        content.addView(datePicker);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        // HOUR_OF_DAY runs from 0 to 23, matching the 24-hour view set just above.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        content.addView(timePicker);

        TextView confirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setTextSize(16f);
        confirm.setTextColor(0xff3c7cfc);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 30, 0, 30);
        confirm.setOnClickListener(v -> {
            timeCallback.accept(getPickedTime());
            dismiss();
        });
        content.addView(confirm);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public long getPickedTime() {
        Calendar calendar = Calendar.getInstance();
        // Starting from 0 clears every field, and seconds and milliseconds are then set to zero. A
        // pick of 9:30 therefore yields exactly 9:30:00.000 local time.
        calendar.setTimeInMillis(0);
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
