/*
 * Collects the exercise, solutions, answers and report through a builder, and on create turns them
 * into a solution pager page. It preloads the question loader's data source with the given
 * solutions, each question's user answer and each analysis from the report. It also swaps in a
 * loader that replays the preloaded list, so the pages' requests are served from it. When the
 * sheet has no question ids, they are filled from the solutions. Everything then goes to
 * ExerciseUIBuilder with a solution index manager, header, footer and action helpers.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.solution.ExerciseSolutionIndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The entry point of a subjective exercise's solutions (the shenlun analysis, a history paper, a
 * quick ask): built from the loaded exercise, its solutions, the user's answers with the report's
 * analyses, and its mode. Its page is the read-only solution pager of the container
 * (BrowserSolutionUI, as ExerciseUIBuilder puts it together), whose pages read what was loaded here
 * instead of asking the server again.
 */
public class SolutionComponent implements ExerciseEntryPoint {
    public final DialogModule dialogModule;
    public final Exercise exercise;
    public final SolutionMode mode;
    public final SolutionParams solutionParams;
    public final String tiCourse;
    public final UniSolutionsProvider solutions;
    public final AnswerProvider answerProvider;
    public final List<PageAreaInfo> pageAreas;

    /**
     * Copies the builder's fields as they are, without checks. create needs dialogModule,
     * exercise, solutionParams, solutions and answerProvider to be set.
     */
    public SolutionComponent(Builder builder) {
        this.dialogModule = builder.dialogModule;
        this.exercise = builder.exercise;
        this.mode = builder.mode;
        this.solutionParams = builder.solutionParams;
        this.tiCourse = builder.tiCourse;
        this.solutions = builder.solutions;
        this.answerProvider = builder.answerProvider;
        this.pageAreas = builder.pageAreas;
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    @Override
    public ExercisePage create() {
        // The activity from the dialog module hosts the loader, navigator, footer and action
        // helpers.
        BaseActivity activity = dialogModule.provideActivity();
        QuestionLoader questionLoader = new QuestionLoader(tiCourse, activity);
        List<Solution> loaded = new ArrayList<>();
        List<Long> solutionIds = new ArrayList<>();
        // A null solutions list leaves both lists empty, and the loader then returns no solutions.
        if (solutions.uniSolutions.solutions != null) {
            for (com.vallenix.android.business.question.data.Solution solution : solutions.uniSolutions.solutions) {
                // Converts each business solution to the common data type the pages use, and
                // records its id in the same order.
                loaded.add(Solution.from(solution));
                solutionIds.add(solution.getId());
            }
        }
        // The loader ignores the ids it is asked for and hands back the whole preloaded list every
        // time.
        questionLoader.dataSource.setLoader(ids -> ApiObservables.just(loaded));
        // An exercise made from a paper's id alone takes its questions from the paper's solutions.
        if (exercise.getSheet().getQuestionIds() == null) {
            // For example, solutions with ids 7, 3 and 9 give the sheet the question ids [7, 3,
            // 9], in the solutions' order.
            exercise.getSheet().setQuestionIds(solutionIds.stream().mapToLong(Long::longValue).toArray());
        }
        // Seeds each sheet question's user answer. setUserAnswer drops nulls, so a question the
        // provider has no answer for stays unanswered.
        for (long questionId : exercise.getSheet().getQuestionIds()) {
            questionLoader.dataSource.setUserAnswer(answerProvider.getUserAnswer(questionId));
        }
        // Indexes the report's analyses by question and stores each one against its question id.
        for (QuestionAnalysis analysis : new ExerciseAnalysisIndex(answerProvider.getReport()).analysesByQuestion.values()) {
            questionLoader.dataSource.setAnalysis(analysis);
        }
        // The index manager gets the solution params' only-wrong flag and start index.
        return ExerciseUIBuilder.builder()
                .tiCourse(tiCourse)
                .params(solutionParams)
                .exercise(exercise)
                .indexManager(new ExerciseSolutionIndexManager(tiCourse, exercise.getId(), solutionParams.onlyError, solutionParams.index))
                .navigator(new ExerciseNavigator(activity))
                .questionLoader(questionLoader)
                .headerHelper(new SolutionHeaderHelper(tiCourse, exercise).withSubject(SubjectUtils.getSubjectId(tiCourse)))
                .footerHelper(new ExerciseFooterHelper(activity))
                .actionHelper(new SolutionActionHelper(tiCourse, exercise, activity))
                .answerSheetOptions(new AnswerSheet.Options())
                .build()
                .create();
    }

    public static class Builder {
        public DialogModule dialogModule;
        public Exercise exercise;
        public SolutionMode mode;
        public SolutionParams solutionParams;
        public String tiCourse;
        public UniSolutionsProvider solutions;
        public AnswerProvider answerProvider;
        public List<PageAreaInfo> pageAreas;

        public Builder dialogModule(DialogModule dialogModule) {
            this.dialogModule = dialogModule;
            return this;
        }

        public Builder exercise(Exercise exercise) {
            this.exercise = exercise;
            return this;
        }

        public Builder mode(SolutionMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder solutionParams(SolutionParams solutionParams) {
            this.solutionParams = solutionParams;
            return this;
        }

        public Builder tiCourse(String tiCourse) {
            this.tiCourse = tiCourse;
            return this;
        }

        public Builder solutions(UniSolutionsProvider solutions) {
            this.solutions = solutions;
            return this;
        }

        public Builder answerProvider(AnswerProvider answerProvider) {
            this.answerProvider = answerProvider;
            return this;
        }

        public Builder pageAreas(List<PageAreaInfo> pageAreas) {
            this.pageAreas = pageAreas;
            return this;
        }

        public SolutionComponent build() {
            return new SolutionComponent(this);
        }
    }
}
