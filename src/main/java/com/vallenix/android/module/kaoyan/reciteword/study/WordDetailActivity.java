/*
 * Shows a swipeable run of word detail pages, one WordDetailFragment per word, with a title
 * counter, a collect toggle and a next/finish button. onCreate uses the routed words list when it
 * has entries; otherwise loadWords fetches the words named by wordIds for bookId and passes them
 * to setupPager. setupPager builds the pager, and refreshWordPage rewires the title bar and button
 * each time a page is selected. On finish, a non-empty routed words list is handed back to the
 * caller as the result.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityCallback;
import unnamed.FragmentPageAdapter;
import unnamed.ReciteApiFactory;
import unnamed.ReciteLogger;
import unnamed.StringUtils;

@Route({"/{tiCourse}/reciteword/word/detail"})
public class WordDetailActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public int bookId;
    @RequestParam
    public int stageId;
    @RequestParam
    public List<Word> words;
    @RequestParam
    public String wordIds;
    @RequestParam
    public int index;

    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_reciteword_word_detail_activity;
    }

    // Shows the loading dialog before the request and dismisses it on both outcomes; a failed
    // request closes the screen, and the fetched list goes to setupPager without being stored in
    // words.
    public final void loadWords() {
        getDialogManager().show(WordDetailActivity.this, null);
        ReciteApiFactory.getApi(tiCourse).batchSearchWords(bookId, wordIds).subscribe(new ApiObserverNew<BaseRsp<List<Word>>>() {
            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
                getDialogManager().dismiss();
                finish();
            }

            @Override
            public void onSuccess(BaseRsp<List<Word>> listBaseRsp) {
                getDialogManager().dismiss();
                setupPager(listBaseRsp.getData());
            }
        });
    }

    @Override
    public void finish() {
        // Only a words list passed in by the router is returned, under the words extra; the cast
        // requires the list instance to be Serializable, and with no list no result is set.
        if (StringUtils.isNotEmpty(words)) {
            Intent data = new Intent();
            data.putExtra("words", (Serializable) words);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    public final void setupPager(List<Word> words) {
        // An empty list leaves the pager without an adapter, so nothing is shown.
        if (StringUtils.isEmpty(words)) {
            return;
        }
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return words.size();
            }

            @Override
            public Fragment getItem(int position) {
                return WordDetailFragment.newInstance(tiCourse, words.get(position), 0, bookId, stageId);
            }

            @Nullable
            @Override
            public Parcelable saveState() {
                // Returning null keeps the adapter from saving any page state.
                return null;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshWordPage(words, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Out-of-range indexes fall back to the first page: with 3 words, index 2 opens the third
        // page, while 3 or -1 open the first.
        int currentPage = index > 0 && index < words.size() ? index : 0;
        viewPager.setCurrentItem(currentPage);
        // Called directly because setCurrentItem reports no selection when the pager is already on
        // that page, as with page 0, so the title and buttons would otherwise stay unset.
        refreshWordPage(words, currentPage);
        ReciteLogger.logPageView(this, tiCourse, null);
        ReciteLogger.executeOnce(new ActivityCallback(this), this, 0);
    }

    public final void refreshWordPage(final List<Word> words, final int position) {
        TitleBar titleBar = findViewById(R.id.title_bar);
        // No counter is shown for a single word; for the second of five words the title reads Word
        // study (2/5).
        String title = words.size() < 2 ? "" : String.format(Locale.getDefault(), "单词学习 (%d/%d)", position + 1, words.size());
        titleBar.setTitle(title);

        Word word = words.get(position);
        CollectUtils.updateCollectIcon(titleBar.getRightImageView(), word.isHasCollected());
        // The listener captures this page's word and is replaced on each selection, so the icon
        // acts on the visible word.
        titleBar.getRightImageView().setOnClickListener(v -> {
            CollectUtils.updateCollectionAtZero(titleBar.getRightImageView(), WordDetailActivity.this, tiCourse, word, word.isHasCollected());
        });

        TextView nextBtn = findViewById(R.id.next_btn);
        // On the last page the button reads as finish and closes the screen; otherwise it moves
        // forward.
        nextBtn.setText(position == words.size() - 1 ? "完成" : "下一个");
        nextBtn.setOnClickListener(v -> {
            // Tapping on the last page goes through finish, which returns the words result.
            if (position < words.size() - 1) {
                viewPager.setCurrentItem(position + 1);
            } else {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StringUtils.isEmpty(words)) {
            loadWords();
        } else {
            setupPager(words);
        }
    }
}
