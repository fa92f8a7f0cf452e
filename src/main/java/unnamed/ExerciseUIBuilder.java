/*
 * Collects a browsing screen's parts through chained setters, and build returns an
 * ExerciseEntryPoint that does the work only when invoked. It reads the fields at that time, takes
 * the activity from the navigator, chooses the question loader, and registers that loader as the
 * solution page when the activity is an ExerciseContainer. It then hands everything to
 * BrowserSolutionUI with a new AnswerSheet, TabHelper, ViewPagerHelper and FeatureFlags.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.browsersolution.BrowserSolutionUI;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.extra_service.quick_ask.QuestionQuickAskHelper;

/**
 * Puts together the page that browses an exercise's solutions (BrowserSolutionUI) in the screen
 * of its navigator; the screen's pages read the solutions through its question loader.
 */
public class ExerciseUIBuilder {

    public String tiCourse;
    public Exercise exercise;
    public IndexManager indexManager;
    public ExerciseNavigator navigator;
    public SolutionHeaderHelper headerHelper;
    public FooterHelper footerHelper;
    public SolutionActionHelper actionHelper;
    public AnswerSheet.Options answerSheetOptions;
    public QuestionQuickAskHelper quickAskHelper;
    /** The loader of the pages' solutions; by default one that reads them from the course's bank. */
    public QuestionLoader questionLoader;

    public static ExerciseUIBuilder builder() {
        return new ExerciseUIBuilder();
    }

    public ExerciseUIBuilder tiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
        return this;
    }

    /** Browsing solutions keeps the defaults of the solution params. */
    public ExerciseUIBuilder params(SolutionParams params) {
        // The argument is not stored; returning this only keeps the chain going.
        return this;
    }

    public ExerciseUIBuilder exercise(Exercise exercise) {
        this.exercise = exercise;
        return this;
    }

    public ExerciseUIBuilder indexManager(IndexManager indexManager) {
        this.indexManager = indexManager;
        return this;
    }

    public ExerciseUIBuilder navigator(ExerciseNavigator navigator) {
        this.navigator = navigator;
        return this;
    }

    public ExerciseUIBuilder headerHelper(SolutionHeaderHelper headerHelper) {
        this.headerHelper = headerHelper;
        return this;
    }

    public ExerciseUIBuilder footerHelper(FooterHelper footerHelper) {
        this.footerHelper = footerHelper;
        return this;
    }

    public ExerciseUIBuilder actionHelper(SolutionActionHelper actionHelper) {
        this.actionHelper = actionHelper;
        return this;
    }

    public ExerciseUIBuilder answerSheetOptions(AnswerSheet.Options answerSheetOptions) {
        this.answerSheetOptions = answerSheetOptions;
        return this;
    }

    public ExerciseUIBuilder quickAskHelper(QuestionQuickAskHelper quickAskHelper) {
        this.quickAskHelper = quickAskHelper;
        return this;
    }

    public ExerciseUIBuilder questionLoader(QuestionLoader questionLoader) {
        this.questionLoader = questionLoader;
        return this;
    }

    public ExerciseEntryPoint build() {
        // The fields are read when the entry point runs, not here, so the navigator must be set by
        // then, and setters called after build still take effect.
        return () -> {
            BaseActivity activity = navigator.activity;
            // A supplied loader wins; otherwise a new one is made for the course and activity each
            // time the entry point runs.
            QuestionLoader questionLoader = this.questionLoader != null ? this.questionLoader : new QuestionLoader(tiCourse, activity);
            // Other activities skip the registration, and only the UI and tabs use the loader.
            if (activity instanceof ExerciseContainer) {
                ((ExerciseContainer) activity).setSolutionPage(questionLoader);
            }
            // The one loader goes to the container, the UI and the TabHelper, so all of them read
            // the same solutions.
            return new BrowserSolutionUI(
                    exercise,
                    questionLoader,
                    new AnswerSheet(activity, answerSheetOptions),
                    indexManager,
                    new TabHelper(headerHelper, actionHelper, questionLoader),
                    new ViewPagerHelper(),
                    new FeatureFlags(),
                    quickAskHelper,
                    footerHelper,
                    activity);
        };
    }
}
