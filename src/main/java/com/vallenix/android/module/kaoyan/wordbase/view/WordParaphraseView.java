/*
 * Row that shows one paraphrase of a word: the constructor inflates the paraphrase layout into
 * this view and binds its two text fields, after which setData fills them from a
 * Word.WordParaphrases entry.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;

public class WordParaphraseView extends FbFrameLayout {
    @BindView(R.id.word_paraphrase_type)
    public TextView paraphraseType;
    @BindView(R.id.word_paraphrase_info)
    public TextView paraphraseInfo;

    public WordParaphraseView(Context context) {
        this(context, null);
    }

    public WordParaphraseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordParaphraseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.kaoyan_wordbase_paraphrase_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Changes the typeface on the paint of the info text only, and returns this so the call can be
     * chained after construction.
     */
    public WordParaphraseView withTypeface(Typeface typeface) {
        paraphraseInfo.getPaint().setTypeface(typeface);
        return this;
    }

    /**
     * Relies on the bind in the constructor, since both labels are set through the bound fields:
     * the type label gets getEnSex and the info label gets getParaphrase.
     */
    public void setData(Word.WordParaphrases wordParaphrases) {
        paraphraseType.setText(wordParaphrases.getEnSex());
        paraphraseInfo.setText(wordParaphrases.getParaphrase());
    }
}
