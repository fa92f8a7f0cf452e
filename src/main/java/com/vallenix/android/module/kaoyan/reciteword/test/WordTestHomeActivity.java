/*
 * Builds the word test home from three server calls. onCreate sets up the title bar and two lists,
 * and hands openTest and openWordList to both adapters as their card and word-list actions.
 * onResume reloads the review data and the book list every time the screen comes back. The title
 * bar's right text fetches the current test setting and shows a dialog, whose choice goes back to
 * the server through saveTestSetting. Each section's visibility follows what the server returned.
 */
package com.vallenix.android.module.kaoyan.reciteword.test;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordTestHomeActivityBinding;
import com.vallenix.android.module.kaoyan.reciteword.test.book.WordBook;
import com.vallenix.android.module.kaoyan.reciteword.test.review.ReviewData;
import com.vallenix.android.module.kaoyan.reciteword.test.setting.TestSetting;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.List;

import unnamed.MainScheduler;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.ReciteWordDialogs;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.WordBookAdapter;
import unnamed.WordBookAdapter2;

/**
 * The word test home: the review tests (today's and all learned words) and one test per word book.
 * A card opens the book's test, its word-list link the words that the test draws from; the title
 * bar's 设置 chooses what the tests ask from (example sentences or meanings).
 */
@Route({"/{tiCourse}/reciteword/test/home"})
public class WordTestHomeActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;

    @ViewBinding
    public KaoyanRecitewordTestHomeActivityBinding binding;
    // Both adapters are created once in onCreate and refilled by loadBooks and loadReview.
    public WordBookAdapter bookAdapter;
    public WordBookAdapter2 reviewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle("单词测试");
        binding.titleBar.setRightText("设置");
        binding.titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                openTestSetting();
            }
        });

        // The review list and the book list share the same two callbacks, so a review card opens
        // its test and word list by its own book id and test type, just as a book card does.
        reviewAdapter = new WordBookAdapter2(this::openTest, this::openWordList);
        binding.wordReviewTestContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.wordReviewTestContainer.setAdapter(reviewAdapter);

        bookAdapter = new WordBookAdapter(this::openTest, this::openWordList);
        binding.bookContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.bookContainer.setAdapter(bookAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress changes with every group tested, so both lists load again on return.
        loadReview();
        loadBooks();
    }

    public void openTest(WordBook book) {
        // Passes the book's id and test type to the navigator with the course.
        ReciteNavigator.toTest(this, tiCourse, book.getBookId(), book.getTestType());
    }

    public void openWordList(WordBook book) {
        ReciteNavigator.openTestWordList(this, tiCourse, book.getBookId(), book.getTestType());
    }

    public void openTestSetting() {
        ReciteApiFactory.getApi(tiCourse).getTestSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<TestSetting>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<TestSetting> rsp) {
                        // A reply with no setting data shows no dialog.
                        if (rsp.getData() == null) {
                            return;
                        }
                        // The dialog uses this activity's dialog manager and hands the chosen type
                        // to saveTestSetting.
                        ReciteWordDialogs.showTestSettingDialog(WordTestHomeActivity.this, getDialogManager(),
                                rsp.getData(), WordTestHomeActivity.this::saveTestSetting);
                    }
                });
    }

    public void saveTestSetting(int type) {
        // The empty onSuccess leaves the screen unchanged; openTestSetting fetches the setting
        // fresh each time 设置 is tapped.
        ReciteApiFactory.getApi(tiCourse).updateTestSetting(type)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                    }
                });
    }

    public void loadReview() {
        ReciteApiFactory.getApi(tiCourse).getTestReview()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<ReviewData>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ReviewData> rsp) {
                        ReviewData data = rsp.getData();
                        // The section shows if either list is non-null; for example, with today's
                        // words null and all recited words present it still shows. When it is
                        // hidden, the adapter keeps its old data.
                        boolean show = data != null && (data.getTodayWords() != null || data.getAllReciteWords() != null);
                        binding.wordReviewTestTitle.setVisibility(show ? View.VISIBLE : View.GONE);
                        binding.wordReviewTestTip.setVisibility(show ? View.VISIBLE : View.GONE);
                        binding.wordReviewTestContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                        if (show) {
                            reviewAdapter.setReviewData(data);
                        }
                    }
                });
    }

    public void loadBooks() {
        ReciteApiFactory.getApi(tiCourse).getTestBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<List<WordBook>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<WordBook>> rsp) {
                        List<WordBook> books = rsp.getData();
                        // When the books are judged empty, only the title is hidden; bookContainer
                        // stays visible and the adapter keeps what it had.
                        boolean empty = StringUtils.isEmpty(books);
                        binding.bookTestTitle.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (!empty) {
                            bookAdapter.setBooks(books);
                        }
                    }
                });
    }
}
