/*
 * Opens ExerciseContainer for a quick-ask question and puts a serializable loader creator in the
 * intent. The loader builds a one-question exercise from the question JSON, or from a network
 * fetch by askId when no JSON is given. It then picks an objective or a subjective solution
 * component. requestData, run through getExercise, must finish before createExerciseEntryPoint,
 * because it is what sets the entry-point function. QuickAskAnswerProvider scores the single user
 * answer against a solution from a SolutionRepo, and SolutionMapProvider serves the subjective
 * solutions from the already fetched UniSolutions.
 */
package com.vallenix.android.exercise.objective.browsersolution.routers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.ExerciseLoaderCreator;
import com.vallenix.android.exercise.ExerciseLoaderImpl;
import com.vallenix.android.exercise.objective.browsersolution.BrowserIndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Collections;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiObservables;
import unnamed.AnswerLookup;
import unnamed.AnswerProvider;
import unnamed.Cache2;
import unnamed.CollectionUtils;
import unnamed.DialogModule;
import unnamed.ExerciseEntryPoint;
import unnamed.ExerciseIntentHelper;
import unnamed.ExerciseSolutionComponent;
import unnamed.ExerciseSolutionComponentSpec;
import unnamed.ExerciseUtils;
import unnamed.JsonUtils;
import unnamed.LoaderContext;
import unnamed.QuestionTypeChecker;
import unnamed.QuickAskApiProvider;
import unnamed.ResourceLoader2;
import unnamed.RouteCallback;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;
import unnamed.ExerciseRouter;
import unnamed.SolutionComponent;
import unnamed.SolutionLoader;
import unnamed.SolutionMode;
import unnamed.SolutionRepo;
import unnamed.UniSolutionsProvider;
import unnamed.UrlUtils;

/**
 * The {askId} segment of the path fills askId, and the quickAskQuestion request parameter fills
 * quickAskQuestionJson.
 */
@Route({"/quickAsk/solution/{askId}"})

public class QuickAskSolutionRouter implements ExerciseRouter {
    @PathVariable
    public long askId;

    // Optional question JSON; when it is non-null, requestData parses it and makes no network call
    // for the question.
    @RequestParam("quickAskQuestion")
    public String quickAskQuestionJson;

    // Retrofit interface used only in the subjective branch, to fetch the solutions of one
    // question under a course prefix.
    public interface SolutionApi {
        @GET("/android/{tiCourse}/solution/questions/{questionId}?format=ubb")
        ApiObservable<UniSolutions> fetchSolutions(
                @Path("tiCourse") String tiCourse,
                @Path("questionId") long questionId
        );
    }


    // Holds only the JSON string and the id, so it can travel in the intent. Each create() call
    // returns a fresh loader with the identity interceptor.
    public static class QuickAskExerciseLoaderCreator implements ExerciseLoaderCreator {

        public static final long serialVersionUID = 3413990958244512648L;

        public final String quickAskQuestionJson;
        public final long askId;


        public QuickAskExerciseLoaderCreator(String quickAskQuestionJson, long askId) {
            this.quickAskQuestionJson = quickAskQuestionJson;
            this.askId = askId;
        }


        @Override
        public ExerciseLoader create() {
            return new QuickAskExerciseLoader(quickAskQuestionJson, askId);
        }

    }

    // exerciseEntryPointFunction is null until requestData assigns it, so createExerciseEntryPoint
    // depends on getExercise having completed first.
    public static class QuickAskExerciseLoader implements ExerciseLoader {

        public static final long serialVersionUID = 865673262896954407L;

        public final long askId;
        public final String quickAskQuestionJson;
        /**
         * Applied to every entry point this loader builds; the two-argument constructor passes an
         * identity function.
         */
        public final AnswerLookup<ExerciseEntryPoint, ExerciseEntryPoint> entryPointInterceptor;
        public AnswerLookup<BaseActivity, ExerciseEntryPoint>  exerciseEntryPointFunction;

        public QuickAskExerciseLoader(String quickAskQuestionJson, long askId,
                                      AnswerLookup<ExerciseEntryPoint, ExerciseEntryPoint> interceptor) {
            this.askId = askId;
            this.quickAskQuestionJson = quickAskQuestionJson;
            entryPointInterceptor = interceptor;
        }

        public QuickAskExerciseLoader(String quickAskQuestionJson, long askId) {
            this(quickAskQuestionJson, askId, e -> e);
        }


        /**
         * Objective path: the solutions are not preloaded but come through a SolutionLoader for
         * the question's course prefix, and the page state is tracked by a BrowserIndexManager.
         */
        public static ExerciseEntryPoint getObjectiveExerciseEntryPoint(Exercise exercise,
                                                                 BaseActivity activity,
                                                                 @NonNull QuickAskQuestion question) {
            String tiCourse = question.getTikuPrefix();
            SolutionLoader solutionLoader = new SolutionLoader(tiCourse, exercise, activity);
            ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec builder = ExerciseSolutionComponent.builder();
            builder.sessionKey(tiCourse);
            builder.solutionParams(new SolutionParams(Bundle.EMPTY));
            builder.exercise(exercise);
            // The index key is "quick_ask" followed by the exercise id, so exercise 42 gives
            // "quick_ask42".
            builder.indexManager(new BrowserIndexManager(tiCourse, "quick_ask" + exercise.getId()));
            builder.appComponent(new DialogModule(activity));
            // The component's page is read-only and loads the solutions through its own
            // SolutionLoader on the activity's store, the same one that this loader reads.
            builder.solutionConfig(new QuickAskAnswerProvider(question, solutionLoader));
            return builder.build();
        }


        /**
         * Subjective path: the solutions are already fetched, so a SolutionMapProvider serves them
         * to the answer provider and a UniSolutionsProvider serves them to the component, with a
         * non-editable mode.
         */
        public static ExerciseEntryPoint getSubjectiveExerciseEntryPoint(Exercise exercise,
                                                                  BaseActivity activity,
                                                                  @NonNull QuickAskQuestion question,
                                                                  UniSolutions uniSolutions) {
            SolutionParams params = new SolutionParams(Bundle.EMPTY);
            params.tiCourse = question.getTikuPrefix();
            params.exerciseId = exercise.getId();
            final ShenlunExerciseReport report = new ShenlunExerciseReport();
            report.setAnalyses(new QuestionAnalysis[]{question.getQuestionAnalysis()});
            SolutionRepo solutionProvider =
                    new SolutionMapProvider(uniSolutions);

            AnswerProvider answerProvider = new QuickAskAnswerProvider(question, solutionProvider);
            SolutionComponent.Builder builder = SolutionComponent.builder();
            builder.dialogModule(new DialogModule(activity));
            builder.exercise(exercise);
            String tiCourse = question.getTikuPrefix();
            SolutionMode config = new SolutionMode(tiCourse, exercise);
            config.setEditable(false);
            builder.mode(config);
            builder.solutionParams(params);
            builder.tiCourse(params.tiCourse);
            builder.solutions(new UniSolutionsProvider(uniSolutions));
            builder.answerProvider(answerProvider);
            return builder.build();
        }


        /**
         * True only when a user answer exists, its inner answer is either absent or of a
         * subjective type, and the prefix is exactly "shenlun". For example, a "shenlun" question
         * answered with an objective-type answer still takes the objective path.
         */
        public static boolean isSubjective(@NonNull QuickAskQuestion question) {
            UserAnswer userAnswer = question.getUserAnswer();
            return userAnswer != null
                    && (userAnswer.getAnswer() == null
                    || QuestionTypeChecker.isSubjectiveType(userAnswer.getAnswer().getType()))
                    && question.getTikuPrefix().equals("shenlun");
        }

        @NonNull
        private Exercise requestData(LoaderContext loadContext) {
            // The supplier prefers the passed JSON; if parsing throws, it returns null instead of
            // falling back to the askId request.
            QuickAskQuestion quickAskQuestion =
                    new ResourceLoader2<>(QuickAskQuestion.class,
                            () -> {
                                if (quickAskQuestionJson != null) {
                                    try {
                                        return JsonUtils.fromJson(quickAskQuestionJson, QuickAskQuestion.class);
                                    } catch (Exception e) {
                                        return null;
                                    }
                                }
                                BaseRsp<QuickAskQuestion> rsp = QuickAskApiProvider.getDefaultApi()
                                        .getQuickQuestion(askId)
                                        .blockingSingle();
                                return rsp.getData();
                            }).get(loadContext);
            // The exercise id is askId and it holds the single question id; the sheet name is a
            // fixed prefix followed by that question id.
            final Exercise exercise = ExerciseUtils.createExerciseWithAnswers(askId,
                    Collections.singletonList(quickAskQuestion.getQuestionId()),
                    "快速提问" + quickAskQuestion.getQuestionId(),
                    Collections.singleton(quickAskQuestion.getUserAnswer()));
            exercise.setStatus(1);
            // The lambda captures the exercise and the question, so the entry point is built later
            // for whichever activity is supplied.
            if (!isSubjective(quickAskQuestion)) {
                exerciseEntryPointFunction =
                        activity -> getObjectiveExerciseEntryPoint(exercise, activity, quickAskQuestion);
            } else {
                // The solutions are fetched here, on the loader's thread, so that the entry-point
                // lambda can later use them without any network call.
                UniSolutions solutions =
                        new ResourceLoader2<>(UniSolutions.class,
                                () -> ApiFactory.getInstance().create(UrlUtils.getBaseUrl(), SolutionApi.class)
                                .fetchSolutions(quickAskQuestion.getTikuPrefix(), quickAskQuestion.getQuestionId())
                                .blockingSingle()).get(loadContext);
                // The sheet name keeps its default unless the solutions carry a non-empty name.
                if (!TextUtils.isEmpty(solutions.name)) {
                    exercise.getSheet().setName(solutions.name);
                }
                exerciseEntryPointFunction = activity ->
                        getSubjectiveExerciseEntryPoint(exercise, activity, quickAskQuestion, solutions);
            }

            return exercise;
        }

        @Override
        public ExerciseEntryPoint createExerciseEntryPoint(Exercise exercise, BaseActivity activity) {
            // The builder runs first and its result then passes through the interceptor.
            return entryPointInterceptor.apply(exerciseEntryPointFunction.apply(activity));
        }

        @Override
        public LiveData<BaseRsp<Exercise>> getExercise(LoaderContext loadContext) {
            // requestData runs on the io thread because both loaders block on network calls; any
            // failure, including a null question, posts code 0 rather than leaving the LiveData unset.
            return ExerciseLoaderImpl.postExercise(ApiObservables.create(emitter -> emitter.onSuccess(requestData(loadContext))));
        }
    }

    // Serves one question, so the index argument does not select between answers. The report
    // carries the question's analysis when one exists.
    public static class QuickAskAnswerProvider implements AnswerProvider {

        public final QuickAskQuestion question;
        public final MixReport report;
        public final SolutionRepo solutionProvider;

        public QuickAskAnswerProvider(QuickAskQuestion question, SolutionRepo solutionProvider) {
            this.question = question;
            this.solutionProvider = solutionProvider;
            report = new MixReport();
            // Without an analysis the report stays empty, with no analyses list set.
            if (question.getQuestionAnalysis() != null) {
                report.setQuestionAnalyses(Collections.singletonList(question.getQuestionAnalysis()));
            }
        }

        @Nullable
        @Override
        public UserAnswer getUserAnswer(long questionIndex) {
            // Returns the same answer for every index.
            return question != null ? question.getUserAnswer() : null;
        }

        @Override
        public ExerciseReport getReport() {
            return report;
        }

        // 1 for a correct answer, -1 for a wrong one, 10 when it cannot be judged
        @Override
        public int getScore(Long questionIndex) {
            // Any missing or unanswered user answer yields 10 before a solution is looked up.
            UserAnswer userAnswer = getUserAnswer(questionIndex);
            if (userAnswer == null
                    || userAnswer.getAnswer() == null
                    || !userAnswer.getAnswer().isAnswered()) {
                return 10;
            }
            // getValue() reads the LiveData synchronously, so a solution not yet loaded makes the
            // method return 10 rather than wait.
            Solution solution = solutionProvider.getSolution(questionIndex).getValue();
            if (solution == null || solution.correctAnswer == null) {
                return 10;
            }
            return solution.correctAnswer.isCorrect(userAnswer.getAnswer())
                    ? 1
                    : -1;
        }

    }

    // Solutions are indexed by their own id, all at construction, so loadSolutions has nothing to
    // fetch.
    public static class SolutionMapProvider implements SolutionRepo {
        public final Cache2<Long, Solution> solutionMap;

        public SolutionMapProvider(UniSolutions solutions) {
            solutionMap = CollectionUtils.toIdMap(solutions.solutions,
                    Solution::getId);
        }

        @Override
        @NonNull
        public LiveData<Solution> getSolution(Long questionId) {
            return solutionMap.get(questionId);
        }

        @Override
        public void loadSolutions(List<Long> ids) {
        }
    }

    // Copies the incoming extras and attaches the loader creator, then navigates with the
    // request's code and, if options are present, their key. It always reports the route as
    // handled.
    @Override
    public boolean route(Context context, RouteNavigator routeNavigator, RouteRequest routeRequest, Bundle bundle, RouteCallback routeCallback) {
        final Intent intent = new Intent(context, ExerciseContainer.class);
        intent.putExtras(bundle);
        ExerciseIntentHelper.putLoaderCreator(intent, new QuickAskExerciseLoaderCreator(quickAskQuestionJson, askId));
        routeNavigator.navigate(intent, routeRequest.getRequestCode(), routeRequest.getOptions() == null ? null : routeRequest.getOptions().getKey());
        return true;
    }

}
