/*
 * These tests drive the whole app from AppLauncher.start(), which every test calls first and which
 * returns the activity then on top. The assertions read the requests that StandInServer recorded,
 * as strings that begin with the method and then the host and path. One test checks the screen
 * that start reaches and its login request. Another taps the 发现 tab and waits for CourseManager to
 * fill. A third opens a table of routes from home and compares class names. The last refreshes the
 * user through ActivityManager2 and waits on SouTiRuntime's refreshing flag.
 */
package com.vallenix.android.souti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.souti.app.SouTiRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;

/**
 * The start: a new user agrees to the privacy policy, logs in with a password and reaches home,
 * whose 发现 tab gets the question bank's courses that it asks for; the screens that the app starts by
 * route open from there, each declared in the manifest as a phone needs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserReachesHomeThroughPrivacyConsentAndPasswordLogin() throws Exception {
        Activity top = AppLauncher.start();

        // The class is compared by its name. A start that stopped on a consent or login screen
        // would return that screen's class and fail here.
        assertEquals("com.vallenix.android.souti.home.HomeActivity", top.getClass().getName());
        // The match needs only the POST prefix and the loginV2 path somewhere in the request, so
        // the host is not pinned.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("/android/users/loginV2")));
        // This ties the check to what the screen actually displays, not just to the activity type.
        assertTrue(AppLauncher.visibleTexts(top).contains("搜题"));
    }

    @Test
    public void discoveryTabGetsTheCoursesOfTheAppsCourseSet() throws Exception {
        Activity home = AppLauncher.start();
        // The tab bar's item (its icon and title) takes the tap.
        for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
            // contentEquals compares against the CharSequence from getText without calling
            // toString. Every TextView reading 发现 has its parent clicked, so two such labels would
            // mean two clicks.
            if (v instanceof TextView && "发现".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        // Courses arrive after the tap, not at once. The instance is checked before its courses so
        // the poll never dereferences null.
        AppLauncher.await(() -> CourseManager.instance != null && CourseManager.instance.courses != null);
        // This is an exact match, so the host, the path and quizId=0 must all agree.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/android/souti/courses?quizId=0"));
        assertEquals("kyszyl", CourseManager.instance.getCurrentPrefix());
    }

    @Test
    public void routedScreensOpenFromTheStart() throws Exception {
        Activity home = AppLauncher.start();
        // The picked image must exist before the table below is built, because the clip route's
        // imageUri points at this file in the cache dir.
        File picked = new File(home.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 200x200 ARGB bitmap is written as PNG. PNG is lossless, so the quality of 100 has
            // no effect.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String m = "com.vallenix.android.module.";
        // Each row holds a route, then the fully qualified activity that it must open.
        String[][] screens = {
                {"/assistant/mine", m + "account.instructor.ProfileInstructorActivity"},
                {"/assistantInfo", m + "account.instructor.RegisterInstructorActivity"},
                {"/account/avatar/clip?imageUri=" + Uri.encode(Uri.fromFile(picked).toString()), m + "account.user.ClipAvatarActivity"},
                {"/account/nick/edit", m + "account.user.NickEditActivity"},
                {"/user/address/list", m + "address.activity.AddressListActivity"},
                {"/kyyy1/reciteword/notification", m + "kaoyan.reciteword.home.notification.WordNotificationActivity"},
                {"/kyyy1/reciteword/word/list?bookId=101&stageId=2&isFinished=false", m + "kaoyan.reciteword.list.WordListActivity"},
                {"/kyyy1/reciteword/test/101/2", m + "kaoyan.reciteword.question.test.WordTestActivity"},
                {"/kyyy1/reciteword/report/101/1", m + "kaoyan.reciteword.report.challenge.ChallengeReportActivity"},
                {"/kyyy1/reciteword/test/home", m + "kaoyan.reciteword.test.WordTestHomeActivity"},
                {"/souti/textSearch", m + "souti.search.search.TextSearchActivity"},
                // The bare solution route hands a photo search on to its result screen and closes.
                {"/souti/solution?solutionId=9001&year=2026", m + "souti.solution.scansearch.ScanSearchSolutionActivity"},
        };
        // Every route is opened from home, not from the screen before it, so one failing route
        // does not change where the next one starts.
        for (String[] screen : screens) {
            Activity opened = AppLauncher.open(home, screen[0]);
            // The route is the assertion message, so a failure names the route that opened the
            // wrong class.
            assertEquals(screen[0], screen[1], opened.getClass().getName());
        }
    }

    @Test
    public void refreshingTheUserStoresTheServersUserAndEnds() throws Exception {
        AppLauncher.start();
        // The flag is set to false before refreshUser, and the wait below ends once it reads false
        // again.
        SouTiRuntime.setRefreshing(false);
        // The stored user gets a different nickname first, so the check below holds only if the
        // refresh replaced it with the server's user.
        User stale = new User();
        stale.setNickname("旧昵称");
        AccountManager.getInstance().updateUser(stale);

        ActivityManager2.getInstance().refreshUser();
        AppLauncher.await(() -> !SouTiRuntime.refreshing);
        assertEquals("stand-in user", AccountManager.getInstance().getUser().getNickname());
    }
}
