/*
 * Shows the question at one position of a search response, with its video, searched picture,
 * question and solution text, and two feedback buttons. newInstance stores the position in the
 * arguments. onActivityCreated reads the position back and observes the view model's result data,
 * so each emitted response is passed to showQuestion. showQuestion picks the question at that
 * position, records it as the view model's current question and fills the views, which it finds
 * through getView(). It therefore relies on the content view having been created.
 */
package com.vallenix.android.module.souti.solution.scansearch;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.base.feedback.FeedbackDialog;
import com.vallenix.android.module.souti.base.feedback.FeedbackType;
import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.module.souti.solution.base.SoutiSolutionViewModel;
import com.vallenix.android.module.souti.solution.util.SolutionUtils;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ClickLogger;
import unnamed.FeedbackConfig;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class SoutiSolutionFragment extends FbFragment {
    
    /**
     * The position goes into the arguments under "key.pos", and onActivityCreated reads it back
     * with the same key, so the two strings must stay in step.
     */
    public static SoutiSolutionFragment newInstance(int pos) {
        SoutiSolutionFragment fragment = new SoutiSolutionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key.pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    @Nullable
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.souti_scan_solution_fragment, container, false);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final int pos = getArguments().getInt("key.pos");
        SoutiSolutionViewModel viewModel = new ViewModelProviderFactory(getActivity()).get(SoutiSolutionViewModel.class);
        // Observing with the view lifecycle owner ties updates to the fragment's view, which
        // showQuestion needs because it calls getView() for every lookup.
        viewModel.getResultData().observe(getViewLifecycleOwner(), rsp -> {
            showQuestion(rsp, pos);
        });
        
    }
    
    /**
     * Nothing is drawn when rsp is null, the list is empty, or pos falls outside 0..size-1. For
     * example, with three questions a pos of 3 leaves the views untouched.
     */
    public final void showQuestion(SearchQuestionRsp rsp, int pos) {
        if (rsp == null) return;
        List<SearchQuestion> list = rsp.getQuestionList();
        if (!StringUtils.isEmpty(list) && pos >= 0 && pos < list.size()) {
            final ImageView ivSearch = getView().findViewById(R.id.search_pic);
            final UbbView ubbQuestion = getView().findViewById(R.id.question_content);
            final UbbView ubbSolution = getView().findViewById(R.id.solution_content);
            final SearchQuestion question = list.get(pos);
            // Each delivered response sets the view model's question again, so it holds the
            // question this page showed last.
            SoutiSolutionViewModel viewModel = new ViewModelProviderFactory(getActivity()).get(SoutiSolutionViewModel.class);
            viewModel.setQuestion(question);
            //获取视频讲解
            SolutionUtils.loadVideo(getActivity(), this, question.getId(), getView().findViewById(R.id.video_container));
            //图片加载完成后按原图宽高比调整高度
            ImageLoader.with(ivSearch).load(rsp.getSearchPicUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide's default behaviour.
                    return false;
                }
                
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The height is taken from the picture's own aspect ratio and the view's
                    // current width. For example, an 800x400 drawable gives a scale of 2.0, so a
                    // 1000 px wide view becomes 500 px tall.
                    float scale = 1.0f * resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                    ivSearch.getLayoutParams().height = (int) (ivSearch.getWidth() / scale);
                    ivSearch.requestLayout();
                    // Returning false lets Glide still deliver the drawable to the target after
                    // the layout change.
                    return false;
                }
            }).into(ivSearch);
            ubbQuestion.setUbb(SolutionUtils.getQuestionUbb(question));
            ubbSolution.setUbb(SolutionUtils.getSolutionUbb(question));
            // Solution feedback packs the question and search identifiers, with the scan-search
            // value fixed at 0 here. The dialog is shown and event 10011017 logged only when
            // build() returns a non-null config.
            getView().findViewById(R.id.solution_feedback_btn).setOnClickListener(v -> {
                FeedbackConfig builder = new FeedbackConfig();
                builder.setContext(getContext());
                builder.setFragmentManager(getParentFragmentManager());
                builder.setViewLifecycleOwner(getViewLifecycleOwner());
                builder.setType(FeedbackType.SOLUTION);
                builder.setCourseId(question.getCourseId());
                builder.setQuestionId(question.getId());
                builder.setSearchId(rsp.getId());
                builder.setSearchIndex(pos);
                builder.setSearchYear(rsp.getYear());
                builder.setScanSearch(0);
                FeedbackConfig feedback = builder.build();
                if (feedback != null) {
                    new FeedbackDialog(feedback).show();
                    //反馈解析按钮点击 10011017
                    ClickLogger.logEvent(10011017L);
                }
                // Click tracking runs even when build() returned null.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Same fields as the solution button but with the QUESTION type, and no click event is
            // logged when the dialog opens.
            getView().findViewById(R.id.question_feedback_btn).setOnClickListener(v -> {
                FeedbackConfig builder = new FeedbackConfig();
                builder.setContext(getContext());
                builder.setFragmentManager(getParentFragmentManager());
                builder.setViewLifecycleOwner(getViewLifecycleOwner());
                builder.setType(FeedbackType.QUESTION);
                builder.setCourseId(question.getCourseId());
                builder.setQuestionId(question.getId());
                builder.setSearchId(rsp.getId());
                builder.setSearchIndex(pos);
                builder.setSearchYear(rsp.getYear());
                builder.setScanSearch(0);
                FeedbackConfig feedback = builder.build();
                if (feedback != null) {
                    new FeedbackDialog(feedback).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
