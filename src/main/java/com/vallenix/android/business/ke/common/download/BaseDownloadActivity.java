/*
 * Base activity for download pages. On creation it fetches the lecture course list, stores it in
 * courses and hands off to the subclass's setupViews. Whenever a local download-end broadcast
 * arrives, it calls the subclass's updateTitleBar. The receiver is registered only between
 * onResume and onPause. The pager adapter, position and download count fields are not touched here
 * and are left for subclasses.
 */
package com.vallenix.android.business.ke.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.R;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.CoursePagerAdapter;
import unnamed.LocalBroadcastHelper;
import unnamed.MainScheduler;
import unnamed.MediaApi;
import unnamed.WorkerSchedulers;

/**
 * @Description: 下载页面基类：加载课程列表，并在前台时监听下载加载结束的广播
 */
public abstract class BaseDownloadActivity extends BaseActivity {

    /**
     * Null until the course request succeeds; setupViews runs only after it is assigned.
     */
    public List<LectureCourse> courses;
    public CoursePagerAdapter pagerAdapter;
    public int currentPosition;

    public int downloadCount;


    /**
     * Shows a progress dialog and fetches courses in the background. On success it stores the list
     * and calls setupViews on the main thread; on an HTTP error it closes the page.
     */
    public void loadLectureCourses() {
        // Both handled outcomes below dismiss this dialog before acting.
        getDialogManager().showProgress(this, getString(R.string.loading));
        MediaApi.getInstance().getLectureCourses()
                .subscribeOn(WorkerSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseRspObserver<List<LectureCourse>>(this) {

                    @Override
                    public void onHttpError(int errCode, Throwable e) {
                        super.onHttpError(errCode, e);
                        BaseDownloadActivity.this.getDialogManager().dismissProgress();
                        // Closing on an HTTP error means setupViews is never reached without a
                        // course list.
                        BaseDownloadActivity.this.finish();
                    }

                    @Override
                    public void onValue(@NonNull List<LectureCourse> lectureCourseList) {
                        BaseDownloadActivity.this.getDialogManager().dismissProgress();
                        // Assigned before setupViews so the subclass reads the fresh list.
                        courses = lectureCourseList;
                        setupViews();
                    }
                });
    }

    public abstract void setupViews();

    /**
     * Runs on each download-end broadcast received while the activity is resumed.
     */
    public abstract void updateTitleBar();

    public final BroadcastReceiver downloadEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook, called before the action check so every delivery is reported.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("action.download.load.end")) {
                updateTitleBar();
            }
        }
    };

    /**
     * Registered in onResume and unregistered in onPause, so updateTitleBar only fires in the
     * foreground. Broadcasts sent while paused are not delivered later.
     */
    public final void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // This is the only action registered, and it must equal the action tested in onReceive for
        // updateTitleBar to run.
        filter.addAction("action.download.load.end");
        getActivity();
        LocalBroadcastHelper.getInstance(this).registerReceiver(downloadEndReceiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Courses load once per creation, not on every resume.
        loadLectureCourses();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity();
        // Pairs with the registration in onResume, so at most one registration is active at a
        // time.
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(downloadEndReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
    }
}
