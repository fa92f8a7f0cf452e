/*
 * Shows one word of a study session as a pager page. The page index and course key come from the
 * fragment arguments. The word list comes from a view model obtained through a provider built on
 * the hosting activity. The page fills its type label, spelling, phonetic, audio and "too easy"
 * controls from the entry at that index, reading the list at once if it is already loaded and
 * observing it otherwise. The word's audio plays once per fragment instance, when the page has a
 * view and is the visible page. A detail view is built hidden for each word, and showWordDetail
 * reveals it with a transition.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.data.AllWords;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ReciteLogger;
import unnamed.ClickLogger;
import unnamed.TextStyles;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewTransitionHelper;
import unnamed.WordActionListener;
import unnamed.WordAudioHelper;
import unnamed.WordLogEvent;

public class WordStudyFragment extends FbFragment {
    public WordStudyViewModel viewModel;
    public String tiCourse;
    public int pos;
    public WordDetailView detailView;
    public boolean audioPlayed = false;

    /**
     * Storing the course key and position as arguments keeps them available when the platform
     * recreates the fragment.
     */
    public static WordStudyFragment newInstance(String tiCourse, int pos) {
        WordStudyFragment fragment = new WordStudyFragment();
        Bundle data = new Bundle();
        data.putString("key.ticourse", tiCourse);
        data.putInt("key.pos", pos);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kaoyan_reciteword_study_fragment, container, false);
    }

    /**
     * setUserVisibleHint and showWords both call this, so whichever runs last while the other
     * condition holds starts playback. audioPlayed is set before posting so that a second call
     * cannot queue another play. After 100 ms the method clicks the audio button, which reuses the
     * listener set in showWords. The view is checked again because it can be gone by then.
     */
    public final void autoPlayAudio() {
        if (!audioPlayed) {
            if (getView() != null && getUserVisibleHint()) {
                audioPlayed = true;
                getView().postDelayed(() -> {
                    if (getView() != null) {
                        getView().findViewById(R.id.word_audio).performClick();
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must come from newInstance; without them these reads throw.
        tiCourse = getArguments().getString("key.ticourse");
        pos = getArguments().getInt("key.pos");

        ViewModelProviderFactory provider = new ViewModelProviderFactory(getActivity());
        viewModel = provider.get(WordStudyViewModel.class);
        // If the list was loaded earlier, the page fills at once. Otherwise the fragment observes
        // the list with itself as lifecycle owner.
        if (viewModel.getAllWordsLiveData().getValue() != null) {
            showWords(viewModel.getAllWordsLiveData().getValue());
        } else {
            viewModel.getAllWordsLiveData().observe(this, this::showWords);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page that becomes visible before its data arrive gets no audio here, since it has no
        // audio listener yet. showWords plays it later.
        if (isVisibleToUser) {
            autoPlayAudio();
            ClickLogger.logEvent(70010121L);
        }
    }

    public final void showWords(AllWords allWords) {
        // The page stays blank when the data are missing or pos is past the end. For example, pos
        // 5 with 5 words does nothing.
        if (allWords != null
                && allWords.getAllWords() != null
                && allWords.getAllWords().size() > pos) {
            RoundCornerButton wordType = getView().findViewById(R.id.word_type);
            TextView wordEn = getView().findViewById(R.id.word_en);
            TextView wordPhonetic = getView().findViewById(R.id.word_phonetic);
            ImageView audioBtn = getView().findViewById(R.id.word_audio);
            TextView tooEasyBtn = getView().findViewById(R.id.too_easy_btn);

            WordWrapper wrapper = allWords.getAllWords().get(pos);
            Word word = wrapper.getWordMetaVO();

            // Word type 1 gets the first label in orange. Every other type gets the second label
            // in blue.
            if (wrapper.getWordType() == 1) {
                wordType.setText("新词");
                wordType.setTextColor(getResources().getColor(R.color.reciteword_text_orange));
                wordType.setFillColor(0xfffff2e6);
            } else {
                wordType.setText("复习词");
                wordType.setTextColor(getResources().getColor(R.color.fb_blue));
                wordType.setFillColor(0xfff0f5ff);
            }
            wordEn.setText(word.getWord());
            wordPhonetic.setText(word.getPhonetic());

            // Tapping the phonetic text plays the same audio as the icon. autoPlayAudio reaches
            // this listener through performClick.
            View.OnClickListener audioClick = v -> {
                WordAudioHelper.play(audioBtn, word.getAudioUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            audioBtn.setOnClickListener(audioClick);
            wordPhonetic.setOnClickListener(audioClick);

            // The label comes from the view model's known set, so a page rebuilt after a word was
            // marked shows the undo form. A tap refreshes the label right after markWord returns,
            // using whatever state the set holds at that moment.
            updateTooEasyButton(tooEasyBtn, word.getId());
            tooEasyBtn.setOnClickListener(v -> {
                if (getActivity() instanceof WordActionListener) {
                    ((WordActionListener) getActivity()).markWord(null);
                    updateTooEasyButton(tooEasyBtn, word.getId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Each run creates a fresh detail view and removes any earlier child first, so
            // repeated list updates do not stack views. It starts invisible so the word card shows
            // first.
            detailView = new WordDetailView(getContext());
            ViewGroup detailLayout = getView().findViewById(R.id.word_detail_layout);
            detailLayout.removeAllViews();
            detailLayout.addView(detailView, new ViewGroup.LayoutParams(-1, -1));

            detailView.setData(wrapper.getWordMetaVO(), wrapper.getWordType());
            detailView.setListener((v, word1) -> WordAudioHelper.play(v, word1.getAudioUrl()));
            detailView.setVisibility(View.INVISIBLE);

            autoPlayAudio();
        }
    }

    public final void updateTooEasyButton(TextView tooEasyBtn, int wordId) {
        // For a known word, the icon is removed and the text is rebuilt from a plain part followed
        // by a colored undo word. Otherwise the default text and left icon are restored.
        if (viewModel.isKnown(wordId)) {
            tooEasyBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tooEasyBtn.setText("");
            tooEasyBtn.append("此单词将不再出现 ");
            tooEasyBtn.append(TextStyles.createColoredText(getContext(), "撤销", 0xFFFF5202));
        } else {
            tooEasyBtn.setText("太简单");
            tooEasyBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kaoyan_reciteword_ic_too_easy, 0, 0, 0);
        }
    }

    /**
     * Does nothing until showWords has built a detail view. The audio and the logging run only
     * after the transition finishes.
     */
    public void showWordDetail(WordWrapper wrapper) {
        if (detailView == null) {
            return;
        }

        detailView.setVisibility(View.VISIBLE);
        ViewTransitionHelper.transit(getView().findViewById(R.id.word_layout), detailView, animation -> {
            detailView.playAudio();
            ReciteLogger.logWordDetail(getFbActivity(), detailView, tiCourse);
            ReciteLogger.logEvent(new WordLogEvent(getFbActivity()), getContext(), 0);
        });
    }
}
