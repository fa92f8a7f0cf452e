/*
 * A list view for search results that adds nothing to the position list: both constructors pass
 * straight through, and the second lets the view be declared in a layout file.
 */
package com.vallenix.android.moment.home.zhaokao.position.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.home.zhaokao.position.PositionListView;

/**
 * The positions that a search found.
 */
public class PositionSearchListView extends PositionListView {

    public PositionSearchListView(@NonNull Context context) {
        super(context);
    }

    public PositionSearchListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
