/*
 * Fills a non-cyclic wheel with zero-padded strings and reads the chosen one back as a string.
 * setRange must run before getSelectedValue, because values stays empty until then.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.notification;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.WheelItemAdapter;

/**
 * One wheel of the remind time: the two-digit values from 0 up to (not including) a count, e.g.
 * "00" to "23" for the hours.
 */
public class RemindWheelView extends WheelView {

    public final List<String> values = new ArrayList<>();

    public RemindWheelView(Context context) {
        super(context);
    }

    public RemindWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int count, int selected) {
        values.clear();
        for (int i = 0; i < count; i++) {
            // The locale is fixed, so the padded digits don't depend on the device's language.
            values.add(String.format(Locale.CHINA, "%02d", i));
        }
        setCyclic(false);
        setAdapter(new WheelItemAdapter<String>() {
            @Override
            public int getCount() {
                return values.size();
            }

            @Override
            public String getItem(int index) {
                return values.get(index);
            }
        });
        // Clamps the start into 0..count-1: with count 24, a selected value of 30 starts at 23,
        // and -5 starts at 0.
        setCurrentItem(Math.max(0, Math.min(selected, count - 1)));
    }

    public String getSelectedValue() {
        // The wheel's current index is used directly as an index into values, the list that
        // setRange gave the adapter.
        return values.get(getCurrentItem());
    }
}
