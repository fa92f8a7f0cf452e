/*
 * A linear layout that inflates the mark list layout into itself and keeps the generated binding.
 * MarkListComponent reaches the tab layout, view pager and background container through that
 * binding.
 */
package com.vallenix.android.module.video.play.page.common.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.MarkListViewBinding;

/** The panel of a video page that lists the episode's bookmarks and notes, one tab each. */
public class MarkListView extends FbLinearLayout {
    /**
     * Set only in initViews, so it is null until that method has run.
     */
    public MarkListViewBinding binding;

    public MarkListView(Context context) {
        super(context);
    }

    public MarkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initViews(context, inflater, attrs);
        // attachToParent is true, so the inflated root is added as a child of this view.
        binding = MarkListViewBinding.inflate(inflater, this, true);
    }
}
