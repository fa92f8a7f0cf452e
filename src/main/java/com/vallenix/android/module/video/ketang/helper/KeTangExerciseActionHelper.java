/*
 * Places a tappable TextView entry in a caller-supplied container for a classroom exercise and, on
 * tap, hides the top bar and opens the exercise route through the Router with an isViewMode flag.
 * init must run before any entry is shown, since the click handler uses the stored activity and
 * top bar. Each show call first runs dismiss, so the helper tracks one entry at a time, and
 * dismiss also takes and closes whatever dialog sits in the shared AtomicReference.
 * updateViewState keeps the stored orientation and the entry's visibility in step.
 */
package com.vallenix.android.module.video.ketang.helper;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Shows a room's classroom exercise: an entry in the room's exercise container that opens the
 * exercise page (/ketang/{tiCourse}/exercise/{exerciseId}) to answer it, or, once the teacher
 * collects the papers, to view it. The entry is only shown in portrait, where it can be tapped.
 */
public class KeTangExerciseActionHelper {
    /**
     * Shared with the code that passed it in; dismiss empties it with getAndSet(null), so this
     * helper closes a stored dialog at most once.
     */
    private final AtomicReference<Dialog> dialogRef;
    private FbActivity activity;
    private VideoBarPresenter.TitleControl topBar;
    /**
     * Kept so that entries created later start with the visibility matching the last orientation
     * given to init or updateViewState.
     */
    private boolean portrait;
    private TextView entryView;

    public KeTangExerciseActionHelper(AtomicReference<Dialog> dialogRef) {
        this.dialogRef = dialogRef;
    }

    public void init(FbActivity activity, VideoBarPresenter.TitleControl topBar, boolean portrait) {
        this.activity = activity;
        this.topBar = topBar;
        this.portrait = portrait;
    }

    public void updateViewState(boolean portrait) {
        this.portrait = portrait;
        if (entryView != null) {
            entryView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        }
    }

    /** Removes the entry and closes the statistics dialog that is open. */
    public void dismiss() {
        // getParent is checked as a ViewGroup before removal, so an entry never added or already
        // detached is just dropped.
        if (entryView != null && entryView.getParent() instanceof ViewGroup) {
            ((ViewGroup) entryView.getParent()).removeView(entryView);
        }
        entryView = null;
        Dialog dialog = dialogRef.getAndSet(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showExercise(boolean cacheable, String tiCourse, KeTangExercise exercise, ViewGroup container,
                             long classId, long lessonId, int courseType, long sheetId, boolean canDismissToast) {
        if (canDismissToast) {
            ToastUtils.showShort("老师发布了课堂练习");
        }
        // A finished exercise gets the 查看练习 label and opens in view mode; an unfinished one gets
        // 去答题 and opens for answering.
        showEntry(container, tiCourse, exercise, exercise.isFinished() ? "查看练习" : "去答题", exercise.isFinished());
    }

    public void showExerciseResult(boolean cacheable, String tiCourse, KeTangExercise exercise, ViewGroup container,
                                   long classId, long lessonId, int courseType, long sheetId) {
        showEntry(container, tiCourse, exercise, "查看练习", true);
    }

    private void showEntry(ViewGroup container, String tiCourse, KeTangExercise exercise, String text, boolean viewMode) {
        // dismiss runs first, so the previous entry leaves its container and any dialog in the
        // reference is closed before the new entry is added.
        dismiss();
        entryView = new TextView(container.getContext());
        entryView.setText("课堂练习 " + text);
        entryView.setGravity(Gravity.CENTER);
        entryView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        entryView.setOnClickListener(v -> {
            // The top bar is hidden before the route opens; nothing in this helper shows it again.
            topBar.setVisibility(View.GONE);
            // The path is built from tiCourse and the exercise id, e.g. tiCourse "x" and id 42
            // give /ketang/x/exercise/42.
            Router.getInstance().open(activity, new RouteRequest.RouteBuilder()
                    .path(String.format("/ketang/%s/exercise/%s", tiCourse, exercise.getTikuExerciseId()))
                    .param("isViewMode", viewMode)
                    .build());
        });
        // WRAP_CONTENT with END|BOTTOM gravity puts the entry in the container's bottom end corner
        // when the container honors FrameLayout gravity.
        container.addView(entryView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }
}
