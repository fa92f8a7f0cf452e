/*
 * Resolves an answering conflict with another device through a confirm dialog. showConflictDialog
 * first dismisses whatever dialog the manager is showing and then offers two choices. One choice
 * marks the handler as continued and reports an index change of (0, 0) to the page listener. The
 * other subscribes to the supplied request and writes each returned answer into the answer store;
 * isContinued exposes the flag.
 */
package com.vallenix.android.exercise.sujective;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.Collection;

import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.ConfirmDialog;
import unnamed.IndexListener;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.UserAnswerStore;

public class ConflictHandler {
    public final UserAnswerStore answerSaver;
    public final BaseActivity activity;
    public final DialogManager dialogManager;
    public final IndexListener pageController;

    /**
     * Starts false, is set to true only by the negative click, and is never reset.
     */
    public boolean continued;

    public ConflictHandler(UserAnswerStore answerSaver, BaseActivity activity, DialogManager dialogManager,
                           IndexListener pageController) {
        this.answerSaver = answerSaver;
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.pageController = pageController;
    }

    public void showConflictDialog(ApiObservable<Collection<UserAnswer>> request) {
        dialogManager.dismiss();
        ConfirmDialog.Factory.create(activity, dialogManager, "当前有另外一台设备正在答题，如果选择继续答题，则保存当前作答和另一设备的其它作答内容；如果选择放弃作答，则退出当前答题，仅保存另一设备的作答进度", "", "继续作答", "放弃作答", false, new ConfirmDialog.Listener() {
            @Override
            public void onNegativeClick() {
                continued = true;
                pageController.onIndexChanged(0, 0);
            }

            @Override
            public void onPositiveClick() {
                // The request is not subscribed until this button is pressed, so nothing is
                // fetched when the dialog is closed the other way.
                request.subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new BaseApiObserver<Collection<UserAnswer>>() {
                    @Override
                    public void onResult(@NonNull Collection<UserAnswer> userAnswers) {
                        if (CollectionUtils.isNotEmpty(userAnswers)) {
                            for (UserAnswer userAnswer : userAnswers) {
                                // Null entries are skipped; each answer is stored under its own
                                // question id with the final flag false.
                                if (userAnswer != null) {
                                    answerSaver.updateAnswerAndSync(userAnswer.getQuestionId(), userAnswer, false);
                                }
                            }
                        }
                    }
                });
            }
        }).show();
    }

    public boolean isContinued() {
        return continued;
    }
}
