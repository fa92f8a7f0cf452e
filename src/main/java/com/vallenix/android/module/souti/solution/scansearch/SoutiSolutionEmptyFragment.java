/*
 * Renders the no-match page of a photo search: the searched picture, a message, and either a help
 * panel or a subscribe button. The content follows the search result of SoutiSolutionViewModel,
 * obtained through the hosting activity, and is rebound on each emission. Subscribing calls the
 * service and shows progress meanwhile. On success it marks the shared response subscribed and
 * redraws the button.
 */
package com.vallenix.android.module.souti.solution.scansearch;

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
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.module.souti.solution.base.SoutiSolutionViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogger;
import unnamed.ImageLoader;
import unnamed.ServiceProvider;
import unnamed.ViewModelProviderFactory;

public class SoutiSolutionEmptyFragment extends FbFragment {
    public static SoutiSolutionEmptyFragment newInstance() {
        return new SoutiSolutionEmptyFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.souti_scan_solution_empty_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing against the view's lifecycle owner rather than the fragment ties delivery to
        // the view, which bindSearchResult relies on when it calls getView.
        new ViewModelProviderFactory(getFbActivity())
                .get(SoutiSolutionViewModel.class)
                .getSearchResult()
                .observe(getViewLifecycleOwner(), this::bindSearchResult);
    }

    public final void bindSearchResult(SearchQuestionRsp searchQuestionRsp) {
        ImageView searchPic = getView().findViewById(R.id.search_pic);
        TextView questionContentEmpty = getView().findViewById(R.id.question_content_empty);
        TextView solutionContentTitle = getView().findViewById(R.id.solution_content_title);
        View solutionHelp = getView().findViewById(R.id.solution_help);
        View solutionContent = getView().findViewById(R.id.solution_content);

        // The listener only resizes on success, and returns false in both callbacks so Glide still
        // delivers the result to the target as usual.
        ImageLoader.with(searchPic).load(searchQuestionRsp.getSearchPicUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Height follows the image's aspect ratio at the view's current width. For
                // example, an 800x600 image gives a scale of 1.33, so a 1080px-wide view gets
                // height 810.
                float scale = resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                searchPic.getLayoutParams().height = (int) (searchPic.getWidth() / scale);
                searchPic.requestLayout();
                return false;
            }
        }).into(searchPic);
        // Result code -2 shows the help panel instead of the solution section; every other code
        // shows the solution section and the subscribe button.
        if (searchQuestionRsp.getResultCode() == -2) {
            solutionContentTitle.setText("拍照帮助");
            questionContentEmpty.setText("对不起没有识别到题目内容，请重新拍照");
            solutionHelp.setVisibility(View.VISIBLE);
            solutionContent.setVisibility(View.GONE);
        } else {
            solutionContentTitle.setText("解析订阅");
            questionContentEmpty.setText("对不起，没有搜到这道题");
            solutionHelp.setVisibility(View.GONE);
            solutionContent.setVisibility(View.VISIBLE);
            bindSubscribeButton(searchQuestionRsp);
        }
    }

    /**
     * Treats isSubscribed 0 as not yet subscribed; any other value draws a greyed button with no
     * click action. It is called again after a successful subscribe to switch to the subscribed
     * look.
     */
    public final void bindSubscribeButton(SearchQuestionRsp searchQuestionRsp) {
        boolean canSubscribe = searchQuestionRsp.getIsSubscribed() == 0;
        RoundCornerButton subscribeButton = getView().findViewById(R.id.solution_subscribe);
        subscribeButton.setText(canSubscribe ? "添加订阅" : "已订阅");
        subscribeButton.setVisibility(View.VISIBLE);
        if (canSubscribe) {
            subscribeButton.setOnClickListener(v -> {
                subscribe3(searchQuestionRsp);
                ClickLogger.log(10011014L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            subscribeButton.setFillColor(0x1AB6B8BF);
            subscribeButton.setTextColor(0xFFCED0D9);
            // Clearing the listener matters on rebind, because the button may still carry the
            // subscribe action from the earlier bind.
            subscribeButton.setOnClickListener(null);
        }

    }

    public final void subscribe3(SearchQuestionRsp searchQuestionRsp) {
        // Progress stays up until either the error callback or the data callback dismisses it.
        getDialogManager().showProgress(getActivity(), null);
        ServiceProvider.getService().addSubscribe(searchQuestionRsp.getId(), searchQuestionRsp.getYear())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void processError(Throwable e) {
                super.processError(e);
                // The view check skips dismissing progress when the fragment's view is already
                // gone by the time the response arrives.
                if (SoutiSolutionEmptyFragment.this.getView() != null) {
                    SoutiSolutionEmptyFragment.this.getDialogManager().dismissProgress();
                }
            }

            @Override
            public void onData(BaseRsp<Boolean> booleanBaseRsp) {
                // Set before the view check, so the shared response records the subscription even
                // if this view is gone; the reply's body is not inspected.
                searchQuestionRsp.setIsSubscribed(1);
                if (SoutiSolutionEmptyFragment.this.getView() != null) {
                    SoutiSolutionEmptyFragment.this.getDialogManager().dismissProgress();
                    updateSubscribeButton(SoutiSolutionEmptyFragment.this, searchQuestionRsp);
                }
            }
        });
    }

    public static void updateSubscribeButton(SoutiSolutionEmptyFragment self, SearchQuestionRsp searchQuestionRsp) {
        self.bindSubscribeButton(searchQuestionRsp);
    }
}
