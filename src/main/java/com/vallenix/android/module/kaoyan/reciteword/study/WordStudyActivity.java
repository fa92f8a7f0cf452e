/*
 * Runs a study session for one book stage: the ViewModel loads the words, and the screen steps
 * through them one WordStudyFragment page at a time. Each page starts with know and don't-know
 * buttons; either one calls showAnswerButtons, as does markWord while the answer is hidden, which
 * reveals the word in the fragment and swaps in a next/finish button. goNextWord uploads a record
 * with the elapsed seconds for the current word, then either moves on or, after the last word,
 * opens the study report and closes. The ViewModel's status LiveData drives loading, leaving and
 * the jump to the report.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.data.AllWords;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.FragmentPageAdapter;
import unnamed.HintConfigHelper;
import unnamed.MultiOccupiedDialog;
import unnamed.ReciteNavigator;
import unnamed.ReciteStatTracker;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;
import unnamed.WindowUtils;
import unnamed.WordActionListener;

@Route({"/{tiCourse}/reciteword/study/detail/{bookId}/{stageId}"})
public class WordStudyActivity extends BaseActivity implements WordActionListener {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public int bookId;
    @PathVariable
    public int stageId;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;
    @BindView(R.id.know_btn)
    public RoundCornerButton knowBtn;
    @BindView(R.id.unknown_btn)
    public RoundCornerButton unknownBtn;
    @BindView(R.id.next_btn)
    public TextView nextBtn;

    public AllWords words;
    public WordStudyViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_reciteword_study_activity;
    }

    // Toggles the known mark of the word on the current page and passes successCallback to the
    // ViewModel. The event id depends on whether the answer is already shown, so nextBtn is read
    // before showAnswerButtons changes it; a hidden answer is then revealed with playWord true.
    @Override
    public void markWord(Callback<Boolean> successCallback) {
        int currentPosition = viewPager.getCurrentItem();
        WordWrapper wordWrapper = words.getAllWords().get(currentPosition);
        Word word = wordWrapper.getWordMetaVO();
        if (viewModel.isKnown(word.getId())) {
            viewModel.unmarkWordKnown(tiCourse, bookId, stageId, word.getId(), successCallback);
            ClickLogger.logEvent(70010124L);
        } else {
            viewModel.markWordKnown(tiCourse, bookId, stageId, word.getId(), successCallback);
            ClickLogger.logEvent(nextBtn.getVisibility() == View.VISIBLE ? 70010123L : 70010122L);
        }
        if (nextBtn.getVisibility() != View.VISIBLE) {
            showAnswerButtons(false, true);
        }
    }

    // Built through the ViewModel factory in onCreate; one action reloads the words for the same
    // book and stage, and the other closes the screen.
    public MultiOccupiedDialog createOccupiedDialog() {
        return new MultiOccupiedDialog(this, this, getDialogManager(),
                getString(R.string.reciteword_recite_multi_occupied_dialog_message),
                v -> viewModel.loadWords(tiCourse, bookId, stageId, false), v -> finish());
    }

    public final void goNextWord() {
        int currentPosition = viewPager.getCurrentItem();
        WordWrapper wordWrapper = words.getAllWords().get(currentPosition);
        Word word = wordWrapper.getWordMetaVO();
        // The record is uploaded before the page changes, so it belongs to the word just studied.
        viewModel.uploadRecord(tiCourse, bookId, stageId, word.getId(), viewModel.getElapsedSeconds());
        // A position at or past the last index ends the session: with 10 words, position 9 opens
        // the report and position 8 moves to 9.
        if (viewPager.getCurrentItem() >= words.getAllWords().size() - 1) {
            ReciteNavigator.openStudyReport(this, tiCourse, bookId, stageId);
            finish();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            refreshWordUi();
        }
    }

    public final void onWordsLoaded(AllWords allWords) {
        this.words = allWords;
        if (StringUtils.isNull(this.words)) {
            return;
        }
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return allWords == null | StringUtils.isEmpty(allWords.getAllWords()) ? 0 : allWords.getAllWords().size();
            }

            @Override
            public Fragment getItem(int position) {
                // Pages get only the course and position, not the word itself.
                return WordStudyFragment.newInstance(tiCourse, position);
            }

            @Nullable
            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshWordUi();
                WordStudyActivity.this.viewModel.startTiming();
                viewModel.resetAutoPlayMode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called directly because onPageSelected does not fire for the first page shown, which
        // would leave the title, buttons and timer unset.
        refreshWordUi();
        viewModel.startTiming();
    }

    public final void refreshWordUi() {
        if (StringUtils.isNull(this.words)) {
            return;
        }
        // The title counter comes from the ViewModel's toUnknownPosition and getRemainingCount,
        // not from raw pager positions, so its numbers can differ from the page index.
        int index = viewModel.toUnknownPosition(viewPager.getCurrentItem() + 1);
        titleBar.setTitle(String.format(Locale.getDefault(), "单词学习 (%d/%d)", index, viewModel.getRemainingCount()));
        WordWrapper wordWrapper = words.getAllWords().get(viewPager.getCurrentItem());
        Word word = wordWrapper.getWordMetaVO();

        CollectUtils.updateCollectIcon(titleBar.getRightImageView(), word.isHasCollected());
        titleBar.getRightImageView().setOnClickListener(v -> {
            CollectUtils.updateCollectionAtZero(titleBar.getRightImageView(), WordStudyActivity.this,
                    tiCourse, word, word.isHasCollected());
        });

        // Every page starts with the answer hidden, with both judgement buttons shown and the next
        // button gone; know passes true to showAnswerButtons, don't-know passes false, and neither
        // asks for playback.
        knowBtn.setVisibility(View.VISIBLE);
        knowBtn.setOnClickListener(v -> showAnswerButtons(true, false));

        unknownBtn.setVisibility(View.VISIBLE);
        unknownBtn.setOnClickListener(v -> showAnswerButtons(false, false));

        nextBtn.setVisibility(View.GONE);
    }

    public final void showAnswerButtons(boolean known, boolean playWord) {
        knowBtn.setVisibility(View.GONE);
        unknownBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.VISIBLE);
        // The label reads finish on the last page and next elsewhere, matching goNextWord, which
        // ends the session from the last page.
        nextBtn.setText(viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 ? "完成" : "下一个");
        nextBtn.setOnClickListener(v -> goNextWord());

        WordWrapper word = words.getAllWords().get(viewPager.getCurrentItem());
        // The fragment is looked up from the adapter at the current position, which relies on the
        // adapter having created it; the ViewModel then gets the known flag and playWord for its
        // auto-play mode.
        WordStudyFragment fragment =
                (WordStudyFragment) ((FragmentPageAdapter) viewPager.getAdapter()).getFragmentAt(viewPager.getCurrentItem());
        fragment.showWordDetail(word);
        viewModel.setAutoPlayMode(known, playWord);
    }

    @Override
    public void onBackPressed() {
        // handleExit returning true means it took over the back press; its callback closes the
        // screen only when passed false.
        if (HintConfigHelper.handleExit(this, getDialogManager(), complete -> {
            if (!complete) {
                finish();
            }
        })) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
        // Swiping is off, so the user cannot leave a word without the record upload in goNextWord.
        viewPager.setPagingEnabled(false);
        viewModel = new ViewModelProviderFactory(this, new WordStudyViewModel.ViewModelFactory(this::createOccupiedDialog))
                .get(WordStudyViewModel.class);
        viewModel.loadWords(tiCourse, bookId, stageId, false);
        // Status 1 binds the loaded words, 2 just closes, and -1 first closes every open dialog,
        // then opens the report for this stage and closes; every handled status dismisses the
        // loading dialog.
        viewModel.getStatusLiveData().observe(this, allWordsResult -> {
            switch (allWordsResult.getStatus()) {
                case 1:
                    getDialogManager().dismiss();
                    onWordsLoaded((AllWords) allWordsResult.getData());
                    break;
                case 2:
                    getDialogManager().dismiss();
                    finish();
                    break;
                case -1:
                    getDialogManager().dismiss();
                    beforeLeave();
                    ReciteNavigator.openStudyReport(this, tiCourse, bookId, stageId);
                    finish();
                    break;
                default:
                    break;
            }
        });
        ReciteStatTracker.trackReciteShow(String.valueOf(bookId));
    }

    /** Closes the dialogs this screen still shows before it hands over to the report. */
    private void beforeLeave() {
        // Loops over a copy because dismissing may change the dialogs list while it is being
        // walked.
        for (Dialog dialog : new ArrayList<>(getDialogManager().dialogs)) {
            getDialogManager().dismiss(dialog);
        }
    }
}
