/*
 * Example-sentence block. After the constructor inflates the layout and binds its three views,
 * setData shows or hides the source line and the Chinese line depending on whether their text is
 * empty. It then renders the English sentence as UBB markup, with the highlighted ranges coloured,
 * and hands the result to the UbbView.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.ubb.UbbView;

import unnamed.CollectionUtils;
import unnamed.UbbUtils;

public class WordSentenceView extends FbFrameLayout {

    @BindView(R.id.word_sentence_en_tv)
    public UbbView ubbView;
    @BindView(R.id.word_sentence_ch_tv)
    public TextView chTv;
    @BindView(R.id.word_sentence_source)
    public TextView sourceTv;

    public WordSentenceView(Context context) {
        this(context, null);
    }

    public WordSentenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordSentenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.kaoyan_wordbase_sentence_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the colour of the Chinese line only and returns this for chaining.
     */
    public WordSentenceView withChTextColor(int color) {
        chTv.setTextColor(color);
        return this;
    }

    public void setData(int index, Word.WordSentence wordSentence) {

        // A null or empty source hides the label with GONE so it takes no space; otherwise the
        // source is shown after a fixed label prefix.
        if (TextUtils.isEmpty(wordSentence.getSource())) {
            sourceTv.setVisibility(View.GONE);
        } else {
            sourceTv.setVisibility(View.VISIBLE);
            String sourceText = CollectionUtils.isTextEmpty(wordSentence.getSource()) ? "" : "来源：" + wordSentence.getSource();
            sourceTv.setText(sourceText);
        }

        if (TextUtils.isEmpty(wordSentence.getCn())) {
            chTv.setVisibility(View.GONE);
        } else {
            chTv.setVisibility(View.VISIBLE);
            chTv.setText(wordSentence.getCn());
        }

        // wrap the highlighted ranges of the English sentence in colour tags
        int i = 0;
        StringBuilder ubb = new StringBuilder().append("[p]");
        if (CollectionUtils.isNotEmpty(wordSentence.getHighlightRanges())) {
            for (Word.Highlight highlight : wordSentence.getHighlightRanges()) {
                if (highlight.getStart() > i) {
                    ubb.append(wordSentence.getEn().substring(i, highlight.getStart()));
                }
                ubb.append(String.format("[color=#FF7900]%s[/color]", wordSentence.getEn().substring(highlight.getStart(), highlight.getEnd())));
                i = highlight.getEnd();
            }
        }
        // Whatever follows the last highlight, or the whole sentence when there are no highlights,
        // is appended after the loop.
        if (wordSentence.getEn().length() > i) {
            ubb.append(wordSentence.getEn().substring(i));
        }
        ubb.append("[/p]");

        ubbView.setUbb(UbbUtils.format(ubb.toString()));
    }
}
