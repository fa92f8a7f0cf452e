/*
 * Shows a panel listing a question's key words. newInstance stores the course and the keywords, as
 * JSON, in the arguments. onActivityCreated registers a back-press listener that closes the panel,
 * parses the keywords and calls loadWords. loadWords requests the words by id while a loading
 * dialog shows, then passes them with each keyword's frequency to showWords. showWords reveals the
 * content, wires the close button and binds a list whose rows support collecting, audio playback
 * and a detail page. onDestroy unregisters the back listener, resets KeywordsViewModel and posts
 * false through the value it returns.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.searchword.WordDetailDialogFragment;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RatingBar;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickLogger;
import unnamed.FragmentResultUtils;
import unnamed.JsonUtils2;
import unnamed.KeywordsViewModel;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewModelProviderFactory;
import unnamed.WindowUtils;
import unnamed.WordApi;
import unnamed.WordAudioHelper;

public class KeywordsFragment extends FbFragment {
    /**
     * Kept so onDestroy can unregister the same listener instance it added.
     */
    public FbActivity.OnBackPressedListener backCallback;

    public static KeywordsFragment newInstance(String course, KeywordAccessory.KeyWord[] keyWords) {
        KeywordsFragment fragment = new KeywordsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("key.ti.course", course);
        // Serialized to JSON here; onActivityCreated parses it back into a list with a TypeToken.
        bundle.putString("KEY_WORDS", JsonUtils2.toJson(keyWords));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kaoyan_english_exercise_keywords_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A back press closes the panel through dismiss and returns true.
        backCallback = () -> {
            dismiss();
            return true;
        };
        getFbActivity().addOnBackPressedListener(backCallback);
        String course = getArguments().getString("key.ti.course");

        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson can build KeyWord objects.
        Type type = new TypeToken<List<KeywordAccessory.KeyWord>>() {
        }.getType();
        List<KeywordAccessory.KeyWord> keyWords = JsonUtils2.fromJson(getArguments().getString("KEY_WORDS"), type);
        loadWords(course, keyWords);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onActivityCreated never ran, in which case no listener was added.
        if (backCallback != null) {
            getFbActivity().removeOnBackPressedListener(backCallback);
        }
        new ViewModelProviderFactory(getActivity()).get(KeywordsViewModel.class).reset().postValue(false);
    }

    /**
     * Hides the keyboard and the status bar, then removes the panel (no exit animation).
     */
    public final void dismiss() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        WindowUtils.hideStatusBar(getActivity().getWindow());
        FragmentResultUtils.removeFragment(this, 0);
    }

    public final void showWords(String course, List<Word> words, Map<Integer, Integer> scores) {
        getView().findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        // the mask consumes clicks without closing the panel
        getView().findViewById(R.id.mask).setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        getView().findViewById(R.id.close_btn).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView= getView().findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // An empty word list gives no rows.
                return StringUtils.isEmpty(words) ? 0 : words.size();
            }

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kaoyan_wordbase_keyword_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Word word = words.get(position);
                View rootView = holder.itemView;

                ViewHelper helper = new ViewHelper(rootView);

                helper.setText(R.id.word_en, word.getWord());
                helper.setText(R.id.word_phonetic, word.getPhonetic());
                helper.setText(R.id.word_paraphrase, word.getParaphraseStr());

                // The last row hides its divider; INVISIBLE keeps the divider's space, so every
                // row keeps the same height.
                helper.setVisibility(R.id.word_divider, position == words.size() - 1 ? View.INVISIBLE : View.VISIBLE);

                ImageView bookmark = rootView.findViewById(R.id.collect_btn);
                CollectUtils.updateCollectIcon(bookmark, word.isHasCollected());
                bookmark.setOnClickListener(view -> {
                    CollectUtils.updateCollection(bookmark, KeywordsFragment.this, course, word, 1, word.isHasCollected());
                    // isHasCollected is read after updateCollection has run, so the log depends on
                    // the state the word holds at that point.
                    if (word.isHasCollected()) {
                        ClickLogger.log(10017025L);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                RatingBar ratingBar = rootView.findViewById(R.id.word_ratingbar);
                // The rating is the keyword's frequency from loadWords, or 0 when the word's id
                // has no entry.
                int score = scores != null && scores.get(word.getId()) != null ? scores.get(word.getId()) : 0;
                ratingBar.setScore(score);

                ImageView wordAudio = rootView.findViewById(R.id.word_audio);
                wordAudio.setOnClickListener(view -> {
                    WordAudioHelper.play(wordAudio,
                            R.drawable.kaoyan_wordbase_audio_anim,
                            R.drawable.kaoyan_wordbase_ic_word_audio2,
                            word.getAudioUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                rootView.setOnClickListener(view -> {
                    // Opens the word detail over android.R.id.content, looked up by the word text
                    // rather than its id.
                    FragmentResultUtils.addFragment(getActivity().getSupportFragmentManager(), WordDetailDialogFragment.newInstanceWithWordEn(course, 1, word.getWord()), android.R.id.content, 0, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

            }
        });
    }

    public final void loadWords(String course, List<KeywordAccessory.KeyWord> keyWords) {
        // No keywords means no request, no loading dialog and no call to showWords.
        if (StringUtils.isEmpty(keyWords)) {
            return;
        }

        Map<Integer, Integer> scores = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        // Example: keywords with ids 3 (frequency 2) and 7 (frequency 5) give the id string "3,7"
        // and scores {3=2, 7=5}; a repeated id appears twice in the string and keeps its last
        // frequency.
        for (KeywordAccessory.KeyWord keyWord : keyWords) {
            if (builder.length() > 0) {
                builder.append(",");
            }

            builder.append(keyWord.getWordId());
            scores.put(keyWord.getWordId(), keyWord.getFrequency());
        }

        // The loading dialog is dismissed on both success and failure; after a failure the panel
        // gets no word list.
        getDialogManager().show(getActivity(), null);
        WordApi.getInstance(course).fetchWords(builder.toString(), 1)
                .subscribe(new ApiObserverNew<BaseRsp<List<Word>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        KeywordsFragment.this.getDialogManager().dismiss();
                    }

                    @Override
                    public void onSuccess(BaseRsp<List<Word>> baseRsp) {
                        KeywordsFragment.this.getDialogManager().dismiss();
                        // The scores map goes to the adapter, which reads it each time a row
                        // binds.
                        showWords(course, baseRsp.getData(), scores);
                    }
                });
    }
}
