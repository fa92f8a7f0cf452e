/*
 * Shows the detail page of a lecture SPU, which can be reached by any of three route patterns
 * whose path and query values are copied into the public fields. onCreate builds a PurchaseHelper
 * from those values and a view-model factory. From then on get() and getDetailViewModel() hand out
 * the helper's view model, so neither may be called before onCreate. Two observers on the detail
 * LiveData log lecture enter/leave events and a sale or SPU detail event. The helper's buy
 * callbacks open LectureSpuBuyDialog, which can push a newly chosen lecture back into the view
 * model. onDestroy releases the helper and logs a final leave event.
 */
package com.vallenix.android.ke.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ClickLogger;
import unnamed.CourseEventLogger;
import unnamed.DetailViewModelOwner;
import unnamed.EventLogger;
import unnamed.JsonUtils;
import unnamed.LectureSpuBuyDialog;
import unnamed.LectureSpuDetailViewModel;
import unnamed.PurchaseHelper;
import unnamed.TraceTags;

@Route({
        "/{kePrefix}/lecturespus/detail/{lectureSPUId}",
        "/web/coursespu/{kePrefix}/{lectureSPUId}",
        "/#/coursespu/{kePrefix}/{lectureSPUId}",
})
public class LectureSPUDetailActivity extends BaseActivity implements DetailViewModelOwner {
    // Created in onCreate; get(), onActivityResult and onDestroy all dereference it, so they fail
    // if reached before onCreate has run.
    public PurchaseHelper detailPresenter;

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureSPUId;
    // The source may arrive under any of the query keys fb_source, vallenix_source or from.
    @RequestParam(alternate = {"fb_source", "vallenix_source", "from"})
    public String source;
    // Starts at 0 and is passed unchanged to PurchaseHelper in onCreate, together with
    // initialSelectTab.
    @RequestParam
    public int courseProvinceId = 0;
    @RequestParam
    public int initialSelectTab = 0;
    // Id of the lecture last reported as entered. It stays 0 until a detail with a chosen lecture
    // arrives, and trackEvent ignores ids <= 0, so the first leave event in the observer logs
    // nothing.
    public long chosenLectureId;

    @Override
    public int getLayoutId() {
        return R.layout.ke_lecture_detail_activity;
    }

    @NonNull
    public final LectureSpuDetailViewModel getDetailViewModel() {
        return get();
    }

    public String getSource() {
        return source;
    }

    // The ext map is serialized to JSON before it is cleared and reused for the header fields, so
    // clearing it earlier would empty the payload. For example, eventId 30001 with lectureId 55
    // gives a payload with lecture_id "55" and both set and course ids "-1", and a header with
    // event_id "30001" and page_id lecture_detail.
    public final void trackEvent(int eventId, long lectureId) {
        if (lectureId <= 0){
            return;
        }
        Map<String, String> eventExt = new HashMap<>();
        // Concatenation turns a null source into the text "null" rather than failing.
        eventExt.put("fb_source", source + "");
        eventExt.put("lecture_id", lectureId + "");
        eventExt.put("lecture_set_id", "-1");
        eventExt.put("course_id", "-1");
        eventExt.put("ke_prefix", kePrefix);
        String jsonData = JsonUtils.toJson(eventExt);

        eventExt.clear();
        eventExt.put("ts", System.currentTimeMillis() + "");
        eventExt.put("page_id", "lecture_detail");
        eventExt.put("event_id", String.valueOf(eventId));
        EventLogger.getInstance().log("", eventExt, jsonData);
    }

    public final void showBuyDialog(LectureSPUDetail spuDetail, BuyUtils buyUtils, boolean buyAfterResume){
        // The callback gets the detail chosen inside the dialog. It replaces the view model's
        // detail only when either side lacks a chosen lecture or the two chosen lecture ids
        // differ, so picking the same lecture again does not re-fire the LiveData observers.
        new LectureSpuBuyDialog(this, findViewById(android.R.id.content), latestDetail -> {
            if (latestDetail == null || !latestDetail.isHasChosenLecture()) {
                return null;
            }
            LectureSpuDetailViewModel detailViewModel = getDetailViewModel();
            if (detailViewModel.getDetailLiveData().getValue() == null
                    || detailViewModel.getDetailLiveData().getValue().getChosenLecture() == null
                    || latestDetail.getChosenLecture() == null
                    || detailViewModel.getDetailLiveData().getValue().getChosenLecture().getId() != latestDetail.getChosenLecture().getId()) {
                detailViewModel.setDetail(latestDetail);
            }
            return null;
        }, buyAfterResume).show(spuDetail, kePrefix, buyUtils);
        // The click is logged only when the dialog is opened directly, not when it is reopened
        // with buyAfterResume set.
        if (!buyAfterResume) {
            ClickLogger.logClick(20012011L);
        }
    }

    @Override
    public LectureSpuDetailViewModel get() {
        return detailPresenter.getViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The purchase helper sees the result first; only results it does not handle go on to the
        // default handling.
        if (!detailPresenter.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        FbVideoPlayerView playerView = FbVideoPlayerView.PlayerManager.getInstance().getCurrentView();
        // While a video plays full screen, back returns it to portrait instead of leaving the
        // page.
        if (playerView != null && playerView.isFullScreen()) {
            playerView.switchToPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailPresenter = new PurchaseHelper(this, kePrefix, source, courseProvinceId,
                initialSelectTab, new LectureSpuDetailViewModel.Factory(kePrefix, lectureSPUId));
        detailPresenter.setListener(new PurchaseHelper.Listener() {
            @Override
            public void onPrimaryBuy(LectureSPUDetail spuDetail, BuyUtils buyUtils, boolean buyAfterResume) {
                showBuyDialog(spuDetail, buyUtils, buyAfterResume);
            }

            @Override
            public void onSecondaryBuy(LectureSPUDetail spuDetail, BuyUtils buyUtils, boolean buyAfterResume) {
                showBuyDialog(spuDetail, buyUtils, buyAfterResume);
            }
        }, this.source, 2);
        ClickLogger.logClick(20012006L);
        LiveData<LectureSPUDetail> liveData = getDetailViewModel().getDetailLiveData();
        // On every detail with a chosen lecture, this logs leave (30002) for the previous id, then
        // stores the new id and logs enter (30001). The order matters because chosenLectureId is
        // overwritten in between. For example, going from 10 to 12 logs 30002 with 10, then 30001
        // with 12. Re-emitting the same lecture logs both events for the same id.
        liveData.observe(this, spuDetail -> {
            if (spuDetail == null) {
                return;
            }
            if (spuDetail.getChosenLecture() != null) {
                trackEvent(30002, chosenLectureId);
                chosenLectureId = spuDetail.getChosenLecture().getId();
                trackEvent(30001, chosenLectureId);
            }
        });
        liveData.observe(this, spuDetail -> {
            if (spuDetail == null) {
                return;
            }
            // The sale event needs both the flag and a non-null chosen lecture; otherwise the
            // whole SPU is logged.
            if (spuDetail.isHasChosenLecture() && spuDetail.getChosenLecture() != null) {
                CourseEventLogger.logLectureSaleDetail(kePrefix, spuDetail.getChosenLecture(), getIntent(), "规格化课程", source);
            } else {
                CourseEventLogger.logSpuDetail(kePrefix, spuDetail, getIntent(), source);
            }
        });
        TraceTags.put("course", kePrefix);
        TraceTags.put("lecture_id", lectureSPUId);
        // The same SPU id is tagged under both lecture_id and spu_id.
        TraceTags.put("spu_id", lectureSPUId);
    }

    @Override
    public void onDestroy() {
        detailPresenter.release();
        // The helper is released first, then a leave event is logged for the lecture still shown
        // when the page closes.
        trackEvent(30002, chosenLectureId);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "lecture.detail";
    }
}
