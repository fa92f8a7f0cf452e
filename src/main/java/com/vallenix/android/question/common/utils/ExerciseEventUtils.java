/*
 * Builds and sends analytics events for an exercise session: its start, leave and finish, the time
 * spent on each question, collecting a question, opening the analysis or video analysis, and
 * viewing or clicking the report. Per-question events need the exercise, the analysis flag and a
 * question lookup. initExerciseViewModel stores these in an activity-scoped ExerciseViewModel2,
 * and getExerciseViewModel reads them back. When nothing was stored, getExerciseViewModel yields a
 * shared empty model, so question events quietly produce nothing until initialization.
 * trackExercisePager wires the whole sequence for a ViewPager screen: store the model, log the
 * start, then time each page until the activity is destroyed.
 */
package com.vallenix.android.question.common.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.theme.ThemePlugin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AnswerLookup;
import unnamed.BaseViewModel;
import unnamed.CollectionUtils;
import unnamed.ContextUtils2;
import unnamed.ExerciseController;
import unnamed.LifecycleEventListener;
import unnamed.LogEventBuilder;
import unnamed.MarkRenderer;
import unnamed.MemberService;
import unnamed.ThemeManager;
import unnamed.ViewModelProviderFactory;

public class ExerciseEventUtils {

    /**
     * Sentinel model with no exercise and no question provider. Callers compare against it by
     * identity to detect that initExerciseViewModel has not yet run for the activity.
     */
    public static final ExerciseViewModel2 emptyViewModel = new ExerciseViewModel2(false, null, null);
    public static ExerciseViewModel2 getEmptyViewModel() {
        return emptyViewModel;
    }

    /**
     * Returns null, never a builder, when the activity has no initialized model, when the model
     * has no exercise, or when the provider finds no question for the id. Every caller must
     * null-check before tracking.
     */
    public static LogEventBuilder createQuestionEvent(FragmentActivity activity, final long questionId){
        ExerciseViewModel2 exerciseViewModel = getExerciseViewModel(activity);
        final Exercise exercise = exerciseViewModel.exercise;
        // The empty model's questionProvider is null, so this identity check must come before the
        // provider is called below.
        if(exerciseViewModel == getEmptyViewModel() || exercise == null){
            return null;
        }
        BaseQuestion question = exerciseViewModel.questionProvider.apply(questionId);
        if(question == null){
            return null;
        }
        return buildQuestionEvent(exercise, question,
                exerciseViewModel.inAnalysis);
    }

    /**
     * Fills the keys shared by the per-question events but does not track. Callers add their own
     * keys and pick the event name. Sheet keys are skipped when the exercise has no sheet.
     * collect_type tells whether the question was open in analysis or during answering.
     */
    public static LogEventBuilder buildQuestionEvent(
            Exercise exercise, BaseQuestion question, boolean inAnalysis) {
        final LogEventBuilder builder = LogEventBuilder.create();
        builder.addCommonParams();
        final Sheet sheet = exercise.sheet;
        if(sheet != null){
            builder.putNumber("sheet_type", sheet.getType());
            builder.putString("knowledge_type", sheet.getName());
            builder.putNumber("question_total_number", sheet.questionCount);
        }
        builder.putNumber("question_id", question.getId());
        builder.putNumber("exercise_id", exercise.getId());
        builder.putNumber("question_type", question.getType());
        builder.putString("collect_type", inAnalysis ? "问题解析" : "做题过程");
        return builder;
    }

    /**
     * Only reads the model. Its factory returns the shared empty instance, so an activity that was
     * never initialized gets the sentinel rather than a fresh, populated model.
     */
    public static ExerciseViewModel2 getExerciseViewModel(FragmentActivity activity) {
        // 根据 FragmentActivity 使用自定义的 ViewModelProviderFactory
        final ViewModelProviderFactory exerciseViewModelProvider = new ViewModelProviderFactory(
                activity, new ViewModelProviderFactory.ViewModelFactory() {
            @Override
            public @NonNull
            <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) getEmptyViewModel();
            }
        });
        return exerciseViewModelProvider.get(ExerciseViewModel2.class);
    }

    /**
     * Stores the exercise, analysis flag and question lookup for this activity. The result of get
     * is discarded: later getExerciseViewModel calls see this model only if the provider returns
     * the stored instance instead of calling its own factory again.
     */
    public static void initExerciseViewModel(FragmentActivity activity, Exercise exercise, boolean inAnalysis,
                                             AnswerLookup<Long, BaseQuestion> questionProvider){
        // 手动调用一次，初始化
        ViewModelProviderFactory exerciseViewModelProvider = new ViewModelProviderFactory(
                activity, new ViewModelProviderFactory.ViewModelFactory() {
            @Override
            public @NonNull
            <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ExerciseViewModel2(inAnalysis, exercise, questionProvider);
            }
        });
        exerciseViewModelProvider.get(ExerciseViewModel2.class);
    }

    /**
     * Must run once the exercise and its question ids are available. The view model is stored
     * first so that page-time events logged through createQuestionEvent can find the exercise. The
     * start event is logged immediately. The initial page's question id seeds the timer so the
     * first page is timed as well.
     */
    public static void trackExercisePager(FragmentActivity activity,
                                          ViewPager viewPager, ExerciseController exerciseController,
                                          final int page){
        if(activity == null || exerciseController == null){
            return;
        }
        ExerciseEventUtils.initExerciseViewModel(activity, exerciseController.getExercise(), false,
                exerciseController::getQuestion);
        // Maps a page index to a question id, with 0 standing for no question. Indexes at or past
        // the id list's size, or a missing list, give 0, and trackPageTime skips logging for 0.
        AnswerLookup<Integer, Long> questionIdLookup = index -> {
            return exerciseController.getQuestionIds() != null
                    && exerciseController.getQuestionIds().size() > index
                    ? exerciseController.getQuestionIds().getQuestionId(index)
                    : 0L;
        };
        ExerciseEventUtils.observeExerciseLifecycle(activity, exerciseController.getExercise(),
                activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                exerciseController.getAnswerManager() != null
                        ? exerciseController.getAnswerManager().getUserAnswers() : null);
        ExerciseEventUtils.trackPageTime(activity, viewPager, questionIdLookup.apply(page), questionIdLookup);
    }

    /**
     * Uses the first user answer whose question id matches. It returns false when the exercise is
     * null, when the question is not a Question or has no correct answer, when there are no user
     * answers, when none match, or when the matching answer is null.
     */
    public static boolean isAnswerCorrect(Exercise exercise, BaseQuestion question) {
        boolean isCorrect = false;
        if (exercise != null
                && question instanceof Question
                && ((Question) question).getCorrectAnswer() != null) {
            final long questionId = ((Question) question).getId();
            if(CollectionUtils.isEmptyMap(exercise.getUserAnswers())) {
                return isCorrect;
            }
            for (final UserAnswer userAnswer : exercise.getUserAnswers().values()) {
                if(userAnswer == null || userAnswer.getQuestionId() != questionId){
                    continue;
                }
                isCorrect = userAnswer.getAnswer() != null
                        && userAnswer.getAnswer().isCorrect(((Question) question).getCorrectAnswer());
                break;
            }
            return isCorrect;
        } else {
            return false;
        }
    }

    /**
     * Report keys are filled before the common params and button name. A null report still sends
     * the click with only those two.
     */
    public static void logReportButtonClick(ExerciseReport exerciseReport,
                                            String name){
        final LogEventBuilder builder = LogEventBuilder.create();
        fillReportEvent(exerciseReport, builder);
        builder.addCommonParams();
        builder.putString("button_name", name);
        builder.track("fb_exercise_report_click");
    }

    /**
     * Nothing is logged when the view's context does not resolve to a FragmentActivity, or when
     * createQuestionEvent returns null.
     */
    public static void logCollectQuestion(View view, final long questionId) {
        final Activity activity = ContextUtils2.getActivity(view.getContext());
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        final LogEventBuilder eventBuilder =
                ExerciseEventUtils.createQuestionEvent((FragmentActivity) activity, questionId);
        if (eventBuilder == null) {
            return;
        }
        eventBuilder.track("fb_collect_question");
    }

    // 打开活动
    @Deprecated
    public static void observeExerciseLifecycle(LifecycleOwner owner,
                                                Exercise exercise, Bundle bundle, Map<Long, UserAnswer> answerMap) {
        // The start event is sent now, and the leave event only on ON_DESTROY. The exercise must
        // be non-null because logStartExercise reads its id without a check. The answer map
        // captured here is used at destroy time; if it is null, logLeaveExercise reads the
        // exercise's own answers instead.
        logStartExercise(exercise, bundle);
        owner.getLifecycle().addObserver((LifecycleEventListener) (owner1, event) -> {
            if(event == Lifecycle.Event.ON_DESTROY){
                logLeaveExercise(exercise, answerMap);
            }
        });
    }

    public static void logStartExercise(Exercise exercise,
                                        Bundle bundle) {
        final LogEventBuilder builder = LogEventBuilder.create();
        // The extras go in first, so the fixed keys below are written after any extras that share
        // their names.
        builder.putExtras(bundle);
        // The exercise id and sheet type are put as strings here, while buildQuestionEvent puts
        // them as numbers.
        builder.putString("exercise_id", String.valueOf(exercise.getId()));
        final Sheet sheet = exercise.getSheet();
        if(sheet != null){
            builder.putString("knowledge_type", sheet.getName());
            builder.putString("sheet_type", String.valueOf(sheet.getType()));
            if(sheet.getQuestionIds() != null){
                builder.putNumber("question_total_number", sheet.getQuestionIds().length);
            }
        }
        builder.addCommonParams();
        builder.track("fb_start_exercise");
    }

    public static void logLeaveExercise(Exercise exercise,
                                        Map<Long, UserAnswer> answerMap) {
        if(exercise == null){
            return;
        }
        final Sheet sheet = exercise.getSheet();
        final LogEventBuilder builder = LogEventBuilder.create();
        builder.putString("exercise_id", String.valueOf(exercise.getId()));
        if(sheet != null){
            builder.putString("knowledge_type", sheet.getName());
            builder.putString("sheet_type", String.valueOf(sheet.getType()));
            if(sheet.getQuestionIds() != null){
                builder.putNumber("question_total_number", sheet.getQuestionIds().length);
            }
        }
        // Falls back to the exercise's answers when no map was passed. If both are null, the
        // answer count and time keys are omitted.
        if(answerMap == null){
            answerMap = exercise.getUserAnswers();
        }
        if(answerMap != null){
            long answerTimeTotal = 0;
            for(final UserAnswer userAnswer : answerMap.values()){
                // Sums every answer's time field. Example: two answers with times 3000 and 5000
                // give do_exercise_time 8000 and finish_question_amount 2.
                answerTimeTotal += userAnswer.time;
            }
            builder.putNumber("finish_question_amount", answerMap.size());
            builder.putNumber("do_exercise_time", answerTimeTotal);
        }
        builder.addCommonParams();
        builder.track("fb_leave_exercise");
    }

    /**
     * Sends the same keys as logLeaveExercise under a different event name, plus the reading mode
     * taken from the current theme and the sheet difficulty.
     */
    public static void logFinishExercise(Exercise exercise,
                                         Map<Long, UserAnswer> answerMap) {
        if(exercise == null){
            return;
        }
        final Sheet sheet = exercise.getSheet();
        final LogEventBuilder builder = LogEventBuilder.create();
        builder.putString("exercise_id", String.valueOf(exercise.getId()));
        builder.putString("reading_mode",
                ThemeManager.getInstance().getTheme() == ThemePlugin.THEME.NIGHT ? "夜间" : "日间");
        if(sheet != null){
            builder.putString("knowledge_type", sheet.getName());
            builder.putString("sheet_type", String.valueOf(sheet.getType()));
            builder.putNumber("question_difficulty", sheet.getDifficulty());
            if(sheet.getQuestionIds() != null){
                builder.putNumber("question_total_number", sheet.getQuestionIds().length);
            }
        }
        if(answerMap == null){
            answerMap = exercise.getUserAnswers();
        }
        if(answerMap != null){
            long answerTimeTotal = 0;
            for(final UserAnswer userAnswer : answerMap.values()){
                answerTimeTotal += userAnswer.time;
            }
            builder.putNumber("finish_question_amount", answerMap.size());
            builder.putNumber("do_exercise_time", answerTimeTotal);
        }
        builder.addCommonParams();
        builder.track("fb_finish_exercise");
    }

    //答题时长
    public static void logAnswerQuestion(FragmentActivity activity, final long questionId, final long answerTime){
        // Sends nothing when no question event can be built for the id, for example before
        // initExerciseViewModel has run for this activity.
        final LogEventBuilder builder = createQuestionEvent(activity, questionId);
        if(builder == null){
            return;
        }
        logAnswerTime(builder, answerTime);
    }

    public static void logAnswerTime(LogEventBuilder builder, final long answerTime) {
        // 以秒为单位上报
        builder.putNumber("do_question_time", answerTime / 1000);
        builder.track("fb_answer_question");
    }

    /**
     * Times how long each question page stays selected and logs that time when the page changes or
     * the activity is destroyed. AtomicLong serves as a mutable holder that both anonymous
     * listeners can capture and share.
     */
    public static void trackPageTime(FragmentActivity activity, ViewPager viewPager,
                                     long currentQuestionId, AnswerLookup<Integer, Long> lookup){
        final AtomicLong questionId = new AtomicLong(currentQuestionId);
        final AtomicLong answerStartTime = new AtomicLong(SystemClock.elapsedRealtime());
        // question page time monitor
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                long newId = lookup.apply(position);
                // Selecting a page whose question is already current keeps the running timer
                // instead of restarting it.
                if(questionId.get() == newId){
                    return;
                }
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // An id of 0 means no question, so no time is logged for it. Example: question 7
                // selected at 10000 ms and left at 16500 ms logs 6500 ms, which is sent as 6.
                if(questionId.get() > 0){
                    ExerciseEventUtils.logAnswerQuestion(activity, questionId.get(),
                            elapsedRealtime - answerStartTime.get());
                }
                questionId.set(newId);
                answerStartTime.set(elapsedRealtime);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        activity.getLifecycle().addObserver((LifecycleEventListener) (owner, event) -> {
            // Logs the question still on screen at destroy time. The id is then reset to 0 so that
            // a repeated destroy event logs nothing more.
            if(event == Lifecycle.Event.ON_DESTROY && questionId.get() > 0){
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                ExerciseEventUtils.logAnswerQuestion(activity, questionId.get(),
                        elapsedRealtime - answerStartTime.get());
                questionId.set(0);
                answerStartTime.set(elapsedRealtime);
            }
        });
    }

    /**
     * createQuestionEvent has already confirmed an initialized model, so the provider fetched
     * again below is non-null. The model is re-read only to obtain the question and exercise for
     * the extra keys.
     */
    @Deprecated
    public static void logVideoAnalysisClick(FragmentActivity activity,
                                             final long questionId,
                                             boolean isVip,
                                             boolean isTestWatch) {
        final LogEventBuilder builder = createQuestionEvent(activity, questionId);
        if(builder == null){
            return;
        }
        final ExerciseViewModel2 exerciseViewModel = getExerciseViewModel(activity);
        BaseQuestion question = exerciseViewModel.questionProvider.apply(questionId);
        Exercise exercise = exerciseViewModel.exercise;
        if(exercise == null){
            return;
        }
        fillVideoAnalysisEvent(isVip, isTestWatch, builder, question, exercise);
    }

    /**
     * is_correct is the string form of isAnswerCorrect, so it is "false" for unanswered or
     * non-Question items. The event name is fixed here, so callers pass a builder that has not
     * been tracked.
     */
    public static void fillVideoAnalysisEvent(boolean isVip,
                                              boolean isTestWatch,
                                              LogEventBuilder builder,
                                              BaseQuestion question,
                                              Exercise exercise) {
        builder.putString("is_correct",
                String.valueOf(isAnswerCorrect(exercise, question)));
        builder.putString("vip_status", isVip ? "会员" : "非会员");
        builder.putString("is_test_watch", String.valueOf(isTestWatch));

        builder.track("fb_question_videoanalysis_click");
    }

    /**
     * Reports the time of the first user answer that matches the question id, or 0 when none
     * matches. A null member state counts as non-member.
     */
    public static void logQuestionAnalysisPage(long questionId, LogEventBuilder builder,
                                                BaseQuestion question, Exercise exercise,
                                                UserMemberState userMemberState) {
        if(exercise == null){
            return;
        }
        long answerTime = 0;
        if(CollectionUtils.isNotEmptyMap(exercise.getUserAnswers())){
            for (final UserAnswer userAnswer : exercise.getUserAnswers().values()) {
                if(userAnswer == null || userAnswer.questionId != questionId){
                    continue;
                }
                answerTime = userAnswer.getTime();
                break;
            }
        }

        builder.putString("is_correct",
                String.valueOf(isAnswerCorrect(exercise, question)));
        builder.putNumber("do_question_time", answerTime);
        builder.putString("vip_status", userMemberState != null && userMemberState.isMember()
                ? "会员" : "非会员");
        builder.track("fb_question_analysis_page");
    }

    //打开解析
    @Deprecated
    public static void logAnalysisPageWithMemberState(FragmentActivity activity,
                                                      final long questionId,
                                                      String userId) {
        // Tracking is asynchronous and happens only from onData, after the member state arrives.
        // The builder, question and exercise are captured as they are now.
        final LogEventBuilder builder = createQuestionEvent(activity, questionId);
        if(builder == null){
            return;
        }
        //获取进入解析的数据，并且拉取是否为vip
        final ExerciseViewModel2 exerciseViewModel = getExerciseViewModel(activity);
        BaseQuestion question = exerciseViewModel.questionProvider.apply(questionId);
        Exercise exercise = exerciseViewModel.exercise;
        MemberService.getInstance().getMemberState(userId).subscribe(new ApiObserver<UserMemberState>() {
            @Override
            public void onData(UserMemberState userMemberState) {
                logQuestionAnalysisPage(questionId, builder, question, exercise,
                        userMemberState);
            }
        });
    }

    @Deprecated
    public static void logAnalysisPageAt(FragmentActivity activity,
                                         ViewPager viewPager,
                                         String userId,
                                         int currentItem,
                                         List<Long> questionIDList) {
        // 仅首页或超出预加载范围的页面才上报
        if((currentItem == 0 || currentItem > viewPager.getOffscreenPageLimit())
                && CollectionUtils.isNotEmptyList(questionIDList)){
            // Guards against a current item beyond the id list, which would otherwise index past
            // its end.
            if(currentItem < questionIDList.size()){
                final long questionId = questionIDList.get(currentItem);
                logAnalysisPageWithMemberState(activity, questionId, userId);
            }
        }
    }

    //解析报告打开
    public static void logReportPageView(ExerciseReport report) {
        // Uses the same report keys as logReportButtonClick under the page-view event name.
        final LogEventBuilder builder = LogEventBuilder.create();
        fillReportEvent(report, builder);
        builder.addCommonParams();
        builder.track("fb_exercise_report_pageview");
    }

    /**
     * A null report leaves the builder untouched, and callers still add the common params and
     * track the event.
     */
    public static void fillReportEvent(ExerciseReport report,
                                       LogEventBuilder builder) {
        if(report != null){
            builder.putString("exercise_id", String.valueOf(report.getId()));
            builder.putString("knowledge_type", report.getName());
            builder.putNumber("sheet_type", report.getType());
            builder.putNumber("finish_question_amount", report.getAnswerCount());
            builder.putNumber("question_total_number", report.getQuestionCount());
            builder.putNumber("correct_question_number", report.getCorrectCount());
            builder.putNumber("exercise_score", report.getScore());
            builder.putNumber("exercise_total_score", report.getFullMark());
            builder.putNumber("correct_rate", report.getCorrectRate());
            builder.putNumber("question_difficulty", report.getDifficulty());
            builder.putNumber("do_exercise_time", report.getElapsedTime());
        }
    }

    /**
     * Immutable holder for the per-activity exercise context. The private constructor means only
     * the enclosing class creates instances, through the sentinel or through
     * initExerciseViewModel.
     */
    public static class ExerciseViewModel2 extends BaseViewModel{

        public final boolean inAnalysis;
        public final Exercise exercise;
        public final AnswerLookup<Long, BaseQuestion> questionProvider;

        private ExerciseViewModel2(boolean inAnalysis, Exercise exercise,
                                       AnswerLookup<Long, BaseQuestion> questionProvider) {
            this.inAnalysis = inAnalysis;
            this.exercise = exercise;
            this.questionProvider = questionProvider;
        }
    }
}
