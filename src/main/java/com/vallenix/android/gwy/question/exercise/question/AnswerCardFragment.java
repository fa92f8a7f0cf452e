/*
 * Shows the answer card for an exercise and manages its submit button. When its view is created it
 * finds a CounterHost, first in the parent fragment and then in the activity. The host's key and
 * question ids build an AnswerCardViewModel. If that model is not initialized yet, the answered
 * question ids are loaded and passed to updateAnsweredIds. The fragment then takes an
 * ExerciseController from the ExerciseContext and binds the button. The button stays disabled once
 * the exercise is submitted; otherwise a click opens the submit confirmation.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import unnamed.AnswerCardViewModelFactory;
import unnamed.AnswerCardViewModel;
import unnamed.AppSchedulers;
import unnamed.ComponentLookup;
import unnamed.CounterHost;
import unnamed.ExerciseContext;
import unnamed.ExerciseController;
import unnamed.MainScheduler;
import unnamed.ViewModelProviderFactory;

public class AnswerCardFragment extends QuestionAnswerCardFragment {
    @NonNull
    public static AnswerCardFragment newInstance(boolean hasPadding) {
        // Delegates with alwaysShowResultDialog set to false.
        return newInstanceWithFlags(hasPadding, false);
    }

    @NonNull
    public static AnswerCardFragment newInstanceWithFlags(boolean hasPadding, boolean alwaysShowResultDialog) {
        AnswerCardFragment fragment = new AnswerCardFragment();
        // Both flags are stored as fragment arguments, so they come back when the system recreates
        // the fragment.
        fragment.setArguments(createArguments(hasPadding, alwaysShowResultDialog));
        return fragment;
    }

    public void refreshSubmitButton() {
        // The card is rebuilt first, and the submit state below is applied on top of it each time
        // this runs.
        setupAnswerCard();
        // A null exercise counts as not submitted, so the click listener is attached in that case.
        if (exerciseController.getExercise() != null && exerciseController.getExercise().isSubmitted()) {
            titleView.setText("已提交");
            titleView.setEnabled(false);
            titleView.setBackgroundColor(Color.parseColor("#B1C4F6"));
        } else {
            titleView.setOnClickListener(v -> {
                // The confirm dialog gets the controller held in the field at click time, not the
                // one held when the listener was set.
                showSubmitConfirm(getHostActivity(), exerciseController);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void bindSubmitButton(@NonNull ExerciseController controller) {
        // The button is refreshed at once if the exercise is already loaded. refreshSubmitButton
        // reads the exerciseController field rather than this parameter, so the field must already
        // hold the controller.
        if (controller.getExercise() != null) {
            refreshSubmitButton();
        } else {
            // Wait until the exercise has been loaded before binding the button
            controller.getLoadStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                if (status.isSuccess()) {
                    refreshSubmitButton();
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CounterHost counterHost = null;
        // The parent fragment is checked before the activity, so a parent that implements
        // CounterHost wins.
        if (getParentFragment() instanceof CounterHost) {
            counterHost = (CounterHost) getParentFragment();
        } else if (getActivity() instanceof CounterHost) {
            counterHost = (CounterHost) getActivity();
        }

        // Without a CounterHost the method returns here, so neither the answered ids nor the
        // submit button are set up.
        if (counterHost == null) {
            return;
        }

        String key = counterHost.getKey();
        List<Long> qs = counterHost.getQuestionIds();

        answerCardViewModel = new ViewModelProviderFactory(getActivity(),
                new AnswerCardViewModelFactory.Factory(key, qs)).get(AnswerCardViewModel.class);
        // The answered ids are loaded only on the first view creation for this model instance.
        if (!answerCardViewModel.isInitialized()) {
            // The query runs on the io scheduler and delivers on the main thread, under an
            // observer bound to the view lifecycle owner.
            answerCardViewModel.loadAnsweredIds(qs).subscribeOn(AppSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new BaseObserver<Set<Long>>(getViewLifecycleOwner()) {
                        @Override
                        public void onSuccess(@NonNull Set<Long> longs) {
                            showAnsweredIds(AnswerCardFragment.this, longs);
                        }

                        @Override
                        public void onFailed(int retryCount, Throwable throwable) {
                            // ignored
                        }
                    });
        }

        // A missing ExerciseContext only shows a warning, and the submit button stays unbound.
        ExerciseContext host = ComponentLookup.findInFragment(this, ExerciseContext.class);
        if (host == null) {
            ToastUtils.showShort("Illegal host activity");
            return;
        }

        // The assignment inside the argument sets exerciseController before bindSubmitButton runs,
        // which refreshSubmitButton depends on.
        bindSubmitButton(exerciseController = host.getController());
    }

    /**
     * Static forwarder to updateAnsweredIds on the given fragment.
     */
    public static void showAnsweredIds(@NonNull AnswerCardFragment fragment, Collection<Long> qs) {
        fragment.updateAnsweredIds(qs);
    }
}
