/*
 * Builds the display strings for a lecture exercise card and routes a tap on an exercise to the
 * right screen. The info text depends on status: finished exercises show a date range plus a
 * correct or score rate, and others show a date range plus a time limit. startExercise picks the
 * action from the status. A new exercise is first created through LectureApi and then opened. An
 * unfinished one is opened directly. A finished one goes to its report.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.LectureApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;

public class ExerciseUtils {

    /**
     * Returns an empty string for null input. Only STATUS_FINISHED gets the rate line; initial and
     * unfinished both fall through to the time-limit line.
     */
    public static String getExerciseInfo(LectureExercise lectureExercise) {
        if (lectureExercise == null) {
            return "";
        }
        if (lectureExercise.getStatus() == LectureExercise.STATUS_FINISHED) {
            return getTikuExerciseInfo(lectureExercise);
        } else { // 未完成和未开始
            return getNormalExerciseInfo(lectureExercise);
        }
    }

    /**
     * Returns an empty string when there is no nested exercise. The date range and rate are
     * separated by four spaces.
     */
    public static String getTikuExerciseInfo(LectureExercise lectureExercise) {
        LectureExercise.Exercise tikuExercise = lectureExercise.getTikuExercise();
        if (tikuExercise == null) {
            return "";
        }
        // Shenlun results are labelled as a score rate, and all other types as a correct rate.
        boolean isShenlun = tikuExercise.getDataType() == LectureExercise.Exercise.TYPE_SHENLUN;
        String dateRange = formatDateRange(lectureExercise.getStartTime(), lectureExercise.getEndTime());
        String correctPercentage = formatScoreRate(isShenlun, tikuExercise.getRatio());
        return String.format("%s    %s", dateRange, correctPercentage);
    }

    public static String getNormalExerciseInfo(LectureExercise lectureExercise) {
        String dateRange = formatDateRange(lectureExercise.getStartTime(), lectureExercise.getEndTime());
        String timeLimit = formatTimeLimit(lectureExercise.isTimeLimited(), lectureExercise.getSuggestTime());
        return String.format("%s    %s", dateRange, timeLimit);
    }

    /**
     * A time-limited exercise is labelled as a hard limit, and any other as a suggested duration.
     */
    public static String formatTimeLimit(boolean timeLimited, int limitTime) {
        String prefix = timeLimited ? "限时" : "建议时长";
        String duration = formatDuration(limitTime);
        return String.format("%s：%s", prefix, duration);
    }

    /**
     * Integer division truncates. For 3900, minute is 65 and hour is 1, which gives "1h5min". For
     * 59 the result is "0min". The hour form shows only the leftover minutes.
     */
    public static String formatDuration(int seconds) {
        int minute = seconds / 60;
        int hour = seconds / 60 / 60;
        if (hour > 0) {
            return String.format("%sh%smin", hour, minute % 60);
        } else {
            return String.format("%smin", minute);
        }
    }

    /**
     * The ratio is multiplied by 100 and floored, so 0.876 becomes 87. The doubled percent sign
     * prints one literal percent after the number.
     */
    public static String formatScoreRate(boolean isShenlun, float ratio) {
        String prefix = isShenlun ? "得分率" : "正确率";
        return String.format("%s：%s%%", prefix, (int) Math.floor(100 * ratio));
    }

    /**
     * The start is printed with the year and the end without it, joined by a hyphen. New
     * formatters are built on each call in the default locale.
     */
    public static String formatDateRange(long startSeconds, long endSeconds) {
        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        SimpleDateFormat shortFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return String.format("%s-%s", fullFormat.format(new Date(startSeconds)), shortFormat.format(new Date(endSeconds)));
    }

    /**
     * Request code 10001 is the code LectureExerciseActivity.onActivityResult checks before it
     * reloads its list.
     */
    public static void openExercise(Context context, String keDataFetcher, long lectureExerciseTaskId) {
        Router.getInstance().open(context, new RouteRequest.Builder()
                .setPath(String.format("/%s/exercise/%s", keDataFetcher, lectureExerciseTaskId))
                .setRequestCode(10001).build());
    }

    /**
     * This opens by URL with no request code, so coming back from a report does not trigger that
     * 10001 refresh.
     */
    public static void openExerciseReport(Context context, String keDataFetcher, long lectureExerciseTaskId) {
        Router.getInstance().openUrl(context, String.format("/%s/exercise/%s/report", keDataFetcher, lectureExerciseTaskId));
    }

    /**
     * Any status other than the three constants does nothing.
     */
    public static void startExercise(Context context, String keDataFetcher, LectureExercise lectureExercise) {
        LectureExercise.Exercise tikuExercise = lectureExercise.getTikuExercise();
        switch (lectureExercise.getStatus()) {
            case LectureExercise.STATUS_INITIAL:
                // The server creates the exercise first, and the screen opens only inside
                // onSuccess, using the prefix and id that came back.
                LectureApi.getInstance().createExercise(keDataFetcher,
                        lectureExercise.getLectureExerciseTaskId())
                        .subscribe(new BaseRspObserver<LectureExercise.TikuExercise>() {
                            @Override
                            public void onError(int i, Throwable throwable) {
                                super.onError(i, throwable);
                                // A toast is shown only when the error carries a non-empty
                                // message.
                                if (throwable != null && StringUtils2.isNotEmpty(throwable.getMessage())) {
                                    ToastUtils.showShort("创建练习失败");
                                }
                            }

                            @Override
                            public void onSuccess(@NonNull LectureExercise.TikuExercise tikuExercise) {
                                openExercise(context, tikuExercise.tikuPrefix, tikuExercise.tikuExerciseId);
                            }
                        });
                break;
            case LectureExercise.STATUS_UNFINISHED:
                // Unfinished and finished states need the nested exercise; without it a toast is
                // shown and nothing opens.
                if (tikuExercise == null) {
                    ToastUtils.showShort(R.string.illegal_call);
                } else {
                    openExercise(context, tikuExercise.getTikuPrefix(), tikuExercise.getExerciseId());
                }
                break;
            case LectureExercise.STATUS_FINISHED:
                if (tikuExercise == null) {
                    ToastUtils.showShort(R.string.illegal_call);
                } else {
                    openExerciseReport(context, tikuExercise.getTikuPrefix(), tikuExercise.getExerciseId());
                }
                break;
        }

    }
}
