/*
 * Registers the question and exercise routes, most of them templates whose placeholders become
 * capture groups, so several entries can match one path. Numeric-only placeholders such as
 * {exerciseId:\\d+} keep id routes from also matching sibling "create" paths. Course-fixed
 * placeholders such as {tiCourse:shenlun} narrow a generic template to one course while still
 * putting tiCourse into the parameter map. routeList rebuilds the list, compiling every regex, on
 * each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.exercise.objective.browsersolution.routers.FavoriteSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.KeyPointSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.NoteSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.PaperSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.QuickAskSolutionRouter;
import com.vallenix.android.exercise.objective.browsersolution.routers.SearchSolutionRouter;
import com.vallenix.android.exercise.objective.solution.ExerciseSolutionRouter;
import com.vallenix.android.exercise.sujective.router.HistoryPaperReadOnlyRouter;
import com.vallenix.android.exercise.sujective.router.ManualSubjectiveExerciseRouter;
import com.vallenix.android.exercise.sujective.router.ShenlunSearchPaperExerciseRouter;
import com.vallenix.android.exercise.sujective.router.ShenlunSearchQuestionExerciseRouter;
import com.vallenix.android.exercise.sujective.router.SubjectiveExerciseRouter;
import com.vallenix.android.exercise.sujective.router.SubjectiveSolutionRouter;
import com.vallenix.android.gwy.question.book.BookSolutionActivity;
import com.vallenix.android.gwy.question.book.BookVideoActivity;
import com.vallenix.android.gwy.question.exercise.ketang.KeTangQuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.recite.ReciteExerciseActivity;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.gwy.question.exercise.report.primemanual.PrimeManualReportActivity;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;
import com.vallenix.android.gwy.question.exercise.solution.note.EditNoteActivity;
import com.vallenix.android.gwy.question.practice.FavoritePracticeActivity;
import com.vallenix.android.gwy.question.practice.WrongPracticeActivity;
import com.vallenix.android.gwy.question.scan.SubmitExerciseActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.SolutionActivity;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise.ExerciseActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_gwy_question implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routeMetas = new ArrayList<>();
        routeMetas.add(new RouteMeta("/{tiCourse}/question/book_solution", Integer.MAX_VALUE, BookSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/book/{tiCourse}", Integer.MAX_VALUE, BookVideoActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/question/wrong/practice", Integer.MAX_VALUE, WrongPracticeActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/question/favorite/practice", Integer.MAX_VALUE, FavoritePracticeActivity.class, RouteMeta.Type.ACTIVITY));
        // Here exerciseId takes the default [a-zA-Z0-9_-]+ class rather than \\d+, so non-numeric
        // ids also reach the answer card.
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/answercard", Integer.MAX_VALUE, SubmitExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // For example, "/ketang/abc/exercise/42" yields tiCourse=abc and exerciseId=42, while
        // "/ketang/abc/exercise/x1" fails because \\d+ rejects the letter.
        routeMetas.add(new RouteMeta("/ketang/{tiCourse}/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, KeTangQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        // "/shenlun/exercise/5/report" also matches the generic report template below with
        // tiCourse=shenlun, and "/shenlun/report" matches "/{tiCourse}/report". These two entries
        // carry priority 2 against that template's Integer.MAX_VALUE, and they point to
        // ShenlunReportActivity instead of ReportActivity.
        routeMetas.add(new RouteMeta("/shenlun/exercise/{exerciseId}/report", 2, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/shenlun/report", 2, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/report", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/report", Integer.MAX_VALUE, ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/prime_manual/report", Integer.MAX_VALUE, PrimeManualReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/note/edit/{questionId}", 1, EditNoteActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/legacy/{tiCourse}/exercise/{exerciseId}/solution", Integer.MAX_VALUE, ExerciseSolutionActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/recite/{exerciseId:\\d+}", Integer.MAX_VALUE, ReciteExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // "create" fails \\d+, so this path is not caught by the recite id route above. The same
        // split repeats for the question routes and the single-question-time-limit routes.
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/recite/create", Integer.MAX_VALUE, ReciteExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // This also matches "/shenlun/exercise/12", which the shenlun-only entry further down
        // registers with priority 1 and a different target.
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/create", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}/open", Integer.MAX_VALUE, QuestionActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/normal/singleQuestionTimeLimit/{exerciseId:\\d+}", Integer.MAX_VALUE, ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/normal/singleQuestionTimeLimit/create", Integer.MAX_VALUE, ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // The class is written fully qualified because the simple name ReportActivity already
        // refers to the imported exercise.report class. The math exercise entry below does the
        // same for ExerciseActivity.
        routeMetas.add(new RouteMeta("/exercise/math/report/{exerciseId:\\d+}", Integer.MAX_VALUE, com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.ReportActivity.class, RouteMeta.Type.ACTIVITY));
        routeMetas.add(new RouteMeta("/exercise/math/solution/{exerciseId:\\d+}", Integer.MAX_VALUE, SolutionActivity.class, RouteMeta.Type.ACTIVITY));
        // \\d+ cannot match "report/7" or "solution/7", so the math report and solution paths
        // above never fall into this template.
        routeMetas.add(new RouteMeta("/exercise/math/{exerciseId:\\d+}", Integer.MAX_VALUE, com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        // {tiCourse:shenlun} becomes the group "(shenlun)", so only that word matches, yet
        // parseParams still returns tiCourse=shenlun, which a literal segment would not.
        routeMetas.add(new RouteMeta("/{tiCourse:shenlun}/search/question/{searchQuestionId:\\d+}", Integer.MAX_VALUE, ShenlunSearchQuestionExerciseRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse:shenlun}/search/paper/{searchPaperId:\\d+}", Integer.MAX_VALUE, ShenlunSearchPaperExerciseRouter.class, RouteMeta.Type.ROUTING));
        // Priority 100 is the only value in this list besides 1, 2 and Integer.MAX_VALUE.
        routeMetas.add(new RouteMeta("/{tiCourse}/prime_manual/exercise/image/{exerciseId}", 100, ManualSubjectiveExerciseRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/capture/answer/image", Integer.MAX_VALUE, com.vallenix.android.exercise.sujective.input.AnswerImageCaptureActivity.class, RouteMeta.Type.ACTIVITY));
        // The answer boxes' camera: the camera input screen, which reads the photo's text.
        routeMetas.add(new RouteMeta("/{tiCourse}/ocr/{questionId}", Integer.MAX_VALUE, com.vallenix.android.module.kaoyan.english.scan.EnglishScanActivity.class, RouteMeta.Type.ACTIVITY));
        // This entry and the next three share SubjectiveExerciseRouter at priority 1. The inner
        // route's tiCourse is unrestricted, while the others accept only shenlun.
        routeMetas.add(new RouteMeta("/{tiCourse:shenlun}/exercise/{exerciseId:\\d+}", 1, SubjectiveExerciseRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/inner/{tiCourse}/prime_manual/exercise/{exerciseId:\\d+}", 1, SubjectiveExerciseRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse:shenlun}/exercise", 1, SubjectiveExerciseRouter.class, RouteMeta.Type.ROUTING));
        // This path is also matched by the generic "/{tiCourse}/exercise/create" entry above,
        // which has priority Integer.MAX_VALUE.
        routeMetas.add(new RouteMeta("/{tiCourse:shenlun}/exercise/create", 1, SubjectiveExerciseRouter.class, RouteMeta.Type.ROUTING));
        // This becomes "/(shenlun|zhyynl)/analysis". The group's parentheses keep the alternation
        // inside the segment, whereas a bare "shenlun|zhyynl" would split the whole pattern in two
        // at the bar.
        routeMetas.add(new RouteMeta("/{tiCourse:shenlun|zhyynl}/analysis", 1, SubjectiveSolutionRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse}/prime_manual/analysis", 1, SubjectiveSolutionRouter.class, RouteMeta.Type.ROUTING));
        // This path is matched by equality only, so its parameters come from the query alone.
        // HistoryPaperReadOnlyRouter serves both this literal and the paperId template that
        // follows.
        routeMetas.add(new RouteMeta("/shenlun/solution", 1, HistoryPaperReadOnlyRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/shenlun/history/paper/{paperId}", 1, HistoryPaperReadOnlyRouter.class, RouteMeta.Type.ROUTING));
        // exerciseId is unrestricted here, unlike in the numeric-only question routes. The
        // "/legacy/..." form above has an extra leading segment, so the two never match the same
        // path.
        routeMetas.add(new RouteMeta("/{tiCourse}/exercise/{exerciseId}/solution", Integer.MAX_VALUE, ExerciseSolutionRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/quickAsk/solution/{askId}", Integer.MAX_VALUE, QuickAskSolutionRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse}/keypoint/{keypointId}/solution", Integer.MAX_VALUE, KeyPointSolutionRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse}/note/solution", Integer.MAX_VALUE, NoteSolutionRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse}/question/favorite/solution", Integer.MAX_VALUE, FavoriteSolutionRouter.class, RouteMeta.Type.ROUTING));
        // For example, "/xyz/paper/31/solution" makes parseParams return tiCourse=xyz and
        // paperId=31, plus any query pairs.
        routeMetas.add(new RouteMeta("/{tiCourse}/paper/{paperId}/solution", Integer.MAX_VALUE, PaperSolutionRouter.class, RouteMeta.Type.ROUTING));
        routeMetas.add(new RouteMeta("/{tiCourse}/search/solution", Integer.MAX_VALUE, SearchSolutionRouter.class, RouteMeta.Type.ROUTING));
        return routeMetas;
    }
}
