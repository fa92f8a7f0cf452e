/*
 * Builds the match table in a three-column grid from a list of MatchedInfo and rebuilds it on each
 * bind. Each entry adds three cells in order: the field name, the position's requirement, and the
 * résumé content with a match icon. With three columns, every entry therefore fills exactly one
 * row.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.moment.databinding.MomentMatchContentBinding;
import com.vallenix.android.moment.databinding.MomentMatchContentItemBinding;
import com.vallenix.android.moment.databinding.MomentMatchContentMatchItemBinding;
import com.vallenix.android.moment.home.zhaokao.data.PositionMatchRet;

import java.util.List;

/**
 * The match table: one row a field, with what the position requires and what the résumé has,
 * marked by whether they match (the icon's level is the match type: 0 unknown, 1 match, 2 no
 * match).
 */
public class MatchItemContentView extends FrameLayout {

    public final MomentMatchContentBinding binding;

    public MatchItemContentView(Context context) {
        this(context, null);
    }

    public MatchItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MomentMatchContentBinding.inflate(LayoutInflater.from(context), this, true);
        // Must stay 3: each entry inflates three cells, and any other count would shift cells onto
        // the wrong rows.
        binding.gridContent.setColumnCount(3);
    }

    public void bind(List<PositionMatchRet.MatchedInfo> infos) {
        // Rebinding replaces the old rows, and a null list leaves an empty table.
        binding.gridContent.removeAllViews();
        if (infos == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (PositionMatchRet.MatchedInfo info : infos) {
            // Inflating with attachToRoot true adds each cell to the grid in the order written
            // here, and that order decides its column.
            MomentMatchContentItemBinding field = MomentMatchContentItemBinding.inflate(inflater, binding.gridContent, true);
            field.title.setText(info.fieldName);
            MomentMatchContentItemBinding required = MomentMatchContentItemBinding.inflate(inflater, binding.gridContent, true);
            required.title.setText(info.positionRequired);
            MomentMatchContentMatchItemBinding resume = MomentMatchContentMatchItemBinding.inflate(inflater, binding.gridContent, true);
            resume.title.setText(info.resumeContent);
            // The drawable is set first and its level then comes from matchType; the drawable's
            // states decide which icon each level shows.
            resume.icon.setImageResource(com.vallenix.android.moment.R.drawable.moment_match_type_icon);
            resume.icon.setImageLevel(info.matchType);
        }
    }
}
