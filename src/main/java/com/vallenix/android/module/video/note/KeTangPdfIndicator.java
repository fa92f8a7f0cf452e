/*
 * Shows the current page and the page count between previous and next buttons. Clicks go to one
 * UpDownClickListener as a boolean, true for next and false for previous, and each click is also
 * passed to the Sensors Data click tracker. setPageInfo enables a button only when a neighbouring
 * page exists in that direction.
 */
package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.KetangNotePdfIndicatorBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class KeTangPdfIndicator extends FbLinearLayout {
    public KetangNotePdfIndicatorBinding binding;
    /**
     * Holds a single listener that each call to setOnUpDownClickListener replaces; while it is
     * null, clicks are only tracked.
     */
    public UpDownClickListener upDownClickListener;
    public KeTangPdfIndicator(Context context) {
        super(context);
    }

    public KeTangPdfIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangPdfIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = KetangNotePdfIndicatorBinding.inflate(inflater, this, true);
        binding.previousButton.setOnClickListener(v -> {
            if (upDownClickListener != null) {
                upDownClickListener.onUpDownClick(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.nextButton.setOnClickListener(v -> {
            if (upDownClickListener != null) {
                upDownClickListener.onUpDownClick(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setPageInfo(int page, int count) {
        // Page numbers are one-based. A value of 0 or less, such as a RecyclerView position of -1
        // plus one, leaves the display and buttons as they were.
        if (page <= 0) {
            return;
        }
        // For example, page 1 of 5 disables previous and enables next, page 5 of 5 disables next,
        // and page 1 of 1 disables both.
        binding.previousButton.setEnabled(page > 1);
        binding.nextButton.setEnabled(page < count);

        binding.currentPageView.setText(String.valueOf(page));
        binding.pageCountView.setText(String.valueOf(count));
    }

    public void setOnUpDownClickListener(UpDownClickListener upDownClickListener) {
        this.upDownClickListener = upDownClickListener;
    }

    public interface UpDownClickListener {
        void onUpDownClick(boolean up);
    }
}
