/*
 * Hosts the notification list in a fragment and passes on the route's unread flag. The flag goes
 * under the argument key "unread", so the fragment can limit itself to unread notifications.
 */
package com.vallenix.android.moment.notifications.list;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentNotificationsActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

/**
 * The community's notifications: hosts the notification list, only the unread ones when the route
 * asks for them.
 */
@Route("/moment/notification/list")
public class NotificationsActivity extends BaseActivity {

    @ViewBinding
    public MomentNotificationsActivityBinding binding;
    @RequestParam
    public boolean unread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(R.string.moment_notifications_title);
        // After a restore, the fragment manager brings back the fragment it already had, with its
        // arguments, so adding one here too would stack a second list.
        if (savedInstanceState == null) {
            NotificationsFragment fragment = new NotificationsFragment();
            Bundle args = new Bundle();
            args.putBoolean("unread", unread);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        }
    }
}
