/*
 * Loads a stage's challenge result and shows it as one RecyclerView list. onCreate requests the
 * result for the route's book and stage. bindResult stores it and builds the rows: a header, a
 * title, then either an empty placeholder or the wrong words. Placeholder rows reuse
 * ChallengeResult.WrongWord objects with only localViewType set, and the adapter picks each row's
 * layout and binding by that type. The stored result also fills the header texts and decides the
 * bottom button, whose label and target both come from hasNextGroup.
 */
package com.vallenix.android.module.kaoyan.reciteword.report.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordReportChallengeActivityBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordReportEmptyViewBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordReportHeaderViewBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordReportTitleViewBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordReportWrongWordItemBinding;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DurationFormatter;
import unnamed.MainScheduler;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.RxSchedulers;
import unnamed.ViewUtilsKt;

/**
 * The result of a stage's challenge: the sign days and the words and time learned at the top, then
 * the words answered wrongly, each of which can go into the new-word book. The bottom button goes
 * on to the next group while the book has one, else back to the home.
 */
@Route("/{tiCourse}/reciteword/report/{bookId}/{stageId}")
public class ChallengeReportActivity extends BaseActivity {

    /**
     * Filled from the route path and sent with the result request and the navigation calls.
     */
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int bookId;
    @PathVariable
    public int stageId;

    @ViewBinding
    public KaoyanRecitewordReportChallengeActivityBinding binding;

    /**
     * Null until the request delivers a value; the header binding and the next button read it.
     */
    public ChallengeResult result;
    /**
     * One adapter for the activity's lifetime; bindResult replaces its rows in place.
     */
    public final RowAdapter adapter = new RowAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The button can be tapped before the result arrives; onNextClick then does nothing.
        binding.nextBtn.setOnClickListener(v -> onNextClick());
        getDialogManager().showProgress(this, null);
        ReciteApiFactory.create(tiCourse)
                .getChallengeResult(bookId, stageId)
                .subscribeOn(RxSchedulers.background())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseRspObserver<ChallengeResult>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onValue(@NonNull ChallengeResult value) {
                        bindResult(value);
                    }
                });
    }

    public final void bindResult(ChallengeResult result) {
        this.result = result;
        // With two wrong words the rows are header, title, word, word (4 rows). With a null or
        // empty list they are header, title, empty (3 rows).
        List<ChallengeResult.WrongWord> rows = new ArrayList<>();
        rows.add(row(ChallengeResult.WrongWord.VT_HEADER));
        rows.add(row(ChallengeResult.WrongWord.VT_TITLE));
        if (result.wrongWords == null || result.wrongWords.isEmpty()) {
            rows.add(row(ChallengeResult.WrongWord.VT_EMPTY));
        } else {
            rows.addAll(result.wrongWords);
        }
        // The whole list is replaced and redrawn because the header row reads the new result too.
        adapter.rows.clear();
        adapter.rows.addAll(rows);
        adapter.notifyDataSetChanged();
        binding.nextBtn.setText(hasNextGroup() ? "再背一组" : "返回首页");
    }

    public final boolean hasNextGroup() {
        // Both flags must hold; for example, canContinue true with nextStage 0 gives no next
        // group, so the button returns home.
        return result != null && result.canContinue && result.nextStage > 0;
    }

    public final void onNextClick() {
        // Guards taps that come before the result has loaded.
        if (result == null) {
            return;
        }
        if (hasNextGroup()) {
            ReciteNavigator.openRecitePlan(this, tiCourse, bookId, result.nextStage);
        } else {
            ReciteNavigator.openHome(tiCourse);
        }
        // The report closes whichever way the user goes.
        finish();
    }

    /**
     * Placeholder rows carry only their view type. onBindViewHolder never reads their word fields,
     * since it binds header data from result and leaves title and empty rows as inflated.
     */
    static ChallengeResult.WrongWord row(int viewType) {
        ChallengeResult.WrongWord row = new ChallengeResult.WrongWord();
        row.localViewType = viewType;
        return row;
    }

    public final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<ChallengeResult.WrongWord> rows = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // Rows from the server keep whatever localViewType they came with; any value other
            // than header, title or empty gets the word layout below.
            return rows.get(position).localViewType;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            if (viewType == ChallengeResult.WrongWord.VT_HEADER) {
                view = KaoyanRecitewordReportHeaderViewBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == ChallengeResult.WrongWord.VT_TITLE) {
                view = KaoyanRecitewordReportTitleViewBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == ChallengeResult.WrongWord.VT_EMPTY) {
                view = KaoyanRecitewordReportEmptyViewBinding.inflate(inflater, parent, false).getRoot();
            } else {
                view = KaoyanRecitewordReportWrongWordItemBinding.inflate(inflater, parent, false).getRoot();
            }
            // RecyclerView.ViewHolder is abstract, hence the empty subclass. Bindings are not
            // kept; onBindViewHolder binds them again from itemView each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChallengeResult.WrongWord row = rows.get(position);
            if (row.localViewType == ChallengeResult.WrongWord.VT_HEADER) {
                KaoyanRecitewordReportHeaderViewBinding header = KaoyanRecitewordReportHeaderViewBinding.bind(holder.itemView);
                // Units are added after the numbers; for example, signContinuCnt 5 shows 5天.
                header.consecutiveSign.setText(result.signContinuCnt + "天");
                header.cumulativeDuration.setText(result.signTotalCnt + "天");
                header.learnedWords.setText(result.learnedWordCount + "词");
                // DurationFormatter gives the study time's value and its unit separately, and they
                // are joined here.
                header.learningTime.setText(DurationFormatter.formatValue(result.studyTime, true)
                        + DurationFormatter.formatUnit(result.studyTime, true));
                // The star shows only when starCnt is above zero.
                header.star.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(result.starCnt > 0));
            } else if (row.localViewType == ChallengeResult.WrongWord.VT_ITEM) {
                KaoyanRecitewordReportWrongWordItemBinding item = KaoyanRecitewordReportWrongWordItemBinding.bind(holder.itemView);
                item.wordName.setText(row.word);
                // For example, wrongTimes 3 shows 错3次.
                item.grasp.setText("错" + row.wrongTimes + "次");
                CollectUtils.updateCollectIcon(item.collectIcon, row.collected);
                item.collectIcon.setOnClickListener(v -> {
                    // The icon turns at once; a refused request turns it back.
                    boolean collect = !row.collected;
                    // The new state is stored on the row, so a recycled view shows the right icon
                    // when it is bound again.
                    row.collected = collect;
                    CollectUtils.updateCollectIcon(item.collectIcon, collect);
                    // The undo lambda restores both the row's flag and the icon, so the row and
                    // the view agree again after a refusal.
                    CollectUtils.requestCollect(ChallengeReportActivity.this, tiCourse, row.id, 0, collect, () -> {
                        row.collected = !collect;
                        CollectUtils.updateCollectIcon(item.collectIcon, !collect);
                    });
                });
            }
        }
    }
}
