/*
 * Renders one matched question's page: the searched photo, plus the question and its solution
 * built as UBB by SolutionUtils. Each instance carries its pager position in its arguments. It
 * observes the activity's shared SolutionViewModel and redraws whenever the result changes.
 */
package com.vallenix.android.module.souti.solution;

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
import com.vallenix.android.module.souti.data.SearchQuestion;
import com.vallenix.android.module.souti.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.util.SolutionUtils;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

import unnamed.EmptyUtils;
import unnamed.ImageLoader;
import unnamed.R;
import unnamed.ViewModelProviderFactory;

public class SoutiSolutionFragment extends FbFragment {

    /**
     * The position goes in the arguments bundle so it is restored when the framework recreates the
     * fragment.
     */
    public static SoutiSolutionFragment newInstance(int pos) {
        SoutiSolutionFragment fragment = new SoutiSolutionFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("key.pos", pos);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.souti_scan_solution_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bundle.getInt returns 0 if the key is absent, which selects the first question.
        int pos = getArguments().getInt("key.pos");
        SolutionViewModel viewModel = new ViewModelProviderFactory(getActivity()).get(SolutionViewModel.class);
        // The observer captures pos, so every result update redraws the same index.
        viewModel.getSearchResult().observe(this, questionRsp -> onResultChanged(pos, questionRsp));
    }

    private void onResultChanged(int pos, SearchQuestionRsp question) {
        showQuestion(question, pos);
    }

    private void showQuestion(SearchQuestionRsp question, int pos) {
        if (question == null) {
            return;
        }
        List<SearchQuestion> questionList = question.getQuestionList();
        // Draws nothing for an empty list or an out-of-range position; for example, position 3
        // with two questions.
        if (EmptyUtils.isEmpty(questionList) || pos < 0 || pos >= questionList.size()) {
            return;
        }
        ImageView searchPicImage = getView().findViewById(R.id.search_pic);
        UbbView questionContent = getView().findViewById(R.id.question_content);
        UbbView solutionContent = getView().findViewById(R.id.solution_content);

        SearchQuestion searchQuestion = questionList.get(pos);

        // The same sizing as the empty page. Returning false lets Glide still put the image into
        // the view.
        ImageLoader.with(searchPicImage).load(question.getSearchPicUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                float w = resource.getIntrinsicWidth();
                float h = resource.getIntrinsicHeight();
                // Example: a 1080px-wide view showing a 1200x800 image gets a height of 1080 / 1.5
                // = 720px.
                searchPicImage.getLayoutParams().height = (int) (searchPicImage.getWidth() / (w / h));
                searchPicImage.requestLayout();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(searchPicImage);

        // The question and the solution both come from the same list entry picked by pos.
        questionContent.setUbb(SolutionUtils.getQuestionUbb(searchQuestion));
        solutionContent.setUbb(SolutionUtils.getSolutionUbb(searchQuestion));
    }
}
