/*
 * Shows an overlay that asks the user to rate the app or share it, and records the answer.
 * createView inflates the layout and wraps it in a ViewHelper; onActivityCreated then calls
 * bindViews, which needs that helper, to set the title and wire the buttons. Rate opens the rate
 * dialog and closes the overlay. Share opens a share dialog and records a share. Cancel or a tap
 * on the mask records "next time" and closes. Share and "next time" both reset the rate counter
 * and mark the guide dismissed in RateLogger.
 */
package com.vallenix.android.module.rateapp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.rateapp.R;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppMarketUtils;
import unnamed.AppRateHelper;
import unnamed.ArticlePredicate;
import unnamed.ClickLogger;
import unnamed.FragmentResultUtils;
import unnamed.RateLogger;
import unnamed.ShareChannel;
import unnamed.StringUtils;
import unnamed.UserManager;
import unnamed.ViewHelper;

public class RateGuideFragment extends FbFragment {

    /**
     * Null until createView runs; every binding in bindViews goes through it.
     */
    public ViewHelper guideViews;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.rateapp_guide_fragment, container, false);
        this.guideViews = new ViewHelper(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        bindViews();
    }

    public final void bindViews() {
        // The title string is formatted with the configured host URL as its argument.
        guideViews.setText(R.id.title, getString(R.string.rateapp_guide_title, FbAppConfig.getInstance().getHostUrl()));
        guideViews.setOnClick(R.id.rate, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRateClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        guideViews.setOnClick(R.id.share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        guideViews.setOnClick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextTimeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        guideViews.setOnClick(R.id.dialog_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* intercept event */
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the mask around the content is treated the same as the cancel button.
        guideViews.setOnClick(R.id.dialog_mask, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextTimeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // No app store to rate in: hide the rate button
        if (StringUtils.isEmpty(AppMarketUtils.queryAppStores())) {
            guideViews.setVisible(R.id.rate, false);
        }
    }

    public final void onShareClick() {
        // The share content is built only when the user picks a channel; the dialog offers types 0
        // to 4.
        new ShareDialog(getFbActivity(), getDialogManager(), new ArticlePredicate<Integer, ShareChannel.ShareHost>() {
            @Override
            public ShareChannel.ShareHost apply(Integer shareType) {
                String downloadUrl = getDownloadUrl();

                // getCurrentUser() must return a user here, since getName is called on it
                // directly.
                String description = getString(R.string.rateapp_share_description,
                        FbAppConfig.getInstance().getHostUrl(),
                        UserManager.getInstance().getCurrentUser().getName());
                ShareInfo info = new ShareInfo();
                info.setTitle(FbAppConfig.getInstance().getHostUrl());
                info.setDescription(description);
                // The shared text is the description followed directly by the download URL, with
                // no separator in between.
                info.setText(description + downloadUrl);
                info.setJumpUrl(downloadUrl);

                return ShareHelper.wrapShareInfo(info, shareType);
            }
        }, new int[]{0, 1, 2, 3, 4}).showDialog(false);
        // These records run as soon as the dialog opens, whether or not a channel is chosen or the
        // share succeeds; the guide itself stays open because no dismiss follows.
        ClickLogger.getInstance().logClick(getActivity(), "fb_android_share");
        RateLogger.recordShare();
        RateLogger.resetRateCounter();
        RateLogger.markGuideDismissed();
    }

    public final String getDownloadUrl() {
        return "https://www.vallenix.com/page/download";
    }

    public final void onRateClick() {
        // The rate dialog is shown first, then the guide fades out.
        AppRateHelper.showAppRateDialog(getFbActivity());
        dismiss();
    }

    public final void onNextTimeClick() {
        // Logs the click and updates RateLogger before closing, with the same three RateLogger
        // steps order as the share path except the recorded choice.
        ClickLogger.getInstance().logClick(getActivity(), "fb_android_next_time");
        RateLogger.recordNextTime();
        RateLogger.resetRateCounter();
        RateLogger.markGuideDismissed();
        dismiss();
    }

    public final void dismiss() {
        // Leaves with the view_out_alpha animation through FragmentResultUtils.
        FragmentResultUtils.exitWithAnimation(this, R.anim.view_out_alpha);
    }

}
