/*
 * Opens WordNotificationActivity through the router with a course in its path, waits for the
 * reminder the server returns, and drives the switch and the time wheels. It then opens the screen
 * again to see what was saved. setUp installs a router holding only that screen's routes and saves
 * a user; tearDown drops the router and the get_remind entry that one test puts. Each test uses
 * its own course so that saved reminders stay apart.
 */
package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.RemindWheelView;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.WordNotificationActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The daily recite reminder, opened by its route: the saved time shows, and switching it on or off
 * saves the reminder on the stand-in server, which the screen shows when it is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WordRemindScreenTest {

    static {
        // Starts StandInServer once when the class loads, before any setUp.
        StandInServer.start();
    }

    /**
     * Each test keeps to a course of its own, so that the reminder saved by one (or by the other
     * screens' tests) doesn't start another.
     */
    static final String GET_REMIND = "api.example/android/kyyy11/recitation/v3/get_remind";

    private Activity from;

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // Without this, the stored -1 answer would still hold for the next test on course kyyy11.
        StandInServer.instance.store.remove(GET_REMIND);
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(WordNotificationActivity.class);
        RouteTable table = () -> routes;
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The router records the intent, and the helper builds the screen from it through create,
     * start and resume.
     */
    WordNotificationActivity open(String course) {
        assertTrue(Router.getInstance().open(from, "/" + course + "/reciteword/notification"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (WordNotificationActivity) Robolectric.buildActivity(WordNotificationActivity.class, intent).setup().get();
    }

    @Test
    public void aSetReminderShowsItsTimeAndSwitchingOffClearsIt() {
        // Course kyyy14 has nothing put in the store by this class, so its reminder is on at
        // 20:30.
        WordNotificationActivity screen = open("kyyy14");
        await(() -> "20:30".equals(screen.binding.changeTime.getText().toString()));
        assertTrue(screen.binding.notificationSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.binding.timeContainer.getVisibility());

        screen.binding.notificationSwitch.performClick();
        // Awaited, because the time row hides some time after the click rather than at once.
        await(() -> screen.binding.timeContainer.getVisibility() == View.GONE);
        assertFalse(screen.binding.notificationSwitch.isChecked());

        // Opened again, the reminder stays off.
        WordNotificationActivity again = open("kyyy14");
        // The progress dialog going away marks the load as done, after which the switch shows the
        // saved state.
        await(() -> !again.dialogManager.isProgressShowing());
        assertFalse(again.binding.notificationSwitch.isChecked());
        assertEquals(View.GONE, again.binding.timeContainer.getVisibility());
    }

    @Test
    public void switchingOnAsksForTheTimeAndSavesThePickedOne() {
        // The stored JSON string -1 comes back as a reminder that is off, as the checks below
        // show.
        StandInServer.instance.store.put(GET_REMIND, "\"-1\"");
        WordNotificationActivity screen = open("kyyy11");
        // The saved reminder has come back once the progress goes.
        await(() -> !screen.dialogManager.isProgressShowing());
        assertFalse(screen.binding.notificationSwitch.isChecked());
        assertEquals(View.GONE, screen.binding.timeContainer.getVisibility());

        // Closing the time wheels without setting one leaves the reminder off.
        screen.binding.notificationSwitch.performClick();
        // The switch's click opens the time wheels instead of turning the reminder on at once.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Cancelling without pressing set must leave the switch unchecked.
        first.cancel();
        AppLauncher.await(() -> !screen.binding.notificationSwitch.isChecked());
        assertFalse(screen.binding.notificationSwitch.isChecked());

        screen.binding.notificationSwitch.performClick();
        Dialog wheels = ShadowDialog.getLatestDialog();
        RemindWheelView hours = wheels.findViewById(R.id.hour_picker);
        RemindWheelView minutes = wheels.findViewById(R.id.minute_picker);
        // A first reminder starts at 20:00.
        assertEquals("20", hours.getSelectedValue());
        // Item 21 of the hours and item 15 of the minutes read 21:15 once set.
        hours.setCurrentItem(21);
        minutes.setCurrentItem(15);
        wheels.findViewById(R.id.set).performClick();
        await(() -> "21:15".equals(screen.binding.changeTime.getText().toString()));
        assertTrue(screen.binding.notificationSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.binding.timeContainer.getVisibility());

        // Opened again, the picked time shows.
        WordNotificationActivity again = open("kyyy11");
        await(() -> "21:15".equals(again.binding.changeTime.getText().toString()));
        assertTrue(again.binding.notificationSwitch.isChecked());
    }
}
