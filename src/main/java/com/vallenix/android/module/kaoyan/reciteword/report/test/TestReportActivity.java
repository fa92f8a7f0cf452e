/*
 * Shows the result of a word test for one course, book and test type, all taken from the route
 * path. onCreate builds the list, then loadData fetches the result on an IO thread, and bindResult
 * fills the list on the main thread and picks which buttons appear. Tapping a word opens the word
 * list screen for a result. onActivityResult then copies the collect flags back, matched by word
 * id, into the same entries and rebinds the list. requestReset sends a reset request and hands the
 * server's boolean to a callback. The activity's words list is the master copy, while WordAdapter
 * keeps its own copy that is refreshed through setWords.
 */
package com.vallenix.android.module.kaoyan.reciteword.report.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.MarkRenderer;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.ReciteStatTracker;
import unnamed.RestartListener;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewHelper;
import unnamed.WindowUtils;
import unnamed.WordAudioHelper;

@Route("/{tiCourse}/reciteword/test/report/{bookId}/{type}")
public class TestReportActivity extends BaseActivity {

    @PathVariable public String tiCourse;
    @PathVariable public int bookId;
    @PathVariable public int type;

    /**
     * Master list of result entries. bindResult grows it and onActivityResult patches it in place.
     * The adapter only holds a copy, so changes made here appear only after setWords.
     */
    public final List<TestWordResult.TestWord> words = new ArrayList<>();

    public WordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_reciteword_report_test_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because bindResult, reached later from the request callback,
        // calls setWords on the adapter that initViews creates.
        initViews();
        loadData();

        // Logs a fixed event id each time the screen is created.
        ClickLogger.log(70010153L);
    }

    public final void initViews() {
        // Makes the status bar transparent and switches it to light mode, so the layout can draw
        // behind it.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WordAdapter(this, tiCourse, bookId);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // The progress dialog opens before the request and is closed in both the failure and the
        // success callback.
        getDialogManager().showProgress(this, null);
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // the callbacks need because they touch views.
        ReciteApiFactory.create(tiCourse)
            .getTestResult(bookId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiObserverNew<BaseRsp<TestWordResult>>(this) {
                @Override
                public void onFailed(Throwable e) {
                    // After the base observer's own failure handling, only the progress dialog is
                    // closed. The screen stays open with an empty list.
                    super.onFailed(e);
                    TestReportActivity.this.getDialogManager().dismissProgress();
                }

                @Override
                public void onSuccess(BaseRsp<TestWordResult> rsp) {
                    TestReportActivity.this.getDialogManager().dismissProgress();
                    // When StringUtils.isNull judges the payload empty, an error toast is shown
                    // and the screen closes instead of binding.
                    if (StringUtils.isNull(rsp.getData())) {
                        ToastUtils.show("数据异常");
                        TestReportActivity.this.finish();
                    } else {
                        bindResult(rsp.getData());
                    }
                }
            });
    }

    public final void bindResult(TestWordResult result) {
        // Appends the entries to the master list, then hands the adapter a copy of it.
        words.addAll(result.getWords());
        adapter.setWords(words);

        ViewHelper viewHelper = new ViewHelper(findViewById(android.R.id.content));

        // canContinue true shows the rest and next buttons and hides restart; false shows only the
        // restart button.
        viewHelper.setVisible(R.id.rest_btn, result.isCanContinue());
        viewHelper.setVisible(R.id.next_btn, result.isCanContinue());
        viewHelper.setVisible(R.id.restart_btn, !result.isCanContinue());

        viewHelper.setOnClickListener(R.id.rest_btn, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens a new test for the same course, book and type, logs the choice, then finishes so
        // this report is not left behind it.
        viewHelper.setOnClickListener(R.id.next_btn, v -> {
            ReciteNavigator.toTest(this, tiCourse, bookId, type);
            ClickLogger.log(70010154L); // 再来一组
            ReciteStatTracker.trackTestFinishClick(String.valueOf(bookId), "再来一组");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens a cancelable confirmation dialog. Its listener receives this activity, and the
        // dialog uses the activity's dialog manager.
        viewHelper.setOnClickListener(R.id.restart_btn, v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setManager(dialogManager);
            builder.setMessage("所有单词测试已完成，选择重新测试将会为你重置学习数据");
            builder.setPositiveText("重新测试");
            builder.setNegativeText("取消");
            builder.setCancelable2(true);
            builder.setListener(new RestartListener(this));
            builder.build().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Logs a fixed event id, shows progress, and asks the server to reset this book and type. On
     * failure the callback receives false. On success it receives the response's Boolean data as
     * delivered, without any check on it.
     */
    public final void requestReset(Callback<Boolean> callback) {
        ClickLogger.log(70010156L);
        getDialogManager().showProgress(this, null);
        ReciteApiFactory.create(tiCourse)
                .resetTest(bookId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        TestReportActivity.this.getDialogManager().dismissProgress();
                        callback.accept(false);
                    }

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        TestReportActivity.this.getDialogManager().dismissProgress();
                        callback.accept(rsp.getData());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the adapter's own request code with RESULT_OK, and only when the master
        // list has entries to patch.
        if (requestCode == WordAdapter.WORD_CODE && resultCode == Activity.RESULT_OK && StringUtils.isNotEmpty(words)) {
            // The word list screen returns a serialized list of Word under the extra "words". The
            // cast is unchecked.
            List<Word> subsetWords = (List<Word>) data.getSerializableExtra("words");
            if (StringUtils.isEmpty(subsetWords)) {
                return;
            }
            // Matches every master entry to a returned word by id and stops at the first match.
            // For example, with master ids 5 and 7 and a returned list [7, collected], only entry
            // 7 gets its collected flag changed.
            for (TestWordResult.TestWord w : words) {
                for (Word word : subsetWords) {
                    if (w.getWord().getWordMetaVO().getId() != word.getId()) {
                        continue;
                    }
                    w.getWord().getWordMetaVO().setHasCollected(word.isHasCollected());
                    break;
                }
            }
            // Re-copies the patched master list into the adapter, which then redraws every row.
            adapter.setWords(words);
        }
    }

    @Override
    public void onBackPressed() {
        // The analytics event is sent after the base class has already handled the back press.
        super.onBackPressed();
        ReciteStatTracker.trackTestFinishClick(String.valueOf(bookId), "返回");
    }

    /**
     * Adapter over its own copy of the result entries. Every row uses one view type and one holder
     * class.
     */
    public static final class WordAdapter extends RecyclerView.Adapter<WordViewHolder> {

        private final FbActivity activity;
        private final String tiCourse;
        private final int bookId;

        /**
         * Request code used when opening the word list. onActivityResult in the enclosing activity
         * compares against it.
         */
        private static final int WORD_CODE = 10010; // 单词列表

        private final List<TestWordResult.TestWord> words = new ArrayList<>();

        WordAdapter(FbActivity activity, String tiCourse, int bookId) {
            this.activity = activity;
            this.tiCourse = tiCourse;
            this.bookId = bookId;
        }

        /**
         * Replaces the contents with a copy of the given list and redraws all rows. The caller's
         * list is not kept.
         */
        public void setWords(List<TestWordResult.TestWord> words) {
            this.words.clear();
            this.words.addAll(words);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click callback rebuilds the Word list in adapter order, so the clicked position
            // points at the same word on the word list screen.
            return new WordViewHolder(parent, activity, tiCourse, position -> {
                List<Word> words = new ArrayList<>();
                for (TestWordResult.TestWord rsp : this.words) {
                    words.add(rsp.getWord().getWordMetaVO());
                }
                ReciteNavigator.toWordList(activity, tiCourse, words, position, bookId, -1, WORD_CODE);
            });
        }

        /**
         * For 3 rows, position 0 is top, 2 is bottom and 1 is middle. With a single row, position
         * 0 matches the first check, so it gets the top style and keeps its divider.
         */
        public final int getPositionType(int pos) {
            if (pos == 0) {
                return POSITION_TOP;
            } else if (pos == getItemCount() - 1) {
                return POSITION_BOTTOM;
            }
            return POSITION_MIDDLE;
        }

        @Override
        public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
            holder.bind(this.words.get(position), position, getPositionType(position));
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }

    /**
     * Row positions drive the background shape, the padding and whether the divider shows.
     */
    private static final int POSITION_TOP = 0;
    private static final int POSITION_BOTTOM = 1;
    private static final int POSITION_MIDDLE = 2;

    /**
     * Lint limits the parameters annotated with PositionType to these three values. Source
     * retention means the check has no runtime effect.
     */
    @IntDef({POSITION_TOP, POSITION_MIDDLE, POSITION_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    private @interface PositionType {
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {

        private final MarkRenderer collectListener;

        private final String tiCourse;

        private final Callback<Integer> clickCallback;

        public WordViewHolder(@NonNull ViewGroup parent,
                       MarkRenderer collectListener,
                       String tiCourse,
                       Callback<Integer> clickCallback) {
            // The item is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches rows itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.kaoyan_reciteword_test_report_word_item, parent, false));
            this.collectListener = collectListener;
            this.tiCourse = tiCourse;
            this.clickCallback = clickCallback;
        }

        /**
         * Fills one row and rebinds all of its click listeners, since holders are reused for
         * different entries.
         */
        public void bind(TestWordResult.TestWord rsp, int position, @PositionType int positionType) {
            setItemBackground(positionType);
            Word word = rsp.getWord().getWordMetaVO();
            // Builds the explanation with one paraphrase per line, each written as getEnSex
            // directly followed by getParaphrase. For example, two paraphrases become
            // "A1B1\nA2B2".
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotEmpty(word.getParaphrases())) {
                for (Word.WordParaphrases paraphrases : word.getParaphrases()) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(paraphrases.getEnSex());
                    sb.append(paraphrases.getParaphrase());
                }
            }

            ImageView wordCollect = itemView.findViewById(R.id.word_collect);
            ImageView wordAudio = itemView.findViewById(R.id.word_audio);
            // The icon reflects the collect flag held in the entry's Word, the flag that
            // onActivityResult updates.
            CollectUtils.updateCollectIcon(wordCollect, word.isHasCollected());
            ViewHelper viewHelper = new ViewHelper(itemView);
            viewHelper.setText(R.id.word_name, word.getWord());
            viewHelper.setText(R.id.word_explain, sb);
            // The divider is hidden only on the bottom row.
            viewHelper.setVisible(R.id.divider_line, positionType != POSITION_BOTTOM);
            // The grasp view is shown only for entries that were not answered right.
            viewHelper.setVisible(R.id.grasp, !rsp.isRight());
            viewHelper.setOnClickListener(R.id.word_audio, v -> {
                WordAudioHelper.play(wordAudio,
                        R.drawable.kaoyan_wordbase_audio_anim,
                        R.drawable.kaoyan_wordbase_ic_word_audio2,
                        word.getAudioUrl()
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Passes the word and its current collect flag to CollectUtils together with this
            // row's icon, so the icon can be updated.
            viewHelper.setOnClickListener(R.id.word_collect, v -> {
                CollectUtils.updateCollectionAtZero(wordCollect, collectListener, tiCourse,
                        word, word.isHasCollected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The name and the explanation both open the word list at the position captured during
            // bind. setWords redraws every row, so that position stays current.
            viewHelper.setOnClickListener(R.id.word_name, v -> {
                clickCallback.accept(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // 单词/意思跳到单词
            viewHelper.setOnClickListener(R.id.word_explain, v -> {
                clickCallback.accept(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Top rows get a rounded-top background with 15 dp top padding, and bottom rows get a
         * rounded-bottom background with bottom padding. Every other value resets the padding to
         * zero. That reset matters because a recycled holder that was once the top or bottom row
         * would otherwise keep its old padding.
         */
        public final void setItemBackground(int positionType) {
            int bgResId;
            int padding = DensityUtils.dp2px(15);
            switch (positionType) {
                case POSITION_TOP:
                    bgResId = R.drawable.kaoyan_reciteword_report_word_item_round_top;
                    itemView.setPadding(0, padding, 0 ,0);
                    break;
                case POSITION_BOTTOM:
                    bgResId = R.drawable.kaoyan_reciteword_report_word_item_round_bottom;
                    itemView.setPadding(0, 0, 0, padding);
                    break;
                case POSITION_MIDDLE:
                default:
                    bgResId = R.drawable.kaoyan_reciteword_report_word_item_no_round;
                    itemView.setPadding(0, 0, 0, 0);

            }
            itemView.setBackgroundResource(bgResId);
        }
    }
}
