/*
 * Presents one question and its solution as a panel over a mask, sliding the panel in when bound
 * and out before the fragment is removed. The factory methods serialize the question to JSON and
 * put it in the arguments together with the search context. onActivityCreated decodes those
 * values, caps the question area's height, wires the close actions, stores the question in the
 * view model and calls bindQuestion. bindQuestion fills the content, decides which action buttons
 * are visible, wires solution feedback and starts the show animation. hidePanel runs the reverse
 * animation and removes the fragment only from its callback. The scanSearch flag chooses which
 * event codes are logged and whether search-again is offered.
 */
package com.vallenix.android.module.souti.solution.textsearch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.base.feedback.FeedbackDialog;
import com.vallenix.android.module.souti.base.feedback.FeedbackType;
import com.vallenix.android.module.souti.solution.base.SoutiSolutionViewModel;
import com.vallenix.android.module.souti.solution.databinding.SoutiSolutionQuestionDialogBinding;
import com.vallenix.android.module.souti.solution.util.SolutionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.DensityUtils2;
import unnamed.FeedbackConfig;
import unnamed.FragmentResultUtils;
import unnamed.JsonUtils;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class SoutiSolutionFragmentDialog extends FbFragment {

    /**
     * The same duration drives both the show animation in bindQuestion and the hide animation in
     * hidePanel.
     */
    private static final int ANIM_DURATION_MS = 300;
    
    /**
     * Set in createContentView; onActivityCreated, bindQuestion and hidePanel all dereference it,
     * so they must run after the view is created.
     */
    public SoutiSolutionQuestionDialogBinding binding;

    public static SoutiSolutionFragmentDialog newInstance(SearchQuestion question, boolean scanSearch) {
        // The plain factory passes an empty search content and year, and -1 for both the search id
        // and the search index.
        return newInstanceWithSearch(question, scanSearch, "", -1, -1, "");
    }

    public static SoutiSolutionFragmentDialog newInstanceWithSearch(
            SearchQuestion question,
            boolean scanSearch,
            String searchContent,
            int searchId,
            int searchIndex,
            String searchYear) {
        SoutiSolutionFragmentDialog fragment = new SoutiSolutionFragmentDialog();
        Bundle bundle = new Bundle();
        // The question travels as JSON under its class name as key, and onActivityCreated parses
        // it back with Gson, so SearchQuestion must survive a JSON round trip.
        bundle.putString(SearchQuestion.class.getName(), JsonUtils.toJson(question));
        bundle.putString("key.search.content", searchContent);
        bundle.putInt("key.search.id", searchId);
        bundle.putInt("key.search.index", searchIndex);
        bundle.putString("key.search.year", searchYear);
        bundle.putBoolean("key.support.search", scanSearch);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    @Nullable
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SoutiSolutionQuestionDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final SearchQuestion question = JsonUtils.getGson().fromJson(requireArguments().getString(SearchQuestion.class.getName()), SearchQuestion.class);
        // The default of true applies only when the key is absent; both factory methods always
        // write it.
        final boolean scanSearch = requireArguments().getBoolean("key.support.search", true);
        final String searchContent = requireArguments().getString("key.search.content", "");
        final int searchId = requireArguments().getInt("key.search.id", -1);
        final int searchIndex = requireArguments().getInt("key.search.index", -1);
        final String searchYear = requireArguments().getString("key.search.year", "");

        // 题目区域的尺寸约束为屏幕高度减去 180dp
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.questionContainer.getLayoutParams();
        // For example, on a 2000 px screen where 180 dp is 540 px, the question container may grow
        // to at most 1460 px.
        params.matchConstraintMaxHeight = ScreenUtils.getScreenHeight() - DensityUtils2.dp2px(180.0F);
        binding.questionContainer.setLayoutParams(params);
        
        binding.dialogMask.setOnClickListener(v -> {
            hidePanel(scanSearch);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.dialogClose.setOnClickListener(v -> {
            hidePanel(scanSearch);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Giving the content its own click listener makes the panel consume its taps itself, and
        // those taps are only tracked.
        binding.dialogContent.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        
        SoutiSolutionViewModel viewModel = new ViewModelProviderFactory(requireActivity()).get(SoutiSolutionViewModel.class);
        viewModel.setQuestion(question);
        bindQuestion(question, searchContent, scanSearch, searchId, searchIndex, searchYear);
    }

    public final void hidePanel(boolean scanSearch) {
        ClickLogger.logEvent(scanSearch ? 10014013L : 10015010L);
        // Removal waits for the hide animation to end or be cancelled. The callback ignores the
        // Boolean it receives, so removal happens in either case.
        animatePanels(binding.dialogContent, binding.dialogMask, ANIM_DURATION_MS, false, __ -> FragmentResultUtils.removeFragment(this, 0));
    }
    
    public final void bindQuestion(SearchQuestion question, final String searchContent, boolean scanSearch, final int searchId, final int searchIndex, final String searchYear) {
        binding.questionBriefItem.questionContent.setUbb(SolutionUtils.getQuestionUbb(question));
        binding.questionBriefItem.solutionContent.setUbb(SolutionUtils.getSolutionUbb(question));
        SolutionUtils.loadVideo(getActivity(), this, question.getId(), binding.questionBriefItem.videoContainer);

        // The listener is resolved once at binding time. If the activity does not implement
        // Listener, share and search-again clicks only record click tracking and log no event.
        Listener listener = getActivity() instanceof Listener ? (Listener) getActivity() : null;
        // Share is shown only when the question has a share URL with text.
        binding.dialogShare.setVisibility(StringUtils.hasText(question.getShareUrl()) ? View.VISIBLE : View.GONE);
        binding.dialogShare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareClick(question);
                ClickLogger.logEvent(scanSearch ? 10014014L : 10015011L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Search-again is offered only in scan-search mode, so its event code 10014016 is fixed.
        binding.searchAgainBtn.setVisibility(scanSearch ? View.VISIBLE : View.GONE);
        binding.searchAgainBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearchAgainClick();
                ClickLogger.logEvent(10014016L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Copy is hidden when the question has no copy text.
        binding.copyBtn.setVisibility(!StringUtils.hasText(question.getCopyText()) ? View.GONE : View.VISIBLE);
        binding.copyBtn.setOnClickListener(v -> {
            SolutionUtils.copyText(v.getContext(), question.getCopyText());
            ClickLogger.logEvent(scanSearch ? 10014017L : 10015013L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This panel offers only solution feedback; the question feedback button is always hidden.
        binding.questionBriefItem.questionFeedbackBtn.setVisibility(View.GONE);
        
        binding.questionBriefItem.solutionFeedbackBtn.setOnClickListener(v -> {
            FeedbackConfig builder = new FeedbackConfig();
            builder.setContext(getContext());
            builder.setFragmentManager(getParentFragmentManager());
            builder.setViewLifecycleOwner(getViewLifecycleOwner());
            builder.setType(FeedbackType.SOLUTION);
            builder.setCourseId(question.getCourseId());
            builder.setQuestionId(question.getId());
            builder.setSearchId(searchId);
            builder.setSearchIndex(searchIndex);
            builder.setSearchYear(searchYear);
            // The mode is encoded as 1 for scan search and 2 for text search. The position-based
            // page in scansearch sends 0.
            builder.setScanSearch(scanSearch ? 1 : 2);
            builder.setContent(searchContent);
            FeedbackConfig feedback = builder.build();
            if (feedback != null) {
                new FeedbackDialog(feedback).show();
                ClickLogger.logEvent(scanSearch ? 10014015L : 10015012L);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Showing slides the panel up from below the screen and fades the mask in, with no
        // completion callback.
        animatePanels(binding.dialogContent, binding.dialogMask, ANIM_DURATION_MS, true, null);
    }

    /**
     * Builds one animator per non-null view and plays them together. If both views are null,
     * nothing runs and the callback is never invoked, which would leave hidePanel's removal
     * unperformed.
     */
    public static void animatePanels(View panel1, View panel2, int durationMs, boolean show, Callback<Boolean> callback) {
        List<Animator> animList = new ArrayList<>();
        if (panel1 != null) {
            // When showing, the panel moves from the real screen height to 0, and when hiding it
            // moves back. For example, on a 2400 px screen it goes from 2400 to 0 when shown.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(panel1, "translationY", show ? ScreenUtils.getRealScreenHeight() : 0, show ? 0 : ScreenUtils.getRealScreenHeight());
            animList.add(translationY);
        }
        if (panel2 != null) {
            // The mask fades from 0 to 1 when showing and from 1 to 0 when hiding.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(panel2, "alpha", show ? 0f : 1f, show ? 1f : 0f);
            animList.add(alpha);
        }
        if (StringUtils.isNotEmpty(animList)) {
            AnimatorSet animationSet = new AnimatorSet();
            animationSet.playTogether(animList);
            animationSet.setDuration(durationMs);
            animationSet.start();
            // The listener is attached after start(). Only end and cancel carry behaviour, and the
            // start hook is empty, so attaching late loses nothing that is used.
            animationSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (callback != null) {
                        callback.accept(Boolean.TRUE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancellation passes FALSE where a normal end passes TRUE.
                    if (callback != null) {
                        callback.accept(Boolean.FALSE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }
    
    /**
     * Implemented by the hosting activity to receive share and search-again clicks from
     * bindQuestion.
     */
    public interface Listener {

        void onSearchAgainClick();

        void onShareClick(SearchQuestion searchQuestion);
    }
}
