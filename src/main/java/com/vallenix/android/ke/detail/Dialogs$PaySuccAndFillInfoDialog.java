/*
 * Offers, after payment, to fill in the lecture's post-order form. The title and both button texts
 * come from string resources, and the positive button opens the form page through the /browser
 * route.
 */
package com.vallenix.android.ke.detail;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.ke.R;

import unnamed.FormUrlHelper;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;

public class Dialogs$PaySuccAndFillInfoDialog extends FbAlertDialogFragment {
    @Override
    public String getTitle() {
        return getString(R.string.pay_succ_to_fill_info_tip);
    }

    @Override
    public String getNegativeText() {
        return getString(R.string.pay_succ_to_lecture_btn);
    }

    @Override
    public String getPositiveText() {
        return getString(R.string.pay_succ_to_fill_info);
    }

    @Override
    public void onPositiveClick() {
        super.onPositiveClick();
        // Without arguments nothing opens. Otherwise the lecture JSON and KE_PREFIX written by
        // BuyUtils.showPaySuccess supply the ID and prefix for the form URL, built with the same
        // value 2 that the form-status check uses.
        if (getArguments() == null) {
            return;
        }
        Lecture lecture = JsonUtils2.fromJson(getArguments().getString("lecture"), Lecture.class);
        String kePrefix = getArguments().getString("KE_PREFIX");
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/browser");
        builder.addParam("url", FormUrlHelper.buildUrl(kePrefix, lecture.getId(), 2));
        Router.getInstance().open(getActivity(), builder.build());
    }
}
