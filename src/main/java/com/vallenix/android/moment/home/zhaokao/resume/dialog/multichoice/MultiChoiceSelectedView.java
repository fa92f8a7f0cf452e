/*
 * Shows one chosen item in a multi-choice dialog as a labelled chip. Tapping anywhere on the chip
 * reports that item to the caller's delete callback, so removing it is up to the caller. init
 * inflates the layout, and bindTag then fills in the label and sets the click action.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.multichoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentZhaokaoCertificateSelectedViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;

public class MultiChoiceSelectedView extends FbLinearLayout {
    public MomentZhaokaoCertificateSelectedViewBinding binding;

    public MultiChoiceSelectedView(Context context) {
        super(context);
    }

    public MultiChoiceSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiChoiceSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflates the layout and attaches it directly to this layout.
        binding = MomentZhaokaoCertificateSelectedViewBinding.inflate(inflater, this, true);
    }

    /**
     * Calling this again replaces both the label and the click listener, so a reused view reports
     * only the latest tag.
     */
    public void bindTag(ArticleTag tag, Callback<ArticleTag> deleteCallback) {
        binding.title.setText(tag.getName());
        binding.getRoot().setOnClickListener(v -> {
            deleteCallback.accept(tag);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
