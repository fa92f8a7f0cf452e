/*
 * A RelativeLayout whose two constructors both apply the live remind background, so views built in
 * code and views inflated from XML look the same.
 */
package com.vallenix.android.home.liveremind;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.vallenix.android.module.home.R;

public class LiveRemindView extends RelativeLayout{

    public LiveRemindView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.live_remind_view_bg);
    }

    public LiveRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied after super, so it replaces any background given in the XML attributes.
        setBackgroundResource(R.drawable.live_remind_view_bg);
    }
}
