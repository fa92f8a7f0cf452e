/*
 * Turns a solution's sheet into the items of an answer-card grid, judging each question's status
 * and score from the user's answer and its analysis, and wires those items into a RecyclerView
 * grid. buildAnswerCard walks the sheet as one flat list or chapter by chapter. It can keep only
 * the answers isWrongAnswer flags. Each kept question goes through buildCardItemFor to
 * buildCardItem. setupAnswerGrid derives the column count from the view's measured width and feeds
 * it both to the adapter factory and to the grid's spans and offsets. The slide helpers animate a
 * panel in or out from the bottom edge.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;

import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.view.QuestionIndexView;

import java.util.ArrayList;
import java.util.List;

public class AnswerJudgeUtils {

    /**
     * Slides the view out toward the bottom over 250 ms; the listener is told when the slide
     * finishes.
     */
    public static void slideOutView(ViewGroup container, View view, TransitionListenerAdapter adapter) {
        Slide slide = new Slide();
        slide.setDuration(250L);
        slide.setSlideEdge(Gravity.BOTTOM);
        slide.addListener(adapter);
        // The transition must begin before the visibility change so that this change is the one it
        // animates.
        TransitionUtils.beginTransition(container, slide);
        view.setVisibility(View.GONE);
    }

    /**
     * Removes the fragment only once the slide-out has ended, using the alpha-out animation, so
     * the slide is not cut short.
     */
    public static void slideOutAndFade(final Fragment fragment, ViewGroup container, View view) {
        slideOutView(container, view, new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                FragmentResultUtils.removeFragment(fragment, R.anim.view_out_alpha);
            }
        });
    }

    /**
     * Kept items get a column as their position modulo columnCount, and their label comes from
     * their position in the whole sheet. When shouldFilterAnswer is true, only questions that
     * isAnswerPending does not skip are listed.
     */
    public static AnswerCardAdapter.Data buildAnswerCard(SolutionDataSource ds, int columnCount, boolean shouldFilterAnswer) {
        List<AnswerCardItem> list = new ArrayList<>();
        Sheet sheet = ds.getSheetContainer().sheet;
        // A sheet with no chapters, or only one chapter whose name is blank, is laid out as one
        // flat list without headers.
        if (StringUtils.isEmpty(sheet.chapters) || sheet.chapters.length == 1 && StringUtils.isBlank(sheet.chapters[0].name)) {
            int column = 0;
            for (int i = 0; i < sheet.getQuestionIds().length; i++) {
                long id = sheet.getQuestionIds()[i];
                if (!isAnswerPending(ds, id, shouldFilterAnswer)) {
                    // Column counts only kept items, so it differs from i once some are skipped.
                    // With 4 columns and question 2 filtered out, questions 0, 1, 3 and 4 get
                    // columns 0, 1, 2 and 3.
                    list.add(buildCardItemFor(ds, id, column % columnCount, i));
                    column++;
                }
            }
        } else {
            Chapter[] chapters = sheet.chapters;
            int index = 0;
            // Index sums the question counts of earlier chapters, so realIndex is a position
            // across the whole sheet. With chapters of 3 and 2 questions, the second chapter reads
            // ids 3 and 4, which must exist in this list.
            List<Long> ids = ds.getIds();
            for (Chapter chapter : chapters) {
                boolean setTitle = false;
                int column = 0;
                for (int j = 0; j < chapter.questionCount; j++) {
                    int realIndex = j + index;
                    long id = ids.get(realIndex);
                    if (!isAnswerPending(ds, id, shouldFilterAnswer)) {
                        if (!setTitle) {
                            // The header is added just before a chapter's first kept question, so
                            // a chapter whose questions are all filtered out gets no header at
                            // all.
                            list.add(new AnswerCardItem.ChapterItem(chapter, 0));
                            setTitle = true;
                        }
                        // The column counts kept items within the chapter, since each header starts a new row.
                        list.add(buildCardItemFor(ds, id, column % columnCount, realIndex));
                        column++;
                    }
                }
                index += chapter.questionCount;
            }
        }
        return new AnswerCardAdapter.Data(list);
    }

    /**
     * Returns true, meaning skip, only when filtering is on and isWrongAnswer is false. Unanswered
     * and right answers are therefore skipped, and only wrong ones stay.
     */
    public static boolean isAnswerPending(SolutionDataSource ds, long id, boolean shouldFilterAnswer) {
        if (!shouldFilterAnswer) {
            return false;
        }
        UserAnswer userAnswer = ds.getAnswer(id);
        QuestionIndexModes.resolveQuestionMode(ds.getQuestion(id),
                userAnswer == null ? null : userAnswer.getAnswer(), ds.getAnalysis(id));
        return !isWrongAnswer(ds.getQuestion(id),userAnswer,ds.getAnalysis(id));
    }

    public static AnswerCardItem.QuestionItem buildCardItemFor(SolutionDataSource ds, long id, int index, int realIndex) {
        UserAnswer userAnswer = ds.getAnswer(id);
        Question question = ds.getQuestion(id);
        Object analysis = ds.getAnalysis(id);
        return buildCardItem(id, index, realIndex, userAnswer, question, analysis);
    }

    /**
     * Label text is realIndex plus one. An answer that is missing or not done gives status 4 with
     * score 0 and not correct. A done answer of a special type that is correct keeps status 1 with
     * score 0.
     */
    public static AnswerCardItem.QuestionItem buildCardItem(long id, int index, int realIndex, UserAnswer userAnswer, Question question, Object analysis) {
        boolean correct;
        float score;
        // status: 1 normal, 2 partially correct, 3 scored by ratio, 4 not done
        int status = 1;
        String text = String.valueOf(realIndex + 1);
        if (userAnswer != null && userAnswer.isDone()) {
            correct = question.correctAnswer != null && userAnswer.answer.isCorrect(question.correctAnswer);
            // This branch is taken for every non-special type, and for special types only when the
            // answer is wrong.
            if (!QuestionTypeUtils2.isSpecialType(question.type) || !correct) {
                if (QuestionTypeUtils2.isExtendedType(question.type)||QuestionTypeUtils2.isSpecialType(question.type)||1042 == question.type) {
                    if (analysis instanceof QuestionAnalysis){
                        QuestionAnalysis questionAnalysis=(QuestionAnalysis)analysis;
                        // Score is the earned share of the preset score: 6 of 10 gives 0.6. A zero
                        // share, or a preset of 0 or less, becomes 0.001f. A non-QuestionAnalysis
                        // analysis stays at 0.
                        score=questionAnalysis.dPresetScore>0?
                                (float) (questionAnalysis.score/questionAnalysis.dPresetScore):0;
                        if (score==0){
                            score=0.001f;
                        }
                    }else {
                        score=0;
                    }
                    status = 3;
                } else if (QuestionTypeUtils2.isMultipleChoiceType(question.type)) {
                    // When partial results are enabled in the resources and the judge returns 0,
                    // the item is partial with score 0.5 and correct keeps its earlier value.
                    // Otherwise correct is set to whether the judge returned 1.
                    int compareResult = ChoiceUtils.judge((ChoiceAnswer) userAnswer.answer, (ChoiceAnswer) question.correctAnswer);
                    if (AppContext.getInstance().getResources().getBoolean(R.bool.question_config_show_partial_correct) && compareResult == 0) {
                        score=0.5F;
                        status = 2;
                    } else {
                        score=0;
                        correct = 1 == compareResult;
                    }
                } else {
                    score=0;
                }
            }else {
                score=0;
            }
        } else {
            score=0;
            correct = false;
            status = 4;
        }
        AnswerCardItem.QuestionItem questionItem = new AnswerCardItem.QuestionItem(id, index, text, correct, score, status);
        return questionItem;
    }

    /**
     * 是否是错题
     */
    public static boolean isWrongAnswer(Question question,UserAnswer userAnswer,Object analysis){
        // Unanswered or not-done questions are never counted as wrong. A done answer counts as
        // wrong whenever its resolved mode is anything other than SOLUTION_RIGHT.
        return userAnswer!=null&& userAnswer.isDone()
                &&QuestionIndexModes.resolveQuestionMode(question,userAnswer.getAnswer(), analysis) != QuestionIndexView.Mode.SOLUTION_RIGHT;
    }


    /**
     * Slides the view in from the bottom; excludeView and its children are left out of the slide.
     */
    public static void slideInView(ViewGroup container, View view, View excludeView) {
        Slide slide = new Slide();
        slide.setDuration(250L);
        slide.setSlideEdge(Gravity.BOTTOM);
        slide.excludeChildren(excludeView, true);
        TransitionUtils.beginTransition(container, slide);
        view.setVisibility(View.VISIBLE);
    }



    /**
     * Uses the measured width, so it needs to run after the RecyclerView has been measured. The
     * factory receives the column count, and the same count sets the grid's span count.
     */
    public static void setupAnswerGrid(RecyclerView rv, AnswerLookup<Integer, AnswerCardAdapter> adapterFactory) {
        Context context = rv.getContext();
        Resources resources = rv.getResources();
        int spacing = DensityUtils2.dpToPx(15F);
        PageGridConfig config = new PageGridConfig(rv.getMeasuredWidth(),
                resources.getDimensionPixelOffset(R.dimen.answer_card_item_width),
                DensityUtils2.dpToPx(20F), spacing, spacing);
        // If the config yields no column, the method returns before any adapter, layout manager or
        // decoration is set.
        if (config.columnCount == 0) {
            return;
        }
        AnswerCardAdapter adapter = adapterFactory.apply(config.columnCount);
        rv.setAdapter(adapter);
        GridLayoutManager glm = new GridLayoutManager(context, config.columnCount);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // chapter headers take the whole row
                return 20 == adapter.getItemViewType(position) ? glm.getSpanCount() : 1;
            }
        });
        rv.setLayoutManager(glm);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items of view type 20 get 20 dp of top space when first in the list and 40 dp
                // otherwise, plus a 15 dp left inset. Other items get 20 dp on top, and the last
                // item also gets 20 dp at the bottom.
                int position = parent.getChildAdapterPosition(view);
                if (20 == adapter.getItemViewType(position)) {
                    if (position == 0) {
                        outRect.top = DensityUtils2.dpToPx(20F);
                    } else {
                        outRect.top = DensityUtils2.dpToPx(40F);
                    }
                    outRect.left = DensityUtils2.dpToPx(15F);
                } else {
                    outRect.top = DensityUtils2.dpToPx(20F);
                    if (position == adapter.getItemCount() - 1) {
                        outRect.bottom = DensityUtils2.dpToPx(20F);
                    }
                    // The horizontal offsets come from the grid config, based on the item itself.
                    config.applyOffsets(outRect,adapter.getItem(position));
                }
            }
        });
    }


}
