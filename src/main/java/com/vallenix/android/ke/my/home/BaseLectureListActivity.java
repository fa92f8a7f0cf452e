/*
 * Loads the lecture course list and shows one tab per course, with the tab pages left to
 * subclasses through createPagerItems. onCreate runs setupViews and then loadLectureCourses; a
 * successful non-empty result is stored in lectureCourses before showLectureTabs builds the pager,
 * and a failed or empty result shows the empty view instead. The activity also runs a
 * download-select panel: a fragment placed in downloadContainer by showDownloadSelect and removed
 * by hideDownloadSelect, on back press, or once a download starts. Download-success broadcasts
 * mark the episode id as COMPLETED in downloadStatusMap.
 */
package com.vallenix.android.ke.my.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.databinding.LectureListActivityBinding;
import com.vallenix.android.ke.download.select.DownloadSelectFragment;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.taskqueue.request.Status;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApiObservable;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.LectureApi;
import unnamed.BroadcastConfig;
import unnamed.StringUtils;

public abstract class BaseLectureListActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener {

    @ViewBinding
    public LectureListActivityBinding binding;

    public FragmentPagerItemAdapter pagerAdapter;
    /**
     * Null until a load returns a non-empty list; showLectureTabs treats null or empty as a
     * failure.
     */
    public List<LectureCourse> lectureCourses;

    /**
     * Null whenever the panel is not attached, so the next showDownloadSelect builds a fresh
     * fragment.
     */
    public DownloadSelectFragment downloadSelectFragment;
    /**
     * Set only in showDownloadSelect, so hideDownloadSelect needs a prior show call.
     */
    public FragmentManager fragmentManager;
    /**
     * Decides whether back closes the panel or leaves the activity.
     */
    public boolean isDownloadSelectShown;

    /**
     * Keyed by episode id and written only by onBroadcast.
     */
    public Map<Long, Status> downloadStatusMap = new ConcurrentHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialViewUtils.setupMaterialTabs(this, binding.tabLayout);
        // Subclass views are set up before the request starts, so they exist before the tabs
        // arrive.
        setupViews();
        loadLectureCourses();
    }

    public void setupViews() {

    }

    @Override
    public BroadcastConfig getPageParams() {
        BroadcastConfig pageParams = super.getPageParams();
        // Both actions are delivered to this activity, but onBroadcast handles only the first; the
        // material action falls through to super.
        pageParams.addAction("action.download.success", this);
        pageParams.addAction("action.download.material.succ", this);
        return pageParams;
    }

    public final void hideDownloadSelect() {
        isDownloadSelectShown = false;
        binding.downloadContainer.setVisibility(View.GONE);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(downloadSelectFragment);
        fragmentTransaction.commit();
        // Clearing the reference makes the next show create and add a new fragment rather than
        // show the removed one.
        downloadSelectFragment = null;
    }

    public void loadLectureCourses() {
        // Both the success and failure callbacks dismiss this dialog before doing anything else.
        getDialogManager().show(LoadingDataDialog.class);
        LectureApi.getInstance().getCourses()
                .subscribe(new BaseRspObserver<List<LectureCourse>>(this) {
                    @Override
                    public void onFailed(int code, Throwable e) {
                        super.onFailed(code, e);
                        BaseLectureListActivity.this.getDialogManager().dismiss(LoadingDataDialog.class);
                        BaseLectureListActivity.this.showLoadFailed();
                    }

                    @Override
                    public void onSuccess(@NonNull List<LectureCourse> lectureCourses) {
                        BaseLectureListActivity.this.getDialogManager().dismiss(LoadingDataDialog.class);

                        // An empty course list counts as a failed load.
                        if (StringUtils.isEmpty(lectureCourses)) {
                            showLoadFailed();
                            return;
                        }

                        // Stored before showLectureTabs because createPagerItems reads this field.
                        BaseLectureListActivity.this.lectureCourses = lectureCourses;

                        showLectureTabs();
                    }
                });
    }

    public void showLectureTabs() {
        if (CollectionUtils.isEmpty(lectureCourses)) {
            showLoadFailed();
            return;
        }

        // Items come from the subclass, and are built each time this runs.
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), createPagerItems().create());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Listen for page changes on the pager
        binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Called from showLectureTabs only after lectureCourses holds a non-empty list.
     */
    public abstract FragmentPagerItems.Creator createPagerItems();

    /**
     * kePrefix and episodeWrappers are used only when the fragment is first created; later calls
     * show the existing fragment and ignore them.
     */
    public void showDownloadSelect(String kePrefix, ArrayList<Episode> episodeWrappers) {
        if (downloadSelectFragment == null) {
            downloadSelectFragment = DownloadSelectFragment.newInstance(kePrefix, episodeWrappers);
            downloadSelectFragment.setListener(new DownloadSelectFragment.DownloadStartedListener() {
                @Override
                public void onDownloadStarted() {
                    hideDownloadSelect();
                }
            });
            // Paging requests are delegated to createEpisodeRequest, which returns null unless a
            // subclass overrides it.
            downloadSelectFragment.setEpisodeFetcher((courseId, page, pageSize) -> createEpisodeRequest(courseId,page, pageSize));
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Add the fragment hidden first, then show it below
            fragmentTransaction.add(binding.downloadContainer.getId(), downloadSelectFragment);
            fragmentTransaction.hide(downloadSelectFragment);

            fragmentTransaction.commit();
        }

        // Runs on every call, whether the fragment was just added hidden or already existed.
        isDownloadSelectShown = true;
        binding.downloadContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(downloadSelectFragment);
        fragmentTransaction.commit();

        // The click is logged on every call, including repeat shows.
        ClickLogger.getInstance().logClick(getBaseContext(), "mine_lecture_download");
    }

    public ApiObservable<BaseRsp<List<Episode>>> createEpisodeRequest(int courseId,int page, int pageSize) {
        return null;
    }

    public void showLoadFailed() {
        binding.empty.setVisibility(View.VISIBLE);
    }

    /**
     * Back closes the download panel first, and only leaves the activity when the panel is not
     * shown.
     */
    @Override
    public void onBackPressed() {
        if (isDownloadSelectShown) {
            hideDownloadSelect();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        boolean isHandled = false;
        if ("action.download.success".equals(intent.getAction())) {
            // A missing extra yields id 0. For example, id 42 leaves the map with 42 mapped to
            // COMPLETED, replacing any earlier status.
            long episodeId = intent.getLongExtra("key.episode.id", 0L);
            if(downloadStatusMap.containsKey(episodeId)){
                downloadStatusMap.remove(episodeId);
            }
            downloadStatusMap.put(episodeId, Status.COMPLETED);
            isHandled = true;
        }

        // Any other action is passed on to the base activity.
        if(!isHandled){
            super.onBroadcast(intent);
        }
    }

    /**
     * Empty so that subclasses override only the callbacks they need.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
