/*
 * Shows the position's other requirements as text and hides the whole view when there is nothing
 * to show.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.moment.databinding.MomentMatchOtherRequireBinding;

/**
 * The position's other requirements, which the match does not check; hidden when there are none.
 */
public class MatchItemOtherRequireView extends FrameLayout {

    public final MomentMatchOtherRequireBinding binding;

    public MatchItemOtherRequireView(Context context) {
        this(context, null);
    }

    public MatchItemOtherRequireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MomentMatchOtherRequireBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(String otherRequired) {
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the view; text of
        // only whitespace still shows it.
        setVisibility(TextUtils.isEmpty(otherRequired) ? GONE : VISIBLE);
        // The text is set even when the view is hidden.
        binding.content.setText(otherRequired);
    }
}
