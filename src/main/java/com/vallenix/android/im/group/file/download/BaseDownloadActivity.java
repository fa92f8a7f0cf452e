/*
 * Base screen for the download pages: on creation it fetches lecture courses on a background task
 * behind a loading dialog, then hands off to the subclass. A fetch that yields a non-empty course
 * list calls onDataLoaded; anything else shows a server-error toast and closes the screen. While
 * resumed it listens on the local broadcast bus for the download-load-end action and forwards it
 * to onLoadEnd. The receiver is registered in onResume and removed in onPause, so the two calls
 * stay paired.
 */
package com.vallenix.android.im.group.file.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.timchat.model.LectureCourse;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.DataLoader;
import unnamed.LectureCourseRequest;
import unnamed.LocalBroadcastManager;
import com.vallenix.android.im.R;
import unnamed.ToastUtils;

public abstract class BaseDownloadActivity extends BaseActivity {
    @BindView
    TitleBar titleBar;
    @BindView
    ViewPager viewPager;
    @BindView
    TabLayout tabLayout;
    protected int selectedPosition;
    protected DataLoader loader;
    protected List<LectureCourse> courses;
    /**
     * Holds the running fetch so that a new loadData call or onDestroy can cancel it; it is set to
     * null once the screen is destroyed.
     */
    protected AsyncTask<Void, Void, Boolean> loadTask;

    private BroadcastReceiver loadEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, so the check normally passes; it still
            // screens out any other intent that reaches the receiver.
            if (intent.getAction().equals("action.download.load.end")) {
                onLoadEnd();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLoadEndReceiver();
    }

    @Override
    public void onDestroy() {
        // Cancelling with interruption before super.onDestroy makes AsyncTask call onCancelled
        // instead of onPostExecute, so the dialog dismissal and finish never run against a
        // destroyed activity.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(loadEndReceiver);
    }

    private void registerLoadEndReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.download.load.end");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(loadEndReceiver, filter);
    }

    protected void loadData() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        dialogManager.show(LoadingDataDialog.class);
        loadTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // Runs off the main thread. An ApiException or RequestAbortedException is only
                    // printed, which leaves the outcome to the check below.
                    courses = new LectureCourseRequest().executeSync(getActivity());
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (RequestAbortedException e) {
                    e.printStackTrace();
                }

                // Null and empty both count as failure, so a list of zero courses closes the
                // screen just as a failed request does.
                return courses != null && courses.size() > 0;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                dialogManager.dismiss(LoadingDataDialog.class);
                if (success) {
                    onDataLoaded();
                } else {
                    ToastUtils.toast(getString(R.string.tip_load_failed_server_error));
                    finish();
                }
            }
        };
        loadTask.execute();
    }

    protected abstract void onLoadEnd();

    protected abstract void onDataLoaded();
}
