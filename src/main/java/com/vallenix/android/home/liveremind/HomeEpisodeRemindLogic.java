/*
 * Observes a lifecycle and, on ON_DESTROY, unregisters receiver through the BroadcastManager
 * obtained for activity. Both public fields must be set before that event fires. Loading the class
 * also queries AccountManager for the user id.
 */
package com.vallenix.android.home.liveremind;

import android.content.BroadcastReceiver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import unnamed.AccountManager;
import unnamed.BroadcastManager;
import unnamed.LifecycleObserver;
import unnamed.OnLifecycleEvent;

public class HomeEpisodeRemindLogic implements LifecycleObserver {

    static {
        // Builds the per-user key for the last click day; the result is not kept.
        String.format("key_home_episode_remind_today_last_click_day%s", AccountManager.getInstance().getUserId());
    }

    public FragmentActivity activity;
    public BroadcastReceiver receiver;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        BroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

}
