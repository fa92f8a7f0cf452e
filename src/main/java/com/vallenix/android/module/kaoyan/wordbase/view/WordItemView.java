/*
 * List row view that inflates the word list item layout into itself and exposes its collect icon
 * so callers can drive it, for example through CollectUtils.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;

public class WordItemView extends FbFrameLayout {
    /**
     * Looked up once in the constructor, after inflation, so it refers to the word_collect view of
     * this row's own layout.
     */
    public final ImageView collectionView;

    public WordItemView(Context context) {
        this(context, null);
    }

    public WordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.kaoyan_wordbase_word_list_item, this);
        collectionView = findViewById(R.id.word_collect);
    }

    public ImageView getCollectionView() {
        return collectionView;
    }
}
