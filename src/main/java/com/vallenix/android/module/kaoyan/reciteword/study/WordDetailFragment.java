/*
 * Shows one word's details inside a pager page and, when a stage is given, offers a toggle that
 * marks the word as known or undoes that mark. newInstance packs the course, word, type, book and
 * stage into the arguments Bundle. onActivityCreated fetches WordStudyViewModel through the
 * hosting activity and unpacks those arguments into bindWord, which fills WordDetailView and wires
 * the toggle. updateTooEasyButton redraws the toggle from the ViewModel's known state.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;

import unnamed.ClickLogger;
import unnamed.TextStyles;
import unnamed.ViewModelProviderFactory;
import unnamed.WordAudioHelper;

public class WordDetailFragment extends FbFragment {

    public WordStudyViewModel viewModel;

    /**
     * These Bundle keys must match the ones read back in onActivityCreated.
     */
    public static WordDetailFragment newInstance(String tiCourse, Word word, int type, int bookId, int stageId) {
        WordDetailFragment fragment = new WordDetailFragment();
        Bundle args = new Bundle();
        args.putString("key.ticourse", tiCourse);
        args.putSerializable("key.word", word);
        args.putInt("key.word.type", type);
        args.putInt("key.book.id", bookId);
        args.putInt("key.stage.id", stageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kaoyan_reciteword_word_detail_fragment, container, false);
    }

    public final void bindWord(String tiCourse, Word word, int type, int bookId, int stageId) {
        // bindWord uses getView(), so it must run after the view exists, as it does from
        // onActivityCreated; a null word leaves the page unfilled.
        if (word == null) {
            return;
        }
        WordDetailView wordView = getView().findViewById(R.id.word_view);
        wordView.setData(word, type);
        wordView.setListener((v, clickedWord) -> WordAudioHelper.play(v, clickedWord.getAudioUrl()));
        TextView tooEasyBtn = getView().findViewById(R.id.too_easy_btn);
        // The toggle is only offered with a positive stageId; WordDetailActivity passes its routed
        // stageId, so with 0 the button is hidden.
        if (stageId > 0) {
            tooEasyBtn.setVisibility(View.VISIBLE);
            updateTooEasyButton(tooEasyBtn, word.getId());
            tooEasyBtn.setOnClickListener(v -> {
                // Flips the word's state with no callback, logging a different event id for each
                // direction, then redraws the button from isKnown right away.
                if (viewModel.isKnown(word.getId())) {
                    viewModel.unmarkWordKnown(tiCourse, bookId, stageId, word.getId(), null);
                    ClickLogger.logEvent(70010124L);
                } else {
                    viewModel.markWordKnown(tiCourse, bookId, stageId, word.getId(), null);
                    ClickLogger.logEvent(70010123L);
                }
                updateTooEasyButton(tooEasyBtn, word.getId());
            });
        } else {
            tooEasyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProviderFactory(getActivity()).get(WordStudyViewModel.class);
        bindWord(getArguments().getString("key.ticourse"),
                (Word) getArguments().getSerializable("key.word"),
                getArguments().getInt("key.word.type"),
                getArguments().getInt("key.book.id"),
                getArguments().getInt("key.stage.id"));

    }

    public final void updateTooEasyButton(TextView tooEasyBtn, int wordId) {
        if (viewModel.isKnown(wordId)) {
            // setText clears the label before the two appends, so repeated calls don't pile up
            // text; the icon is removed while the word is marked known.
            tooEasyBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tooEasyBtn.setText("");
            tooEasyBtn.append("此单词将不再出现 ");
            tooEasyBtn.append(TextStyles.createColoredText(getContext(), "撤销", 0xffff5202));
        } else {
            tooEasyBtn.setText("太简单");
            tooEasyBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kaoyan_reciteword_ic_too_easy, 0, 0, 0);
        }
    }
}
