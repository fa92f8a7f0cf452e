/*
 * Loads one training camp community by communityId and shows its name in the title bar and the
 * header. A failed load, or a load that returns no data, closes the screen with a toast. A
 * progress dialog covers the load and is dismissed on both outcomes. The create-post button needs
 * only communityId, so it works before the load returns. Time on screen is measured from each
 * onResume to the next onPause and logged with the loaded info.
 */
package com.vallenix.android.moment.community.camp;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.moment.databinding.MomentCommunityActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CampCommunityLogger;
import unnamed.MomentApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A training camp's community, by the id in the path: its name, and the button that opens the post
 * editor for this camp (the editor's isCampCommunity and campCommunityId).
 */
@Route("/moment/community/{communityId}")
public class CampCommunityActivity extends BaseActivity {

    /**
     * Sent with the load request, and passed to the post editor as campCommunityId.
     */
    @PathVariable
    public long communityId;

    @RequestParam
    public int clickChannel;

    @ViewBinding
    public MomentCommunityActivityBinding binding;

    /**
     * Set from the response in onSuccess; stays null while the load has not returned.
     */
    public CampCommunityInfo communityInfo;

    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.createPost.setOnClickListener(v -> {
            openCreatePost();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getDialogManager().showProgress(this, "");
        MomentApi.getInstance().getCampCommunity(communityId).subscribe(new ApiObserverNew<BaseRsp<CampCommunityInfo>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                getDialogManager().dismissProgress();
                ToastUtils.showShort("获取圈子信息失败");
                finish();
            }

            @Override
            public void onSuccess(BaseRsp<CampCommunityInfo> rsp) {
                getDialogManager().dismissProgress();
                communityInfo = rsp.getData();
                // A response without data is handled like a failure: the same toast, the screen
                // closed, and nothing rendered or logged.
                if (communityInfo == null) {
                    ToastUtils.showShort("获取圈子信息失败");
                    finish();
                    return;
                }
                binding.titleBar.setTitle(communityInfo.getName());
                binding.communityTitle.setText(communityInfo.getName());
                // Logged once per successful load, after the name is shown, with clickChannel and
                // the page id.
                CampCommunityLogger.logClick(communityInfo, clickChannel, getPageId());
            }
        });
    }

    public final void openCreatePost() {
        RouteRequest request = new RouteRequest.RouteBuilder()
                .setPath("/moment/post/create")
                .putExtra("isCampCommunity", true)
                .putExtra("campCommunityId", communityId)
                .putExtra("pageId", getPageId())
                .build();
        Router.getInstance().navigate(this, request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, so each logged duration covers one visible stretch only.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Elapsed since the last onResume: resumed at 10000 ms and paused at 13500 ms logs 3500.
        CampCommunityLogger.logDuration(communityInfo, System.currentTimeMillis() - startTime, clickChannel, getPageId());
    }
}
