/*
 * Quality picker overlay: populateQualities rebuilds one row per media variant, highlights the
 * current format and reports other picks to QualityListener. Tapping the outer container hides the
 * overlay. The inner list has its own click handler, so taps on it are consumed there instead of
 * reaching the container. The current format is captured when rows are built, so the list must be
 * repopulated after a switch for the highlight and the same-format guard to follow it.
 */
package com.vallenix.android.module.video.play.page.mp4;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.Mp4QualitySwitchViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ViewUtils;

public class Mp4QualitySwitchView extends FbLinearLayout {

    public Mp4QualitySwitchViewBinding binding;

    public QualityListener listener;
    public interface QualityListener {
        void onQualitySelected(MediaMeta meta);
    }

    public Mp4QualitySwitchView(Context context) {
        super(context);
    }

    public Mp4QualitySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Mp4QualitySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.init(context, layoutInflater, attributeSet);
        binding = Mp4QualitySwitchViewBinding.inflate(layoutInflater, this, true);

        binding
                .container
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hides only this overlay; nothing is reported to the listener.
                                setVisibility(GONE);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }
                );

        binding
                .backgroundContainer
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Handling the click here keeps taps between rows from closing the
                                // overlay.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }
                );
    }

    public void setListener(QualityListener listener) {
        this.listener = listener;
    }

    public void populateQualities(List<MediaMeta> metas, int currentFormat) {
        // Old rows are removed first, so repeated calls do not stack rows.
        binding.backgroundContainer.removeAllViews();
        for (MediaMeta meta : metas) {
            TextView qualityItemView = (TextView) ViewUtils.inflateInParent(
                    binding.backgroundContainer,
                    R.layout.mp4_quality_item_view,
                    false
            );

            // Each row is added at full width and a fixed 55 dp height.
            ViewUtils.addView(
                    binding.backgroundContainer,
                    qualityItemView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(55)
            );

            // Captured per row, so each click handler compares its own format against the one
            // current at build time.
            final int format = meta.getFormat();

            qualityItemView.setText(MediaMeta.MEDIA_QUALITY_DESC.get(format));
            // The current format's row gets the highlight colour; the others are white.
            qualityItemView.setTextColor(
                    format ==
                            currentFormat ? 0xFF3C7CFC : Color.WHITE
            );

            qualityItemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row already in use only tracks the tap; no listener call
                            // is made.
                            if (format != currentFormat && listener != null) {
                                listener.onQualitySelected(meta);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }
            );
        }
    }

}
