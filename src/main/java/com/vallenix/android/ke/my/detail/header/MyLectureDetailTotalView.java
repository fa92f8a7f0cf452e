/*
 * Header row showing a lecture's total episode count with an optional help view. initView inflates
 * the layout once, after which only the two setters change it.
 */
package com.vallenix.android.ke.my.detail.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.databinding.MyLectureDetailTotalViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.HeaderItem;

public class MyLectureDetailTotalView extends FbLinearLayout implements HeaderItem {
    public MyLectureDetailTotalViewBinding binding;

    public MyLectureDetailTotalView(Context context) {
        super(context);
    }

    public MyLectureDetailTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLectureDetailTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = MyLectureDetailTotalViewBinding.inflate(inflater, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getIndex() {
        // Fixed index 4 reported through HeaderItem.
        return 4;
    }

    public View getView() {
        return this;
    }

    public void setOnMoreClickListener(Callback<Void> callback) {
        // Passing null hides the help view. A non-null callback shows it and, on each click, calls
        // the callback with null.
        if (callback == null) {
            binding.qa.setVisibility(GONE);
        } else {
            binding.qa.setVisibility(VISIBLE);
            binding.qa.setOnClickListener(v -> {
                callback.accept(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void setTotalEpisodeCount(int count) {
        // For a count of 12 the text reads "12节".
        binding.totalEpisodeCount.setText(String.format("%s节", count));
    }
}
