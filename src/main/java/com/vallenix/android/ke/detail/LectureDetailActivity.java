/*
 * Shows the sale page for one lecture, opened through three link patterns that fill lectureId and
 * kePrefix from the path and the other public fields from query parameters. onCreate hands these
 * values to a PurchaseHelper, which owns the view model that get() exposes, and routes the
 * helper's two buy callbacks into showBuyDialog. showBuyDialog first asks the server for
 * customer-service contacts. From the reply it opens a consult dialog, the instructor page or a
 * direct purchase. Page-open and page-close events are sent from onCreate and onDestroy, both with
 * the field layout built by trackPageEvent.
 */
package com.vallenix.android.ke.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiObservable;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.ConsultDialog;
import unnamed.CourseEventLogger;
import unnamed.GoodsStatusHelper;
import unnamed.JsonUtils2;
import unnamed.LectureSpuDetailViewModel;
import unnamed.LiveValue;
import unnamed.MainScheduler;
import unnamed.PurchaseHelper;
import unnamed.OnResultObserver;
import unnamed.ApiSubscriber;
import unnamed.RxSchedulers;
import unnamed.TraceTags;
import unnamed.DetailViewModelOwner;
import unnamed.EventLogger;

/**
 * 一节课详情页.
 */
@Route({"/{kePrefix}/lecture/detail/{lectureId}",
        "/web/coursedetail/{kePrefix}/{lectureId}",
        "/#/lecturedetail/{kePrefix}/{lectureId}"})
public class LectureDetailActivity extends BaseActivity implements DetailViewModelOwner {

    // Filled from the {lectureId} segment of whichever route matched; also given to the view model
    // factory and written into every page event.
    @PathVariable
    public long lectureId;

    @PathVariable
    public String kePrefix;

    // Taken from the first of "source", "fb_source", "vallenix_source" or "from" present in the link;
    // may be null, and trackPageEvent then logs the text "null".
    @RequestParam(alternate = {"fb_source", "vallenix_source", "from"})
    public String source;

    // Stays 0 when the link carries no such parameter; it is only forwarded to PurchaseHelper.
    @RequestParam
    public int courseProvinceId = 0;

    @RequestParam
    public int initialSelectTab = 0;

    // Assigned in onCreate; get(), onActivityResult and onDestroy all dereference it, so they rely
    // on onCreate having run first.
    public PurchaseHelper purchaseHelper;

    @Override
    public int getLayoutId() {
        return R.layout.ke_lecture_detail_activity;
    }

    // Builds a customer-service request for one lecture with an empty extra list; the returned
    // observable does no work until subscribed, as showBuyDialog does.
    public ApiObservable<BaseRsp<Customer>> fetchCustomer(int courseType, long lectureId) {
        ApiClient apiClient = ApiClient.getInstance();
        CustomerRequest customerRequest = CustomerRequest.create(lectureId, courseType, Collections.emptyList());
        return apiClient.request(customerRequest);
    }

    public String getSource() {
        return source;
    }

    // Sends a page event in two parts: the lecture context as a JSON string and the event fields
    // as a map. For eventId 30001, a null source and lectureId 42, the JSON holds
    // "fb_source":"null", "lecture_id":"42" and "-1" for both the set and course ids.
    public final void trackPageEvent(int eventId) {
        Map<String, String> map = new HashMap<>();
        map.put("fb_source", "" + source);
        map.put("lecture_id", "" + lectureId);
        map.put("lecture_set_id", "-1");
        map.put("course_id", "-1");
        map.put("ke_prefix", kePrefix);

        // Serialised before clear(), so reusing the same map for the event fields does not change
        // the JSON already taken.
        String sourceMap = JsonUtils2.toJson(map);
        map.clear();

        map.put("ts", "" + System.currentTimeMillis());
        map.put("page_id", "lecture_detail");
        map.put("event_id", String.valueOf(eventId));
        EventLogger.getInstance().log("", map, sourceMap);
    }

    public final void showBuyDialog(LectureSPUDetail detail, BuyUtils buyUtils, boolean showPayDialog,
                               boolean tryGoInstructor) {
        // The request runs on the IO scheduler and the reply is handled on the main thread,
        // because every branch below opens UI.
        fetchCustomer(detail.getChosenLecture().getType(), detail.getChosenLecture().getId())
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(new ApiSubscriber<BaseRsp<Customer>>() {
                    @Override
                    public void onNext(BaseRsp<Customer> rsp) {
                        super.onNext(rsp);
                        //有客服信息时弹出咨询框；否则去老师页或直接购买
                        if (rsp.getData() != null && !CollectionUtils.isEmpty(rsp.getData().getCustomerServices())) {
                            LectureDetailActivity.prepareActivity(LectureDetailActivity.this);
                            new ConsultDialog(LectureDetailActivity.this,
                                    LectureDetailActivity.this.getDialogManager(), showPayDialog)
                                    .show(detail, detail.getChosenLecture().getType(),
                                            detail.getChosenLecture().getId(),
                                            getKePrefix(LectureDetailActivity.this),
                                            buyUtils);
                        } else if (tryGoInstructor) {
                            GoodsStatusHelper.openInstructorPage(LectureDetailActivity.this,
                                    detail.getChosenLecture(),
                                    getKePrefix(LectureDetailActivity.this));
                        } else {
                            // Reached only when the reply has no contacts and the caller passed
                            // tryGoInstructor false; buys with null and 0.0F as the last two
                            // arguments.
                            buyUtils.buy(LectureDetailActivity.this, detail.getChosenLecture(), null, 0.0F);
                        }
                    }
                });
    }

    @Override
    public LectureSpuDetailViewModel get() {
        return purchaseHelper.getViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The helper gets the first chance at every result; the superclass sees it only when the
        // helper reports it unhandled.
        if (!purchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While a video is full screen, back only turns it to portrait; a second press then leaves
        // the page.
        FbVideoPlayerView view = FbVideoPlayerView.PlayerManager.getInstance().getCurrentView();
        if (view != null && view.isFullScreen()) {
            view.switchToPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model factory receives kePrefix and lectureId, so the loaded detail belongs to
        // this route's lecture.
        purchaseHelper = new PurchaseHelper(this,
                kePrefix,
                source,
                courseProvinceId,
                initialSelectTab,
                new LectureSpuDetailViewModel.Factory(kePrefix, lectureId));

        // Primary buy may detour to the instructor page when no contacts come back; secondary buy
        // goes straight to purchase in that case.
        purchaseHelper.setListener(new PurchaseHelper.Listener() {
            @Override
            public void onPrimaryBuy(LectureSPUDetail detail, BuyUtils buyUtils, boolean showPayDialog) {
                showBuyDialog(detail, buyUtils, showPayDialog, true);
            }

            @Override
            public void onSecondaryBuy(LectureSPUDetail detail, BuyUtils buyUtils, boolean showPayDialog) {
                showBuyDialog(detail, buyUtils, showPayDialog, false);
            }
        }, source, 1);

        ClickLogger.logClick(20012001L);
        // 30001 marks the page opening; onDestroy sends 30002 with the same fields.
        trackPageEvent(30001);
        TraceTags.put("course", kePrefix);
        TraceTags.put("lecture_id", lectureId);
        LiveValue<LectureSPUDetail> liveData = get().getDetailLiveData();
        // Logs the sale detail once: the observer skips results without a chosen lecture and
        // removes itself after the first one that has it.
        liveData.observe(LectureDetailActivity.this, new OnResultObserver<LectureSPUDetail>() {
            @Override
            public void onResult(LectureSPUDetail detail) {
                if (detail == null || detail.getChosenLecture() == null) {
                    return;
                }
                LectureSPUDetail.LectureForSale lecture = detail.getChosenLecture();
                CourseEventLogger.logLectureSaleDetail(getKePrefix(LectureDetailActivity.this), lecture, getIntent(),
                        "课程", getSourceOf(LectureDetailActivity.this));
                liveData.removeObserver(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The helper is released before the close event is sent and before the superclass tears
        // the activity down.
        purchaseHelper.release();
        trackPageEvent(30002);
        super.onDestroy();
    }

    // Calls getSelf() and returns the same instance typed as BaseActivity; showBuyDialog calls it
    // just before building the consult dialog.
    public static BaseActivity prepareActivity(LectureDetailActivity activity) {
        activity.getSelf();
        return activity;
    }

    public static String getKePrefix(LectureDetailActivity activity) {
        return activity.kePrefix;
    }

    public static String getSourceOf(LectureDetailActivity activity) {
        return activity.source;
    }

    // Static entry to showBuyDialog for callers holding only the activity reference.
    public static void useBuyUtils(LectureDetailActivity activity, LectureSPUDetail detail, BuyUtils buyUtils,
                                    boolean showPayDialog, boolean tryGoInstructor) {
        activity.showBuyDialog(detail, buyUtils, showPayDialog, tryGoInstructor);
    }

    @Override
    public String getPageName() {
        return "lecture.detail";
    }

}
