/*
 * Exercise helpers: text formatting for durations and date ranges, and router navigation to
 * exercise pages built as "/{prefix}/exercise/{id}" paths. handleLectureExercise picks an action
 * from the lecture exercise status: 0 creates the exercise on the server and then opens it, 1
 * opens the existing one, 2 opens its report, and any other status does nothing.
 */
package com.vallenix.android.ke.my.detail.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.RouteRequest;
import unnamed.Router;

public class ExerciseUtil {
    /**
     * Below 60 the value is shown in seconds. Otherwise integer division keeps whole minutes and
     * drops the rest: 59 gives "59秒", 125 gives 125/60 = 2, "2分钟".
     */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return String.format("%s秒", seconds);
        } else {
            return String.format("%s分钟", seconds / 60);
        }
    }

    /**
     * The start is shown as year.month.day and the end as month.day only, joined by a hyphen. Both
     * use the default locale and the default time zone of SimpleDateFormat.
     */
    public static String formatDateRange(long start, long end) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd", Locale.getDefault());

        String s1 = sdf1.format(new Date(start));
        String s2 = sdf2.format(new Date(end));

        return String.format("%s-%s", s1, s2);
    }

    /**
     * With prefix "abc" and ID 42 the path is "/abc/exercise/42", opened with request code 1236.
     */
    public static void openExercise(Context context, String prefix, long exerciseId) {
        Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                .path(String.format("/%s/exercise/%s", prefix, exerciseId))
                .requestCode(1236)
                .build());
    }

    public static void handleLectureExercise(Context context, String prefix, LectureExercise exercise) {
        // tikuExercise may be null. It is only read in cases 1 and 2, and each checks it first.
        LectureExercise.Exercise tikuExercise = exercise.getTikuExercise();
        int status = exercise.getStatus();
        switch (status) {
            case 0:
                // the exercise has to be created first
                ApiClient.getInstance().createLectureExercise(prefix, exercise.getLectureExerciseTaskId())
                        .subscribe(new BaseObserver<BaseRsp<LectureExercise.TikuExercise>>() {
                            @Override
                            public void onSuccess(@NonNull BaseRsp<LectureExercise.TikuExercise> tikuExerciseBaseRsp) {
                                // The page is opened with the prefix and ID from the creation
                                // response, not the caller's prefix.
                                ExerciseUtil.openExercise(context, tikuExerciseBaseRsp.getData().tikuPrefix,
                                        tikuExerciseBaseRsp.getData().tikuExerciseId);
                            }

                            @Override
                            public void onError(int errorCode, @Nullable Throwable throwable) {
                                // Any creation error gets the same failure toast, whatever the
                                // error code.
                                ToastUtils.showShort("创建练习失败");
                            }
                        });
                break;
            case 1:
                // open the existing exercise
                if (tikuExercise == null) {
                    // Status 1 without an exercise object is treated as an invalid call and only
                    // toasts.
                    ToastUtils.showShort(R.string.illegal_call);
                } else {
                    openExercise(context, tikuExercise.getTikuPrefix(), tikuExercise.getExerciseId());
                }
                break;
            case 2:
                // show the report of the finished exercise
                if (tikuExercise == null) {
                    ToastUtils.showShort(R.string.illegal_call);
                } else {
                    openExerciseReport(context, tikuExercise.getTikuPrefix(), tikuExercise.getExerciseId());
                }
                break;
        }
    }

    /**
     * Same as openExercise but under the "/lecture/exercise/" path, with the same request code
     * 1236.
     */
    public static void openLectureExercise(Context context, String prefix, long exerciseId) {
        Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                .path(String.format("/%s/lecture/exercise/%s", prefix, exerciseId))
                .requestCode(1236)
                .build());
    }

    /**
     * The report opens by plain path with no request code, e.g. "/abc/exercise/42/report".
     */
    public static void openExerciseReport(Context context, String prefix, long exerciseId) {
        Router.getInstance().openPath(context,
                String.format("/%s/exercise/%s/report", prefix, exerciseId));
    }
}
