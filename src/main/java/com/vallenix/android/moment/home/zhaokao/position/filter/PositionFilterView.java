/*
 * Adds a filter bar with two entry points: a region button that opens a CityPickerDialog and
 * reports the picked tag names, and a search area that routes to the position search page for an
 * article.
 */
package com.vallenix.android.moment.home.zhaokao.position.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentZhaokaoPositionFilterViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Callback;
import unnamed.Router;

public class PositionFilterView extends FbLinearLayout {
    public MomentZhaokaoPositionFilterViewBinding binding;
    public CityPickerDialog cityPickerDialog;

    public PositionFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PositionFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionFilterView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = MomentZhaokaoPositionFilterViewBinding.inflate(inflater, this, true);
    }

    /**
     * The dialog is created on the first region tap and reused afterwards. Later bind calls keep
     * the listener and activity captured at that first creation.
     */
    public void bind(FbActivity activity, long articleId, Callback<List<String>> listenr) {
        binding.region.setOnClickListener(view -> {
            if (cityPickerDialog == null) {
                cityPickerDialog = new CityPickerDialog(activity, activity.getDialogManager(), tags -> {
                    // Only tag names reach the listener, in the dialog's province, city, district
                    // order.
                    List<String> tagNames = new ArrayList<>();
                    for (ArticleTag tag : tags) {
                        tagNames.add(tag.getName());
                    }
                    listenr.accept(tagNames);
                });
            }
            cityPickerDialog.show();
        });
        binding.searchCover.setOnClickListener(view -> {
            // Locale.ROOT keeps the id formatted with ASCII digits whatever the device locale.
            Router.getInstance().open(getContext(), String.format(Locale.ROOT, "/moment/position/search/%d", articleId));
        });
    }
}
