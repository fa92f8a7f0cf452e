/*
 * Answer-card overlay for a solution page. It closes on a tap on its container, on its close
 * button or on Back, and shows a card of answer cells once the page's solution data has loaded. On
 * activity creation it reads the only-error flag, registers a back handler and takes the data
 * source from the SolutionPage host. The card shows at once if data is present; otherwise it waits
 * for load state 1. Tapping a cell moves the counter host to that index and closes the card.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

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

import unnamed.SolutionDataSource;
import unnamed.ComponentLookup;
import unnamed.ViewModelProviderFactory;
import unnamed.CounterHost;
import unnamed.AnswerLookup;
import unnamed.StatisticsUtils;
import unnamed.AnswerJudgeUtils;
import unnamed.ViewHelper;
import unnamed.AnswerCardRender;
import unnamed.AnswerCardAdapter;
import unnamed.ViewModelConfig;
import unnamed.AnswerCardViewModel;
import unnamed.SolutionPage;

public class PaperSolutionAnswerCardFragment extends FbFragment {
    @BindView(R.id.content_container)
    public ViewGroup sceneRoot;
    @BindView(R.id.content_group)
    public View contentGroup;
    @BindView(R.id.answer_card_recycler)
    public RecyclerView recyclerView;
    /**
     * Registered in onActivityCreated and removed in onDestroy, so it stays null if the fragment
     * is destroyed before its activity is created.
     */
    public FbActivity.BackHandler backHandler;
    public SolutionDataSource solutionProvider;
    /**
     * Restored from the arguments or saved state and passed to the render builder; it stays false
     * when neither bundle is present.
     */
    public boolean onlyError;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener does nothing but log the click; merely having one makes the container
        // clickable.
        container.setOnClickListener(v -> {
            // prevent click event
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View view = inflater.inflate(R.layout.solution_answer_card_fragment, container, false);
        ViewHelper vh = new ViewHelper(view);
        // Both the outer content container and the close button dismiss the card.
        vh.setClickListener(R.id.content_container, v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vh.setClickListener(R.id.close, v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments take priority; saved state is read only when the fragment has none.
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            onlyError = bundle.getBoolean("only.error");
        }

        // Always consumes Back while registered, hiding the card instead of leaving the activity.
        backHandler = () -> {
            PaperSolutionAnswerCardFragment.this.dismiss();
            return true;
        };
        getFbActivity().addBackHandler(backHandler);
        SolutionPage solutionPage = ComponentLookup.findInFragment(this, SolutionPage.class);
        solutionProvider = solutionPage.getSolutionDataSource();
        // Already-loaded data shows the card now. Otherwise only load-state value 1 triggers it,
        // observed with the view lifecycle so the observer ends with the view.
        if (solutionProvider.getData() != null) {
            showAnswerCard(createSceneCallback());
        } else {
            solutionProvider.getLoadState().observe(this.getViewLifecycleOwner(), state -> {
                if (1 == state){
                    showAnswerCard(createSceneCallback());
                }
            });
        }
        StatisticsUtils.logEvent(10030024L, "source", "解析过程");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backHandler != null) {
            getFbActivity().removeBackHandler(backHandler);
        }
    }

    public AnswerLookup<Integer, AnswerCardRender> createSceneCallback() {
        // The callback builds a render per scene and returns null once the fragment is no longer
        // attached to an activity.
        return scene -> {
            if (getActivity() == null) {
                return null;
            }
            CounterHost counterHost = ComponentLookup.findInFragment(this, CounterHost.class);
            // Gets the AnswerCardViewModel from a factory built with the counter host's course and
            // the solution id.
            AnswerCardViewModel answerCardViewModel = new ViewModelProviderFactory(getActivity(), new ViewModelConfig.Args(counterHost.getTiCourse(), solutionProvider.getSolutionId()))
                    .get(AnswerCardViewModel.class);
            AnswerCardRender.Builder renderBuilder = AnswerJudgeUtils.createRenderBuilder(solutionProvider, scene, onlyError);
            // A cell tap first jumps the host to that index, then closes the card and logs event
            // 10030025.
            return new AnswerCardAdapter(renderBuilder, index -> {
                counterHost.setCurrentIndex(index);
                dismiss();
                StatisticsUtils.logEvent(10030025L, "source", "解析过程");
            });
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("only.error", onlyError);
        super.onSaveInstanceState(outState);
    }

    public final void showAnswerCard(AnswerLookup<Integer, AnswerCardRender> callback) {
        // Posted to the recycler, so the adapter is bound and the card shown in a later UI-thread
        // message rather than inside the current call.
        recyclerView.post(() -> {
            AnswerJudgeUtils.bindAdapter(recyclerView, callback);
            AnswerJudgeUtils.showCard(sceneRoot, contentGroup, recyclerView);
        });

    }

    public final void dismiss() {
        AnswerJudgeUtils.hideCard(this, sceneRoot, contentGroup);
    }
}
