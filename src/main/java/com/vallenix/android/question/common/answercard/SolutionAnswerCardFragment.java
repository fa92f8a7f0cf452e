/*
 * Shows the answer card as an overlay on solution pages. It takes a SolutionDataSource from the
 * SolutionPage host, then builds the grid either at once or when the source's load state reaches
 * 1. The grid is built from a factory that receives the measured column width and returns an
 * adapter limited to wrong answers when onlyError is set. Tapping a cell switches the host to that
 * question and dismisses the card; back, close and backdrop taps also dismiss it.
 */
package com.vallenix.android.question.common.answercard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardAdapter;
import unnamed.AnswerCardViewModel;
import unnamed.AnswerCardViewModelFactory;
import unnamed.AnswerJudgeUtils;
import unnamed.AnswerLookup;
import unnamed.ClickLogger;
import unnamed.ComponentLookup;
import unnamed.CourseInfoProvider;
import unnamed.SolutionAnswerCardAdapter;
import unnamed.SolutionDataSource;
import unnamed.SolutionPage;
import unnamed.ViewHelper;
import unnamed.ViewModelProviderFactory;

public class SolutionAnswerCardFragment extends FbFragment {
    @BindView(R.id.content_container)
    public ViewGroup sceneRoot;
    @BindView(R.id.content_group)
    public View contentGroup;
    @BindView(R.id.answer_card_recycler)
    public RecyclerView recyclerView;

    /**
     * The flag is stored in the arguments and read in onActivityCreated; onSaveInstanceState
     * stores it again.
     */
    public static SolutionAnswerCardFragment newInstance(boolean onlyError) {
        SolutionAnswerCardFragment fragment = new SolutionAnswerCardFragment();
        Bundle args = new Bundle();
        args.putBoolean("only.error", onlyError);
        fragment.setArguments(args);
        return fragment;
    }

    public FbActivity.BackPressHandler backPressHandler;
    public boolean onlyError;

    /**
     * Assigned in onActivityCreated before any factory runs, since the factory reads its key, ids
     * and data.
     */
    public SolutionDataSource solutionViewModel;

    public final void dismiss() {
        AnswerJudgeUtils.slideOutAndFade(this, sceneRoot, contentGroup);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // intercept touch event
        container.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        View v = inflater.inflate(R.layout.solution_answer_card_fragment, container, false);

        ViewHelper helper = new ViewHelper(v);
        // Taps on the content container and on close both slide the card out.
        helper.setClickListener(R.id.content_container, visibleView -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(visibleView);
        });

        helper.setClickListener(R.id.close, visibleView -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(visibleView);
        });

        return v;
    }

    public AnswerLookup<Integer, AnswerCardAdapter> createAnswerCardFactory() {
        // Called with the column width once the grid is measured; it returns null if the fragment
        // has lost its activity by then.
        return columnWidth -> {
            if (getActivity() == null) {
                return null;
            }
            CourseInfoProvider cg = ComponentLookup.findInFragment(
                    SolutionAnswerCardFragment.this,
                    CourseInfoProvider.class);
            // The view model is built with the solution's key and question ids, and supplies the
            // marked flags.
            AnswerCardViewModel answerCardViewModel = new ViewModelProviderFactory(
                    getActivity(), new AnswerCardViewModelFactory.Factory(solutionViewModel.getKey(), solutionViewModel.getIds()))
                    .get(AnswerCardViewModel.class);
            AnswerLookup<Long, Boolean> lookupPaperItemRectCard =
                    id -> answerCardViewModel != null && answerCardViewModel.getMarked(id) != null
                            && answerCardViewModel.getMarked(id);
            // Cells are built from the solution data at the given width; onlyError decides which
            // questions are included.
            return new SolutionAnswerCardAdapter(
                    AnswerJudgeUtils.buildAnswerCard(solutionViewModel, columnWidth, onlyError),
                    index -> {
                        // The host jumps to the question first, then the card dismisses, then the
                        // click is logged.
                        cg.switchToQuestion(index);
                        dismiss();
                        ClickLogger.log(10030025L,
                                "source", "解析过程");
                    },
                    lookupPaperItemRectCard
            );
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the key is absent, getBoolean gives false, so every question is shown.
        Bundle data = getArguments() != null
                ? getArguments() : savedInstanceState;
        if (data != null) {
            onlyError = data.getBoolean("only.error");
        }

        backPressHandler = () -> {
            dismiss();
            return true;
        };
        getFbActivity().registerBackPressHandler(backPressHandler);

        // Requires a SolutionPage host, because the result is used without a null check.
        solutionViewModel = ComponentLookup
                .findInFragment(this, SolutionPage.class).getSolutionViewModel();
        // If the data is already loaded the card shows now. Otherwise it shows each time the load
        // state becomes 1, for as long as the view's lifecycle lasts.
        if (solutionViewModel.getData() != null) {
            showAnswerCard(createAnswerCardFactory());
        } else {
            solutionViewModel.getLoadState().observe(getViewLifecycleOwner(), state -> {
                if (1 == state) {
                    showAnswerCard(createAnswerCardFactory());
                }
            });
        }
        ClickLogger.log(10030024L,
                "source", "解析过程");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in onActivityCreated.
        if (backPressHandler != null) {
            getFbActivity().unregisterBackPressHandler(backPressHandler);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is written before super so it is part of the saved state.
        outState.putBoolean("only.error", onlyError);
        super.onSaveInstanceState(outState);
    }

    public final void showAnswerCard(AnswerLookup<Integer, AnswerCardAdapter> factory) {
        // Posted so the grid is sized after layout; the slide-in starts only after the adapter is
        // set.
        recyclerView.post(() -> {
            AnswerJudgeUtils.setupAnswerGrid(recyclerView, factory);
            AnswerJudgeUtils.slideInView(sceneRoot, contentGroup, recyclerView);
        });
    }
}
