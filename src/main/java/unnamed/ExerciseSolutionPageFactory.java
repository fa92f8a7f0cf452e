/*
 * Builds the pager data for a solution view from three index functions over questionIds: a page
 * title, the position of that question within sourceIds, and an index-view mode from the recorded
 * score. Each function treats an index at or past the end of questionIds as lying beyond the
 * questions. The page count handed over is the size of sourceIds, not of questionIds.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.question.common.view.QuestionIndexView;

import java.util.List;
import java.util.Objects;

public class ExerciseSolutionPageFactory {
    public final Exercise exercise;
    public final List<Long> questionIds;
    public final List<Long> sourceIds;
    public final SolutionRepo solutionRepository;
    public final AnswerProvider answerRepository;
    public final QuestionIndexView indexView;

    public ExerciseSolutionPageFactory(Exercise exercise, List<Long> questionIds, List<Long> sourceIds, SolutionRepo solutionRepository, AnswerProvider answerRepository, QuestionIndexView indexView) {
        this.exercise = exercise;
        this.questionIds = questionIds;
        this.sourceIds = sourceIds;
        this.solutionRepository = solutionRepository;
        this.answerRepository = answerRepository;
        this.indexView = indexView;
    }

    public PagerExerciseSolutionView.PageIndexSynchronizer buildPagerData() {
        return new PagerExerciseSolutionView.PageIndexSynchronizer(indexView, sourceIds.size(),
                (i) -> {
                    if (i >= questionIds.size()) {
                        return null;
                    }
                    //有试卷名称时返回试卷名称
                    if (exercise.getSheet() != null && StringUtils.isNotEmpty(exercise.getSheet().getName())) {
                        return exercise.getSheet().getName();
                    }
                    // With no sheet name, the title is the source text of the solution held for
                    // that question id; a null solution value gives an empty title.
                    Long sourceId = questionIds.get(i);
                    Solution solution = solutionRepository.getSolution(sourceId).getValue();
                    return solution == null ? "" : solution.getSource();
                },
                (i) -> {
                    // Indexes past the list map to questionIds.size(), one past its last index.
                    if (i >= questionIds.size()) {
                        return questionIds.size();
                    }

                    // Equal sizes mean the lists line up one to one, so i is kept. Otherwise the
                    // first index in sourceIds with the same id is used: question id 7 stored at
                    // sourceIds index 3 gives 3. An id that is not found falls back to i.
                    if (sourceIds.size() == questionIds.size()) {
                        return i;
                    }
                    for (int index = 0; index < sourceIds.size(); index++) {
                        if (Objects.equals(questionIds.get(i), sourceIds.get(index))) {
                            return index;
                        }
                    }
                    return i;
                },
                (i) -> {
                    if (i >= questionIds.size()) {
                        return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
                    }
                    // The score code picks the mark: right gives SOLUTION_RIGHT, wrong or partial
                    // gives SOLUTION_WRONG, and any other code counts as unanswered.
                    final int questionType = answerRepository.getScore(questionIds.get(i));
                    if (QuestionTypeChecker.isRight(questionType)) {
                        return QuestionIndexView.Mode.SOLUTION_RIGHT;
                    } else if (QuestionTypeChecker.isWrong(questionType)
                            || QuestionTypeChecker.isPartial(questionType)) {
                        return QuestionIndexView.Mode.SOLUTION_WRONG;
                    } else {
                        return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
                    }
                });
    }
}
