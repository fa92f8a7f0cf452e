/*
 * Renders the no-match page: the searched photo, a message, and either a help panel or a subscribe
 * button. Once the activity exists it observes the activity's SolutionViewModel. On each result it
 * loads the photo, sized to its aspect ratio, and picks the panel by result code. Subscribing
 * calls the API behind a progress dialog, then marks the result as subscribed locally and redraws
 * the button.
 */
package com.vallenix.android.module.souti.solution;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.api.SouTiApis;
import com.vallenix.android.module.souti.data.SearchQuestionRsp;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ImageLoader;
import unnamed.R;
import unnamed.StatLogger;
import unnamed.ViewModelProviderFactory;

public class SoutiSolutionEmptyFragment extends FbFragment {

    public static SoutiSolutionEmptyFragment newInstance() {
        return new SoutiSolutionEmptyFragment();
    }


    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.souti_scan_solution_empty_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity-scoped lookup, so this page observes the same result object that the activity
        // rendered.
        SolutionViewModel viewModel = new ViewModelProviderFactory(getActivity()).get(SolutionViewModel.class);
        viewModel.getSearchResult().observe(this, this::showSearchResult);
    }

    private void showSearchResult(SearchQuestionRsp question) {
        // Runs from an observer attached in onActivityCreated, after createView has inflated the
        // layout.
        ImageView searchPicImage = getView().findViewById(R.id.search_pic);
        TextView contentText = getView().findViewById(R.id.question_content_empty);
        View helpContent = getView().findViewById(R.id.solution_help);
        View answerContent = getView().findViewById(R.id.solution_content);

        // Returning false from both callbacks lets Glide go on to set the image or the failure
        // state on the view as usual.
        ImageLoader.with(searchPicImage).load(question.getSearchPicUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                float w = resource.getIntrinsicWidth();
                float h = resource.getIntrinsicHeight();
                // Height = current view width divided by the image aspect ratio. Example: a
                // 900px-wide view and a 600x400 image give 900 / 1.5 = 600px.
                searchPicImage.getLayoutParams().height = (int) (searchPicImage.getWidth() / (w / h));
                searchPicImage.requestLayout();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(searchPicImage);

        // Code -2 shows the "could not recognise the question, please retake the photo" text with
        // the help panel. Any other code shows "this question was not found" with the answer panel
        // and the subscribe button.
        if (question.getResultCode() == -2) {
            contentText.setText("对不起没有识别到题目内容，请重新拍照");
            helpContent.setVisibility(View.VISIBLE);
            answerContent.setVisibility(View.GONE);
        } else {
            contentText.setText("对不起，没有搜到这道题");
            helpContent.setVisibility(View.GONE);
            answerContent.setVisibility(View.VISIBLE);
            showSubscribeButton(question);
        }
    }

    private void showSubscribeButton(SearchQuestionRsp question) {
        // True when the status equals SUBSCRIBE_NO_STATUS. The button then reads "添加订阅" and is
        // clickable; otherwise it reads "已订阅", is greyed and inert.
        boolean isSubscribed = question.getIsSubscribed() == SearchQuestionRsp.SUBSCRIBE_NO_STATUS;

        RoundCornerButton subscribeBtn = getView().findViewById(R.id.solution_subscribe);

        subscribeBtn.setText(isSubscribed ? "添加订阅" : "已订阅");
        subscribeBtn.setVisibility(View.VISIBLE);
        if (isSubscribed) {
            subscribeBtn.setOnClickListener(v -> onSubscribeClick(question, v));
        } else {
            // Only this branch sets colours. Within this class a button only moves from the
            // clickable state to this one, after a successful subscribe.
            subscribeBtn.setFillColor(0x1AB6B8BF);
            subscribeBtn.setTextColor(0xFFCED0D9);
            subscribeBtn.setOnClickListener(null);
        }
    }

    private void onSubscribeClick(final SearchQuestionRsp question, View view) {
        subscribe2(question);
        StatLogger.log(10011014L, new Object[0]);
    }

    private void subscribe2(SearchQuestionRsp question) {
        getDialogManager().showProgress(getActivity(), null);
        // Subscribes by the result's id; the observer reports back on success or failure.
        SouTiApis.createApi().subscribeById(question.getId()).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onSuccess(BaseRsp<Boolean> baseRsp) {
                // The shared result object is updated even if the view is gone. The button is
                // redrawn from it only while the fragment still has a view.
                question.setIsSubscribed(SearchQuestionRsp.SUBSCRIBE_NO_RESULT_STATUS);
                if (getView() != null) {
                    getDialogManager().dismissProgress();
                    showSubscribeButton(question);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // On failure only the progress dialog is closed, so the button stays clickable for
                // another try.
                if (getView() != null) {
                    getDialogManager().dismissProgress();
                }
            }
        });
    }

}
