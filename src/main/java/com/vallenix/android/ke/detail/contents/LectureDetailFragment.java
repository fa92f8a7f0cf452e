/*
 * Shows the chosen lecture's HTML description in a web view placed inside a vertical scroll view.
 * When the activity is created and implements DetailViewModelOwner, the fragment observes the
 * owner's detail LiveData and reloads the HTML on each emission. With any other activity nothing
 * is ever loaded.
 */
package com.vallenix.android.ke.detail.contents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.nio.charset.StandardCharsets;

import unnamed.DetailViewModelOwner;

public class LectureDetailFragment extends FbFragment {
    public FbWebView webView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = container.getContext();
        // A NestedScrollView wraps a ConstraintLayout so that the web view, whose height is
        // wrap_content, scrolls with the outer container.
        NestedScrollView containerView = new NestedScrollView(context);
        ConstraintLayout constraintLayout = new ConstraintLayout(container.getContext());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerView.addView(constraintLayout, containerParams);

        webView = new FbWebView(container.getContext());
        constraintLayout.addView(webView);
        ConstraintLayout.LayoutParams webViewParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        webViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        webViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is capped by the webview_width_max dimension, and both sides are constrained
        // to the parent.
        webViewParams.constrainedWidth = true;
        webViewParams.matchConstraintMaxWidth = context.getResources().getDimensionPixelOffset(R.dimen.webview_width_max);
        webViewParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        webViewParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        webView.setLayoutParams(webViewParams);
        return containerView;
    }

    /**
     * The description is wrapped in a fixed page that zeroes body and paragraph margins. A missing
     * chosen lecture gives an empty body. The regexes then rewrite pixel attributes on the whole
     * page: width="640px" becomes width="100%" and height="480px" is removed, so sized elements
     * stretch to the page width.
     */
    public final void loadLectureDesc(LectureSPUDetail spuDetail) {
        String html = String.format("<html><head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<style type=\"text/css\">" +
                "p{margin-block-start: 0px;margin-block-end: 0px;}" +
                "body{margin:0px;}" +
                "</style></head>" +
                "<body>%s</body>" +
                "<html>", spuDetail.getChosenLecture() != null ? spuDetail.getChosenLecture().getDesc() : "")
                .replaceAll("width=\"[0-9]+px\"", "width=\"100%\"")
                .replaceAll("height=\"[0-9]+px\"", "");
        // The page is sent as UTF-8 bytes in Base64 without padding, matching the "base64"
        // encoding argument of loadData. The same load is then reported to the Sensors Data SDK.
        String encodedHtml = Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
        webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        SensorsDataAutoTrackHelper.loadData2(webView, encodedHtml, "text/html; charset=UTF-8", "base64");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof DetailViewModelOwner) {
            DetailViewModelOwner owner = (DetailViewModelOwner) activity;
            // Bound to this fragment's lifecycle, so every new detail replaces the page.
            owner.get().getDetailLiveData().observe(this, this::loadLectureDesc);
        }
    }
}
