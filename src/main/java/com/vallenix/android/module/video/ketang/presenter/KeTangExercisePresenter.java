/*
 * Drives an in-class exercise panel from live-room engine events: each event picks a sheet and a
 * display mode, then a short delayed fetch loads the exercise and hands it to the action helper to
 * show either the answering view or the result view. After results are published, statistics are
 * fetched separately and routed to one of several dialogs. The last sheet info and last loaded
 * exercise are kept as fields shared between events, so the end, publish and student-end events
 * reuse whatever sheet an earlier start or shua-ti event stored. If none was stored, the helper is
 * dismissed instead.
 */
package com.vallenix.android.module.video.ketang.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.helper.KeTangExerciseActionHelper;
import com.vallenix.android.module.video.ketang.statistics.StatResult;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LiveActivity;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.truman.common.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.truman.common.data.TrumanUserInfo;
import com.vallenix.android.truman.common.data.TrumanZixiRoomInfo;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AccountManager;
import unnamed.ActivityStack;
import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.AppContext;
import unnamed.BroadcastManager;
import unnamed.ExerciseCache;
import unnamed.GroupStatDialog;
import unnamed.KeTangApi;
import unnamed.KeyWordSheetDialog;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.StatisticsDialog;
import unnamed.OrientationAware;
import unnamed.QuestionApi;
import unnamed.ViewUtils;
import unnamed.WordRatioDialog;

public class KeTangExercisePresenter implements OrientationAware {
    /**
     * Passed both to the action helper and to every statistics dialog, so they all share this
     * single dialog reference.
     */
    private final AtomicReference<Dialog> dialogRef = new AtomicReference<>();
    private final FbActivity activity;
    private final KeTangExerciseActionHelper actionHelper;
    private final BaseEngine engine;
    /**
     * Last exercise returned by a successful load; it stays null until then, which makes
     * refreshExercise a no-op and skips the forced submit in onExerciseEnd.
     */
    private KeTangExercise exercise;
    private final ViewGroup container;
    private final long classId;
    private final long lessonId;
    private final int courseType;
    private final boolean cacheable;
    /**
     * Most recent non-null sheet from scheduleSheet, reused by events that carry no sheet of their
     * own.
     */
    private TrumanZixiRoomInfo.SheetInfo sheetInfo;

    /**
     * Stores the request keys classId, lessonId and courseType, which every fetch uses, and
     * registers the engine listener right away, so events can arrive as soon as construction
     * returns.
     */
    public KeTangExercisePresenter(FbActivity activity, VideoBarPresenter.TitleControl barCallback, boolean canTouch,
                                   ViewGroup container, long classId, long lessonId, int courseType,
                                   boolean cacheable, BaseEngine engine) {
        this.activity = activity;
        this.container = container;
        this.classId = classId;
        this.lessonId = lessonId;
        this.courseType = courseType;
        this.cacheable = cacheable;
        this.engine = engine;

        actionHelper = new KeTangExerciseActionHelper(dialogRef);
        actionHelper.init(activity, barCallback, canTouch);
        registerCallbacks();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Passes the helper a portrait flag computed from the new orientation.
        if (actionHelper != null) {
            actionHelper.updateViewState(ViewUtils.isPortrait(orientation));
        }
    }

    /**
     * A null sheet dismisses the helper instead of loading. Otherwise it loads after a 300 ms
     * Handler delay.
     */
    private void scheduleSheet(final TrumanZixiRoomInfo.SheetInfo sheetInfo, final int videoStatus, final boolean canDismissToast) {
        if (sheetInfo == null) {
            actionHelper.dismiss();
            return;
        }

        this.sheetInfo = sheetInfo;
        // The runnable reads the field, not the parameter, when it fires. If a second call lands
        // within 300 ms, both runs load the newer sheet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadExercise(KeTangExercisePresenter.this.sheetInfo, videoStatus, canDismissToast);
            }
        }, 300);
    }

    /**
     * Fetches the exercise on the io scheduler and handles the response on the main scheduler. A
     * failure that BaseObserver.handleError does not handle only shows a toast.
     */
    private void loadExercise(final TrumanZixiRoomInfo.SheetInfo sheetInfo, final int videoStatus, final boolean canDismissToast) {
        if (sheetInfo == null) {
            return;
        }

        KeTangApi.get().getExercise(classId, lessonId, courseType, sheetInfo.tiCourse, sheetInfo.sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseRspObserver<KeTangExercise>() {
                    @Override
                    public void onFailed(int code, Throwable cause) {
                        if (!BaseObserver.handleError(code, cause)) {
                            ToastUtils.showShort("获取练习信息失败");
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull KeTangExercise data) {
                        // Only presenters built with cacheable set store the exercise in
                        // ExerciseCache.
                        if (cacheable) {
                            ExerciseCache.saveExercise(data);
                        }
                        exercise = data;
                        // A status of exactly 1 shows the result view. Any other value, such as 0
                        // from onExerciseStart, shows the answering view.
                        if (videoStatus == 1) {
                            actionHelper.showExerciseResult(cacheable, sheetInfo.tiCourse, data, container, classId, lessonId, courseType, sheetInfo.sheetId);
                        } else {
                            // Toast dismissal is allowed only if the caller requested it and the
                            // exercise is not yet finished. For example, a start event while
                            // LiveActivity is on top, with an unfinished exercise, gives true.
                            actionHelper.showExercise(cacheable, sheetInfo.tiCourse, data, container, classId, lessonId, courseType, sheetInfo.sheetId, canDismissToast && !data.isFinished());
                        }
                    }
                });
    }

    /**
     * Uses the same keys and threading as loadExercise, but the response carries several optional
     * payloads.
     */
    private void loadStatistics(TrumanZixiRoomInfo.SheetInfo sheetInfo) {
        if (sheetInfo == null) {
            return;
        }
        KeTangApi.get().getExerciseStatistics(classId, lessonId, courseType, sheetInfo.tiCourse, sheetInfo.sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseRspObserver<StatResult>(activity) {
                    @Override
                    public void onFailed(int code, Throwable cause) {
                        if (!BaseObserver.handleError(code, cause)) {
                            ToastUtils.showShort("获取练习统计信息失败");
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull StatResult data) {
                        // The first non-null payload in this order wins, and at most one dialog
                        // opens. Only the statistics payload is cached.
                        if (data.tikuKeyWordSheet != null) {
                            KeyWordSheetDialog.show(activity, data.tikuKeyWordSheet, dialogRef);
                        } else if (data.statistics != null) {
                            if (cacheable) {
                                ExerciseCache.saveStatistics(data.statistics);
                            }
                            StatisticsDialog.show(activity, data.statistics, dialogRef);
                        } else if (data.wordRatios != null) {
                            WordRatioDialog.show(activity, data.wordRatios, dialogRef);
                        } else if (data.liveGroupStat != null) {
                            GroupStatDialog.show(activity, data.liveGroupStat, dialogRef);
                        } else if (data.keyWordSheet != null) {
                            KeyWordSheetDialog.show(activity, data.keyWordSheet, dialogRef);
                        }
                    }
                });
    }

    /**
     * A single anonymous listener maps each engine event onto scheduleSheet with a status and a
     * toast flag.
     */
    private void registerCallbacks() {
        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onExerciseStart(TrumanZixiRoomInfo roomInfo) {
                if (roomInfo == null) {
                    return;
                }
                // The flag is true only when the top activity is a LiveActivity.
                boolean canDismissToast = ActivityStack.getInstance().getTopActivity() instanceof LiveActivity;
                scheduleSheet(roomInfo.getSheetInfo(), 0, canDismissToast);
            }

            @Override
            public void onExerciseEnd() {
                // Broadcasts the force-submit action on every exercise end, before the local
                // submit check.
                final Intent intent = new Intent("video.force.submit");
                BroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
                // Submits directly only for a loaded, unfinished exercise while LiveActivity is on
                // top. The prefix "shenlun" calls submitPayRule and every other prefix calls
                // submitExercise.
                if (exercise != null && !exercise.isFinished() && ActivityStack.getInstance().getTopActivity() instanceof LiveActivity) {
                    ToastUtils.showShort("老师开始收卷");
                    QuestionApi api = ApiFactory.getInstance().create(ApiUrls.getBaseUrl(exercise.getTikuPrefix()), QuestionApi.class);
                    (TextUtils.equals(exercise.getTikuPrefix(), "shenlun")
                            ? api.submitPayRule(exercise.getTikuExerciseId(), 1, 1)
                            : api.submitExercise(exercise.getTikuExerciseId(), 1, 0))
                            .subscribe();
                }
                // Reloads the stored sheet in result mode, with status 1.
                scheduleSheet(sheetInfo, 1, false);
            }

            @Override
            public void onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo shuaTiRoomInfo) {
                if (shuaTiRoomInfo == null) {
                    return;
                }
                // Passes the room's own status through, so status 1 shows results and anything
                // else shows the answering view.
                scheduleSheet(shuaTiRoomInfo.getSheetInfo(), shuaTiRoomInfo.getStatus(), false);
            }

            @Override
            public void onPublishExerciseResult() {
                // The sheet reload and the statistics fetch are each posted with their own 300 ms
                // delay, and both read the stored sheet when they run.
                scheduleSheet(sheetInfo, 1, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadStatistics(sheetInfo);
                    }
                }, 300);
            }

            @Override
            public void onStudentEndExercise(TrumanUserInfo userInfo) {
                // Reacts only when the ended user's id equals the signed-in account's id. It then
                // reloads in answering mode and clears the "ketang" cache.
                if (userInfo != null && userInfo.getUserId() == AccountManager.getInstance().getUserId()) {
                    scheduleSheet(sheetInfo, 0, false);
                    ExerciseCache.clear("ketang");
                }
            }
        });
    }

    /**
     * Reloads the stored sheet in answering mode without toast dismissal, but only once an
     * exercise has loaded.
     */
    public void refreshExercise() {
        if (exercise == null) {
            return;
        }
        loadExercise(sheetInfo, 0, false);
    }
}
