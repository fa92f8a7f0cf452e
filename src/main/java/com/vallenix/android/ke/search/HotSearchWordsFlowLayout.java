/*
 * A FlowLayout of strings whose adapter shows each word as its own text.
 */
package com.vallenix.android.ke.search;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.ui.FlowLayout;

public class HotSearchWordsFlowLayout extends FlowLayout<String> {

    public HotSearchWordsFlowLayout(Context context) {
        super(context);
    }

    public HotSearchWordsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSearchWordsFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies a WordAdapter over the given words.
     */
    @Override
    public FlowLayout<String>.Adapter createAdapter(String[] datas) {
        return new WordAdapter(datas);
    }

    public class WordAdapter extends FlowLayout<String>.Adapter {
        public WordAdapter(String[] datas) {
            super(datas);
        }

        @Override
        public CharSequence getItemText(String str) {
            // The text shown is str itself, because the value formatWord returns is not used here.
            formatWord(str);
            return str;
        }

        /**
         * Returns the word unchanged.
         */
        public CharSequence formatWord(String str) {
            return str;
        }
    }
}
