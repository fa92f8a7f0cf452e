/*
 * Compound view holding year, month, day, hour and minute pickers inflated from a layout,
 * combining their values into epoch milliseconds.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.databinding.DateTimePickerBinding;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class DateTimePicker extends LinearLayout {

    public DateTimePickerBinding binding;
    /**
     * Maps the minute picker's value, used as an index, to the actual minute; callers fill it
     * before getValue is called.
     */
    public ArrayList<Integer> minuteValues = new ArrayList<>();

    public DateTimePicker(Context context) {
        super(context);
        initView();
    }

    public DateTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DateTimePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(com.vallenix.android.app.ui.R.layout.date_time_picker, this);
        binding = DateTimePickerBinding.bind(this);
    }

    public long getValue() {
        // The month picker is 1-based while the calendar month is 0-based; e.g. minuteValues
        // {0,15,30,45} with picker value 2 yields minute 30. The calendar uses the default time
        // zone and zero seconds.
        GregorianCalendar calendar = new GregorianCalendar(
                binding.yearPicker.getValue(),
                binding.monthPicker.getValue() - 1,
                binding.dayPicker.getValue(),
                binding.hourPicker.getValue(),
                minuteValues.get(binding.minutePicker.getValue())
        );
        return calendar.getTime().getTime();
    }
}
