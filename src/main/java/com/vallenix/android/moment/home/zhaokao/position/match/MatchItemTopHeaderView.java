/*
 * Shows the match degree twice: as a ring through the progress bar and as percentage text.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.moment.databinding.MomentMatchItemTopHeaderBinding;

/**
 * The head of the match page: how well the user's résumé matches the position, as a percentage.
 */
public class MatchItemTopHeaderView extends FrameLayout {

    public final MomentMatchItemTopHeaderBinding binding;

    public MatchItemTopHeaderView(Context context) {
        this(context, null);
    }

    public MatchItemTopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MomentMatchItemTopHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(int matchDegree) {
        // The ring clamps the value to 0 to 100, while the text shows the number as given: 85
        // gives "85%" and a ring 85% full.
        binding.progressBar.setProgress(matchDegree);
        binding.progressValue.setText(matchDegree + "%");
    }
}
