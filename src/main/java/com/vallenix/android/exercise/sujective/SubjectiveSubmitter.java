/*
 * Runs submission of a subjective exercise. Answer edits are recorded into the answer store.
 * Before submitting, answered and gradable questions are counted and dialogs ask the user to
 * confirm. All answers are then synced and the result screen opens. A failed sync is routed by
 * HTTP status to a membership purchase prompt (402), a conflict path (409), or a locked answer
 * upload handed to the conflict handler (423). The shared `submitted` flag stops answer recording
 * and makes back press just finish. Finishing with onIndexChanged(-1, -1) follows opening the
 * result, while (0, 0) is used when leaving to save or to buy.
 */
package com.vallenix.android.exercise.sujective;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.business.vip.data.UniUser;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import unnamed.AccountManager;
import unnamed.AnswerSubmitter;
import unnamed.AnswerUtils;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.BackPressedCallback;
import unnamed.CollectionUtils;
import unnamed.ExerciseNavigator;
import unnamed.IndexListener;
import unnamed.JsonUtils2;
import unnamed.LoginHelper;
import unnamed.MemberApi;
import unnamed.MessageDialog;
import unnamed.Pair2;
import unnamed.QuestionApi;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ServerClock;
import unnamed.SheetTypes;
import unnamed.StringUtils2;
import unnamed.TimeUpListener;
import unnamed.UserAnswerStore;

public class SubjectiveSubmitter implements AnswerSubmitter, TimeUpListener {
    public final String sessionKey;
    public final Exercise exercise;
    public final List<Solution> solutions;
    public final ExerciseNavigator navigator;
    public final IndexListener finisher;
    public final SubjectExerciseEvents exerciseEvents;
    public final ServerClock serverClock;
    public final TimerParam timerParam;
    public final DialogManager dialogManager;
    public final BaseActivity activity;
    public final UserAnswerStore userAnswerState;
    public final ConflictHandler conflictHandler;
    /**
     * True when the exercise was already submitted at construction, or holds the last sync result;
     * onAnswerChanged and the back-press callback both read it.
     */
    public boolean submitted;

    public SubjectiveSubmitter(String sessionKey,
            Exercise exercise,
            UserAnswerStore userAnswerState,
            List<Solution> solutions,
            ExerciseNavigator navigator, IndexListener finisher,
            SubjectExerciseEvents exerciseEvents, ServerClock serverClock, TimerParam timerParam,
            DialogManager dialogManager, ConflictHandler conflictHandler,
            BaseActivity activity) {
        this.sessionKey = sessionKey;
        this.exercise = exercise;
        this.userAnswerState = userAnswerState;
        this.solutions = solutions;
        this.navigator = navigator;
        this.finisher = finisher;
        this.exerciseEvents = exerciseEvents;
        this.serverClock = serverClock;
        this.timerParam = timerParam;
        this.dialogManager = dialogManager;
        this.conflictHandler = conflictHandler;
        this.activity = activity;
        // Seeded from the exercise, so reopening a submitted exercise blocks answer recording from
        // the start.
        submitted = exercise.isSubmitted();
    }

    // 返回 (已作答题数, 可批改题数)
    public static Pair2<Integer, Integer> countAnswered(
            List<Solution> solutions, UserAnswerStore userAnswerState) {
        // answerCount counts questions with any content; filledCount counts only those with
        // gradable content, so filledCount never exceeds answerCount.
        int answerCount = 0;
        int filledCount = 0;
        for (Solution solution : solutions) {
            UserAnswer userAnswer = userAnswerState.getAnswer(solution.getId());
            // A question with no stored answer, or with a null answer object, counts toward
            // neither total.
            if (userAnswer == null || userAnswer.getAnswer() == null) {
                continue;
            }
            // Smartpen-backed writing must be tested before the generic WritingAnswer branch
            // below, which would otherwise judge it by its text. Smartpen answers count as both
            // answered and filled whatever their content.
            boolean isWritingType = userAnswer.getAnswer() instanceof WritingAnswer
                    && ((WritingAnswer) userAnswer.getAnswer()).isSmartpenAnswer();
            boolean isSmartpen = userAnswer.getAnswer() instanceof SmartpenAnswer;
            if (isWritingType || isSmartpen) {
                answerCount++;
                filledCount++;
            } else if (userAnswer.getAnswer() instanceof ImagesAnswer) {
                // An image answer counts only when it reports itself answered.
                if (!userAnswer.getAnswer().isAnswered()) continue;
                answerCount++;
                filledCount++;
            } else if (userAnswer.getAnswer() instanceof WritingAnswer) {
                WritingAnswer writing = (WritingAnswer) userAnswer.getAnswer();
                if (StringUtils2.isEmpty(writing.getAnswer())) continue;
                answerCount++;
                if (!StringUtils2.isBlank(writing.getAnswer())) {
                    filledCount++;
                }
            }
        }
        // first is the answered count and second the filled count, which is how onSubmit reads
        // them.
        return new Pair2<>(answerCount, filledCount);
    }

    /**
     * On confirm, opens the member payment route with a source tag chosen by sheet kind, then runs
     * onPaid. Cancel only closes the dialog.
     */
    public static void showBuyMemberDialog(String sessionKey, BaseActivity activity,
                                           int sheetType, long paperId, Runnable onPaid) {
        MessageDialog.MessageDialogBuilder builder =
                new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(activity.getDialogManager());
        builder.setMessage("当前账号仅可以练习，购买会员后可提交答案并批改");
        builder.setCancelText("先保存");
        builder.setConfirmText("去购买");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                String fbSource;
                // Composite and default sheets put the paper id into the tag; special group sheets
                // use only the session key. Example: sessionKey "abc", paperId 12, composite sheet
                // gives "tjpg_jiaojuan_abc_12".
                if (SheetTypes.isCompositeType(sheetType)) {
                    fbSource = String.format("tjpg_jiaojuan_%s_%s", sessionKey, paperId);
                } else if (SheetTypes.isSpecialGroupType(sheetType)) {
                    fbSource = String.format("pdpg_jiaojuan_%s", sessionKey);
                } else {
                    fbSource = String.format("dtpg_jiaojuan_%s_%s", sessionKey, paperId);
                }
                RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.setPath("/member/pay");
                routeBuilder.addParam("tiCourse", "shenlun");
                routeBuilder.addParam("fb_source", fbSource);
                RouteRequest request = routeBuilder.build();
                Router.getInstance().open(activity, request);
                // onPaid runs right after the route is opened, not after any payment result.
                onPaid.run();
            }
        });
        builder.build().show();
    }

    /**
     * Has a single button, because the cancel text is null; confirming runs the callback.
     */
    public static void showConflictDialog(BaseActivity activity, Runnable onConfirm) {
        MessageDialog.MessageDialogBuilder builder =
                new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(activity.getDialogManager());
        builder.setMessage("该套试卷已在其它设备上完成批改，请在批改历史中查看报告");
        builder.setCancelText(null);
        builder.setConfirmText("确定");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                onConfirm.run();
            }
        });
        builder.build().show();
    }

    /**
     * Called with the HTTP status of a failed answer sync from submitExercise.
     */
    public final void handleError(int status, Throwable error) {
        switch (status) {
            case 402:
                Sheet sheet = exercise.getSheet();
                // Uses the sheet's paper id when positive, else the first question id, else -1.
                // Example: paper id 0 with question ids [55, 56] gives 55.
                long paperId = sheet.getPaperId() > 0 ? sheet.getPaperId() : CollectionUtils.isNotEmpty(sheet.getQuestionIds()) ? sheet.getQuestionIds()[0] : -1;
                showBuyMemberDialog(sessionKey, activity, sheet.getType(), paperId, () ->
                        finisher.onIndexChanged(0, 0));
                break;
            case 409:
                // With time remaining the result opens at once; otherwise the user must first
                // confirm the conflict dialog.
                if (serverClock.getRemainingTime() > 0) {
                    navigator.openResult(activity);
                    finisher.onIndexChanged(-1, -1);
                } else {
                    showConflictDialog(activity, () -> {
                        navigator.openResult(activity);
                        finisher.onIndexChanged(-1, -1);
                    });
                }
                break;
            case 423:
                // need collect answer upload
                submitAnswersWithLock();
                break;
            default:
                BaseObserver.showErrorToast(status, error, "交卷失败");
                BaseObserver.handleErrorCode(status, error);
        }
    }

    // 同步锁定新答案
    public final void submitAnswersWithLock() {
        // Gathers stored answers in solution order, skipping questions without one, so the list
        // may be empty.
        QuestionApi questionApi = ApiUrls.getQuestionApi(sessionKey);

        List<UserAnswer> answers = new LinkedList<>();
        for (Solution solution : solutions) {
            UserAnswer answer = userAnswerState.getAnswer(solution.getId());
            if (answer == null) {
                continue;
            }
            answers.add(answer);
        }
        // The answers go to the server as a JSON array body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils2.toJson(answers));

        // The lock call must return HTTP 200 and a true body; only then is the exercise re-fetched
        // and its server-side user answers emitted. A non-200 status raises HttpException, and a
        // false body raises ApiRspContentException with code 0; both reach the subscriber as
        // errors.
        ApiObservable<Collection<UserAnswer>> observable
                = questionApi.lockExercise(exercise.getId(), body)
                .flatMap(response -> {
                    if (response.code() != 200) {
                        throw new HttpException(response);
                    }
                    if (!response.body()) {
                        throw new ApiRspContentException(0, "require exercise lock fail");
                    }
                    return questionApi.getExercise(exercise.getId())
                            .map(result -> result.getUserAnswers().values());
                });

        // This method never subscribes; the lock request runs only if the conflict handler
        // subscribes to the observable.
        conflictHandler.showConflictDialog(observable);
    }

    /**
     * Shows loading and fetches membership before submitting. A non-member with a positive free
     * count must confirm spending one. Members, and non-members with a count of zero, go straight
     * to submitExercise.
     */
    public final void checkEssayMember() {
        dialogManager.showLoading(activity, "");
        MemberApi.getInstance().getEssayMemberWithCount().subscribe(
                new BaseApiObserver<EssayMemberWithCount>() {
                    @Override
                    public void onHttpError(int status, Throwable e) {
                        super.onHttpError(status, e);
                        // On HTTP failure the default handling runs first, then loading is
                        // dismissed; no submission is attempted.
                        dialogManager.dismissLoading();
                    }

                    @Override
                    public void onResult(@NonNull EssayMemberWithCount result) {
                        dialogManager.dismissLoading();
                        boolean isMember = result.isMember;
                        UniUser uniUser = result.uniUser;
                        // Example: a non-member with count 2 sees a message quoting 2 and submits
                        // only on confirm.
                        if (!isMember && uniUser.getPdpgCorrectCount() > 0) {
                            String message = "你的免费片段批改次数为" + uniUser.getPdpgCorrectCount()
                                    + "，提交将消耗1次次数";
                            MessageDialog.MessageDialogBuilder builder =
                                    new MessageDialog.MessageDialogBuilder(activity);
                            builder.setMessage(message);
                            builder.setCancelText("取消");
                            builder.setConfirmText("确认提交");
                            builder.setManager(dialogManager);
                            builder.setListener(new MessageDialog.ButtonListener() {
                                @Override
                                public void onConfirm() {
                                    submitExercise();
                                }
                            });
                            builder.build().show();
                        } else {
                            submitExercise();
                        }
                    }
                }
        );
    }

    /**
     * Shows loading and syncs every stored answer. On success it opens the result, finishes with
     * (-1, -1) and fires the submitted event; on an HTTP error it hands the status to handleError.
     */
    public final void submitExercise() {
        dialogManager.showLoading(activity, activity.getString(R.string.submitting));
        userAnswerState.syncAnswers(new BaseRspObserver<Boolean>() {
            @Override
            public void onValue(@NonNull Boolean result) {
                dialogManager.dismissLoading();
                // submitted takes the sync's boolean, so a false result keeps answer recording
                // enabled, even though the result screen still opens.
                submitted = result;
                navigator.openResult(activity);
                finisher.onIndexChanged(-1, -1);
                exerciseEvents.onExerciseSubmitted();
            }

            @Override
            public void onHttpError(int status, Throwable error) {
                dialogManager.dismissLoading();
                handleError(status, error);
            }
        });
    }

    /**
     * The dialog cannot be cancelled and has no cancel button, so its only exit is confirming,
     * which submits.
     */
    @Override
    public void onTimeUp() {
        MessageDialog.MessageDialogBuilder builder =
                new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(dialogManager);
        builder.setMessage("考试时间到");
        builder.setCancelable(false);
        builder.setCancelText(null);
        builder.setConfirmText("确定");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                submitExercise();
            }
        });
        builder.build().show();
    }

    /**
     * Ignored after submission or while the conflict handler reports continued. Otherwise it
     * builds a fresh answer for the slide from the exercise and any previous answer, then stores
     * it under the solution id. sliderIndex must be a valid index into solutions.
     */
    @Override
    public void onAnswerChanged(int sliderIndex) {
        if (submitted) {
            return;
        }
        if (conflictHandler.isContinued()) {
            return;
        }

        long id = solutions.get(sliderIndex).getId();
        UserAnswer oldAnswer = userAnswerState.getAnswer(id);
        Answer answer = AnswerUtils.createAnswer(exercise, solutions.get(sliderIndex),
                oldAnswer != null ? oldAnswer.getAnswer() : null);
        UserAnswer newAnswer = AnswerUtils.buildUserAnswer(id, sliderIndex, sessionKey,
                oldAnswer, answer);
        userAnswerState.updateAnswer(id, newAnswer);
    }

    @Override
    public void onSubmit() {
        // A logged-out user is sent to login, and nothing is counted or submitted.
        if (AccountManager.getInstance().isLoggedOut()) {
            LoginHelper.toLogin(activity, false);
            return;
        }

        Pair2<Integer, Integer> answerSet =
                countAnswered(solutions, userAnswerState);
        int answered = answerSet.first;
        int filled = answerSet.second;
        // Material and group-130 sheets need every question gradable: filled must reach the
        // solution count. Example: 3 solutions with 2 filled blocks submission behind an info
        // dialog that has no confirm action.
        if (exercise.getSheet() != null &&
                (SheetTypes.isMaterialType(exercise.getSheet().type)
                        || SheetTypes.isGroup130(exercise.getSheet().type))
                && filled < solutions.size()) {
            MessageDialog.MessageDialogBuilder builder =
                    new MessageDialog.MessageDialogBuilder(activity);
            builder.setManager(dialogManager);
            builder.setMessage("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。");
            builder.setConfirmText("我知道了");
            builder.setCancelText(null);
            builder.build().show();
            return;
        }

        // Other sheets only warn about unanswered questions, and confirming still submits.
        // Example: 5 solutions with 4 answered shows the warning.
        boolean hasWotDo = answered < solutions.size();
        if (hasWotDo) {
            MessageDialog.MessageDialogBuilder builder =
                    new MessageDialog.MessageDialogBuilder(activity);
            builder.setManager(dialogManager);
            builder.setMessage("你还有题目未做完，确定交卷吗？");
            builder.setCancelText("取消");
            builder.setConfirmText("确定");
            builder.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    submitExercise();
                }
            });
            builder.build().show();
            return;
        }

        MessageDialog.MessageDialogBuilder builder =
                new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(dialogManager);
        builder.setMessage("确定提交答案？交卷后将无法修改");
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // Sheet type 3 goes through the membership check first; other types submit
                // directly.
                if (exercise.getSheet().getType() == 3) {
                    checkEssayMember();
                } else {
                    submitExercise();
                }
            }
        });
        builder.build().show();
    }

    @Override
    public void onBackPressed() {
        // Each call registers a new, enabled callback on the dispatcher instead of handling the
        // press directly.
        activity.getOnBackPressedDispatcher().addCallback(
                new BackPressedCallback(true) {
                    @Override
                    public void handleBackPress() {
                        // After submission, back press only finishes, with (-1, -1).
                        if (submitted) {
                            // 已经结束了
                            finisher.onIndexChanged(-1, -1);
                            return;
                        }

                        // When quitting is forbidden, confirming exit submits the exercise, while
                        // cancelling stays on the page.
                        if (timerParam.forbiddenQuit) {
                            // 禁止中途退出
                            MessageDialog.MessageDialogBuilder builder =
                                    new MessageDialog.MessageDialogBuilder(activity);
                            builder.setManager(dialogManager);
                            builder.setMessage("挑战过程中不可中途退出，否则将自动收卷");
                            builder.setConfirmText("确认退出");
                            builder.setCancelText("继续做题");
                            builder.setListener(new MessageDialog.ButtonListener() {
                                @Override
                                public void onConfirm() {
                                    submitExercise();
                                }
                            });
                            builder.build().show();
                            return;
                        }
                        MessageDialog.MessageDialogBuilder builder =
                                new MessageDialog.MessageDialogBuilder(activity);
                        builder.setManager(dialogManager);
                        builder.setMessage("退出后答案将会保存，确定退出？");
                        builder.setCancelText("取消");
                        builder.setConfirmText("确定");
                        builder.setListener(new MessageDialog.ButtonListener() {
                            @Override
                            public void onConfirm() {
                                // Leaves with (0, 0) without calling syncAnswers; only answers
                                // already stored remain.
                                finisher.onIndexChanged(0, 0);
                            }
                        });
                        builder.build().show();
                    }
                });
    }
}
