/*
 * Shows the materials of a match question as a vertical list inside this linear layout. setData or
 * setDataWithSolution clears the view, checks the question and answers, and shows an error text if
 * the check fails. Otherwise it builds a fresh RecyclerView and an adapter for the mode the
 * arguments pick. updateAnswer and updateSelected forward later changes to that adapter. The
 * listener is passed to the adapter when it is built, so setListener must be called before setting
 * data.
 */
package com.vallenix.android.question.common.view.match;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.accessory.kaoyan.MatchAccessory;
import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

import unnamed.DensityUtils2;
import unnamed.MatchClickListener;
import unnamed.MatchMaterialAdapter;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class MatchMaterialView extends FbLinearLayout {
    public MatchClickListener listener;
    public MatchMaterialAdapter adapter;

    public MatchMaterialView(Context context) {
        super(context);
    }

    public MatchMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchMaterialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Wraps a new list in a RelativeLayout and appends it to this view, so each call adds another
     * list below any existing children.
     */
    public final RecyclerView createRecyclerView(boolean hasSolution) {
        RelativeLayout layout = new RelativeLayout(getContext());
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                int count = adapter == null ? 0 : adapter.getItemCount();
                // The first item gets 17dp at the top and the last gets 45dp at the bottom only
                // when hasSolution is true; all other edges get 5dp. With 3 items, item 0 has 17dp
                // above it and item 2 has 45dp below it.
                outRect.top = hasSolution && position == 0
                        ? DensityUtils2.dp2px(17f)
                        : DensityUtils2.dp2px(5f);
                outRect.bottom = hasSolution && position == count - 1
                        ? DensityUtils2.dp2px(45f)
                        : DensityUtils2.dp2px(5f);
            }
        });
        // 阻止滑动到底部/顶部时的阴影效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Scrolling is left to the enclosing container, since the list does not take part in
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        ViewUtils.addMatchParent(layout, recyclerView);
        recyclerView.setPadding(
                DensityUtils2.dp2px(15f),
                0,
                DensityUtils2.dp2px(15f),
                0
        );
        ViewUtils.addMatchWrapContent(this, layout);

        return recyclerView;
    }

    /**
     * The question data must be non-empty and valid. Each of answer and solution may be empty, but
     * if present it must fit the material count and option count.
     */
    public final boolean isValidData(MatchAccessory accessory, MatchAnswer answer, MatchAnswer solution) {
        if (StringUtils.isEmptyObject(accessory) || !accessory.isValid()) {
            return false;
        }
        int requestedMaterialsCount = accessory.getMatchMaterialsCount();
        int requestedOptionsCount = accessory.getMatchCount();
        return !(!StringUtils.isEmptyObject(answer)
                && !answer.isDataValid(requestedMaterialsCount, requestedOptionsCount))
                && !(!StringUtils.isEmptyObject(solution)
                && !solution.isDataValid(requestedMaterialsCount, requestedOptionsCount));
    }

    public void updateAnswer(MatchAnswer matchAnswer) {
        if (adapter != null) {
            adapter.setAnswer(matchAnswer);
        }
    }

    public void updateSelected(Pair<Integer, Integer> selected) {
        if (adapter != null) {
            adapter.setSelection(selected);
        }

    }

    /**
     * Answer mode only, with no correct answer and no grading.
     */
    public void setData(@NonNull MatchAccessory accessory, @NonNull MatchAnswer answer) {
        setDataWithSolution(accessory, answer, null, false);
    }

    /**
     * 设置数据
     *
     * @param accessory    题目
     * @param answer       作答
     * @param correct      正确答案
     * @param shouldUseHit 是否为解析页面
     */
    public void setDataWithSolution(@NonNull MatchAccessory accessory,
                                    @NonNull MatchAnswer answer,
                                    MatchAnswer correct,
                                    boolean shouldUseHit) {
        // Clears the previous list or error text, so repeated calls replace the content instead of
        // stacking it.
        removeAllViews();

        if (!isValidData(accessory, answer, correct)) {
            showErrorView();
            return;
        }

        // The flag is true when there is no correct answer, so the extra top and bottom space
        // appears only in answer mode.
        RecyclerView recyclerView = createRecyclerView(StringUtils.isEmptyObject(correct));

        if (!StringUtils.isEmptyObject(correct)) {
            // With a correct answer, shouldUseHit picks SOLUTION, which shows the result of
            // judging the answer against it; otherwise CORRECT_ANSWER shows the correct answer
            // itself.
            if (shouldUseHit) {
                adapter = new MatchMaterialAdapter(
                        MatchAnswerType.SOLUTION,
                        listener,
                        accessory,
                        answer.judge(correct)
                );
            } else {
                adapter = new MatchMaterialAdapter(
                        MatchAnswerType.CORRECT_ANSWER,
                        listener,
                        accessory,
                        correct
                );
            }
        } else {
            // Without a correct answer the user's own answer is shown for editing.
            adapter = new MatchMaterialAdapter(
                    MatchAnswerType.ANSWER,
                    listener,
                    accessory,
                    answer
            );
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds a gray notice with 20dp side margins and a 15dp top margin; setDataWithSolution has
     * already cleared the view, so it is the only child.
     */
    public final void showErrorView() {
        int padding = DensityUtils2.dp2px(15f);
        int sidePadding = DensityUtils2.dp2px(20f);

        TextView errorView = new TextView(getContext());
        errorView.setText("匹配题数据异常");
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils2.sp2px(15f));
        errorView.setTextColor(getResources().getColor(R.color.fb_gray));
        ViewUtils.addWrapContent(this, errorView);
        ViewUtils.setMargins(errorView, sidePadding, padding, sidePadding, 0);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public MatchMaterialView setListener(MatchClickListener listener) {
        this.listener = listener;
        return this;
    }
}
