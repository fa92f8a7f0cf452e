/*
 * A screen that loads a scanned exercise's answer sheet, lets the user fill it in and submits it.
 * Loading fetches the exercise, then its questions and per-question option counts together, and
 * fills questionMap and statusMap. These feed the slots shown through QuestionListAdapter. Rows
 * report edits through itemDelegate, which sets answerChanged for the back-press warning and
 * shares the submitting flag that highlights unanswered rows. Submitting uploads the answers, then
 * marks the exercise submitted, then opens the report and finishes.
 */
package com.vallenix.android.gwy.question.scan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AnswerSheetUtils;
import unnamed.AnswerSlot;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.BaseListAdapter;
import unnamed.ClickLogger;
import unnamed.ExerciseUtils;
import unnamed.LogUtils2;
import unnamed.MainScheduler;
import unnamed.MessageDialog;
import unnamed.QuestionApi;
import unnamed.QuestionTypeChecker;
import unnamed.Router;
import unnamed.RxSchedulers;
import unnamed.SubmitDialogListener;

/**
 * tiCourse and exerciseId are filled from this route path and are used for every API call and for
 * the report path.
 */
@Route("/{tiCourse}/exercise/{exerciseId}/answercard")
public class SubmitExerciseActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;

    @PathVariable
    public long exerciseId;

    public Exercise exercise;

    public boolean answerChanged;
    public boolean submitting;
    public Map<Long, Question> questionMap = new HashMap<>();
    /**
     * Maps each sheet question id to the number that rows use as their option or blank count.
     */
    public Map<Long, Integer> statusMap = new HashMap<>();
    /**
     * Shared by every row, so one edit anywhere marks the whole sheet as changed.
     */
    public ScanAnswerItem.Delegate itemDelegate = new ScanAnswerItem.Delegate() {

        @Override
        public void onAnswerChanged() {
            answerChanged = true;
        }

        @Override
        public boolean isSubmitting() {
            return submitting;
        }
    };

    @BindView(R.id.list_view)
    public ListView listView;

    @BindView(R.id.btn_commit)
    public View submitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_exercise;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null exercise means loading did not finish, so the click ends the screen instead of
        // submitting.
        submitBtn.setOnClickListener(v -> {
            if (exercise == null) {
                ToastUtils.showShort(R.string.submit_failed);
                finish();
            } else {
                boolean allAnswered =
                        AnswerSheetUtils.isAllAnswered(exercise.getSheet(), exercise.getUserAnswers(),
                                questionMap);
                if (allAnswered) {
                    ClickLogger.getInstance().logClick(getSelf(), "fb_sheet_submit");
                    submitAnswers();
                } else {
                    ClickLogger.getInstance().logClick(getSelf(), "fb_sheet_submit_pageshow_alert");
                    // The flag is set before the dialog shows and the rows are refreshed only if
                    // it actually changed. Rows then rebind, and any unanswered row takes the
                    // warning style.
                    boolean isSubmitting = submitting;
                    submitting = true;
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getSelf());
                    builder.setManager(getDialogManager());
                    builder.setMessage(getString(R.string.alert_submit_exercise_message_answercard));
                    builder.setConfirmText("交卷");
                    builder.setCancelText("取消");
                    builder.setListener(new SubmitDialogListener(SubmitExerciseActivity.this));
                    builder.build().show();
                    QuestionListAdapter adapter = (QuestionListAdapter) listView.getAdapter();
                    if (adapter != null && submitting != isSubmitting) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        loadExercise();
    }

    @Override
    public void onBackPressed() {
        LogUtils2.log(this, "on back pressed");
        // Leaving after an edit needs confirmation; only the confirm button goes back.
        if(answerChanged){
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getSelf());
            builder.setManager(getDialogManager());
            builder.setMessage(getString(R.string.tip_scan_answer_exit_warning));
            builder.setConfirmText("不保存");
            builder.setCancelText("取消");
            builder.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    ClickLogger.getInstance().logClick(getSelf(), "fb_sheet_cancel_submit");
                    SubmitExerciseActivity.super.onBackPressed();
                }
            });
            builder.build().show();
        } else {
            super.onBackPressed();
        }
    }

    public final void submitAnswers() {
        getDialogManager().showProgress(this, "");
        // Status 1 and the update time are set on the local exercise before the request is sent.
        exercise.setStatus(1);
        exercise.setUpdatedTime(System.currentTimeMillis());

        QuestionApi questionApi = ApiUrls.getQuestionApi(tiCourse);
        questionApi
                .incrementAsyncAnswer(exerciseId,
                        ApiUrls.toRequestBody(exercise.userAnswers.values()))
                .flatMap(response -> {
                    // The status call runs only after the answer upload returns 200. Any other
                    // code is thrown as an HttpException, which skips the status call and goes to
                    // the error callback.
                    if (response.code() == HttpsURLConnection.HTTP_OK) {
                        return questionApi.submitStatus(exerciseId, 1);
                    } else {
                        throw new HttpException(response);
                    }
                })
                .subscribeOn(RxSchedulers.newThread())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseObserver<Response<Void>>() {
                    @Override
                    public void onHttpError(int statusCode, Throwable e) {
                        super.onHttpError(statusCode, e);
                        // The progress dialog is closed on HTTP errors so the user can retry.
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onData(@NonNull Response<Void> response) {
                        if (response.code() == HttpsURLConnection.HTTP_OK) {
                            getDialogManager().dismissProgress();
                            navigateToReport();
                        } else {
                            throw new HttpException(response);
                        }
                    }
                });
    }

    public final void loadExercise() {
        getDialogManager().showProgress(this, "");
        QuestionApi questionApi = ApiUrls.getQuestionApi(tiCourse);
        questionApi.getExercise(exerciseId)
                .flatMap(exercise -> {
                    // The exercise is stored before the zip, so the zip combiner and later steps
                    // can read it from the field.
                    SubmitExerciseActivity.this.exercise = exercise;
                    return ApiObservable
                            .zip(questionApi.getUniversalQuestions(
                                    TextUtils.join(",",
                                            ExerciseUtils.getQuestionIdList(exercise))),
                                    questionApi.getExerciseOptions(exerciseId),
                                    (wrapper, optionIds) -> {
                                        for (MixQuestionWrapper.MixQuestion question : wrapper.questions) {
                                            ((Map) questionMap).put(question.id, question);
                                        }
                                        // Ids and option counts are paired by position and cut to
                                        // the shorter list. For example 10 sheet ids and 8 counts
                                        // fill only the first 8 ids.
                                        int count = Math.min(optionIds.size(),
                                                exercise.sheet.questionIds.length);
                                        for (int i = 0; i < count; ++i) {
                                            statusMap.put(exercise.sheet.questionIds[i],
                                                    optionIds.get(i));
                                        }
                                        return exercise;
                                    });
                })
                .subscribeOn(RxSchedulers.newThread())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<Exercise>() {
                    @Override
                    public void processError(Throwable e) {
                        // A 403 gets its own message; every error finishes the screen.
                        if (e instanceof HttpException &&
                                ((HttpException) e).code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                            ToastUtils.showShort("请使用下载试卷的账号扫码");
                            finish();
                        } else {
                            super.processError(e);
                            finish();
                        }
                    }

                    @Override
                    public void onData(Exercise exercise) {
                        getDialogManager().dismissProgress();
                        // An exercise that was already submitted goes straight to the report
                        // instead of showing the sheet.
                        if (exercise.isSubmitted()) {
                            navigateToReport();
                            finish();
                        } else {
                            showAnswerCard();
                        }
                    }
                });
    }

    public final void showAnswerCard() {
        if (exercise == null) {
            return;
        }

        // when every question has type code 0, submit the status right away and open the report
        int doneCount = 0;
        for (long questionId : exercise.sheet.questionIds) {
            Question question = questionMap.get(questionId);
            if (question != null &&
                    QuestionTypeChecker.getTypeCode(question.getType()) == 0) {
                doneCount++;
            }
        }
        if (doneCount == exercise.sheet.questionIds.length) {
            ApiUrls.getQuestionApi(tiCourse)
                    .submitStatus(exerciseId, 1)
                    .subscribeOn(RxSchedulers.newThread())
                    .observeOn(MainScheduler.get())
                    .subscribe(new BaseObserver<Response<Void>>() {
                        @Override
                        public void onData(@NonNull Response<Void> response) {
                            navigateToReport();
                        }
                    });
        } else {
            // The slots are built from all three loaded sources, so this must run after
            // loadExercise has filled both maps.
            List<AnswerSlot> items =
                    AnswerSheetUtils.buildSlots(exercise, questionMap,
                            statusMap);

            BaseListAdapter<AnswerSlot> adapter = new QuestionListAdapter(getSelf());
            adapter.setItems(items);

            listView.setAdapter(adapter);
        }
    }

    public final void navigateToReport() {
        Router.getInstance().navigate(this,
                String.format("/%s/exercise/%s/report", tiCourse, exerciseId));
        // Finishing is delayed 300 ms on the button's handler, so the screen closes shortly after
        // the report opens.
        submitBtn.postDelayed(this::finish, 300);
    }

    public class QuestionListAdapter extends BaseListAdapter<AnswerSlot> {

        public QuestionListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getTypeCount() {
            return 1;
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // Each call builds a fresh item and gives it the delegate before it is bound, since
            // binding reads the delegate.
            ScanAnswerItem item = new ScanAnswerItem(SubmitExerciseActivity.this);
            item.setDelegate(itemDelegate);
            return item;
        }

        @Override
        public void bindView(int position, View view) {
            ((ScanAnswerItem) view).bind(getItem(position));
        }
    }
}
