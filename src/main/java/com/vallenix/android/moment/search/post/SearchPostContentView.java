/*
 * PostContentView variant for search results. It enables item clicks, takes content text size,
 * line spacing and color from ContentStyles, and limits content to three lines. The three
 * constructors pass straight through to the superclass, covering creation from code and from XML
 * with or without a default style.
 */
package com.vallenix.android.moment.search.post;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.moment.home.feed.viewholder.PostContentView;

import unnamed.ContentStyles;

public class SearchPostContentView extends PostContentView {
    public SearchPostContentView(Context context) {
        super(context);
    }

    public SearchPostContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchPostContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isItemClickEnabled() {
        // Item clicks are always on for this view.
        return true;
    }

    @Override
    public int getContentSize() {
        return ContentStyles.getContentSize(this);
    }

    @Override
    public int getContentLineSpacing() {
        return ContentStyles.getContentLineSpacing(this);
    }

    @Override
    public int getContentColor() {
        return ContentStyles.getContentColor(this);
    }

    @Override
    public int getMaxContentLines() {
        // Content is limited to 3 lines in search rows.
        return 3;
    }
}
