/*
 * Handles a successful advert request by publishing the received AdvertInfo into the view model's
 * observable advertInfoData, where observers pick it up.
 */
package com.vallenix.android.business.advert.report;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

class ReportAdvertLogic$AdvertViewModel$1 extends ApiObserverNew<ReportAdvertLogic.AdvertInfo> {

    ReportAdvertLogic.AdvertViewModel viewModel;

    @Override
    public void onSuccess(ReportAdvertLogic.AdvertInfo advertInfo) {
        viewModel.advertInfoData.setValue(advertInfo);
    }

}
