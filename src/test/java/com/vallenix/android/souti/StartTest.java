package com.vallenix.android.souti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * The start: a new user agrees to the privacy policy, logs in with a password and reaches home,
 * whose 发现 tab gets the question bank's courses that it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserReachesHomeThroughPrivacyConsentAndPasswordLogin() throws Exception {
        Activity top = AppLauncher.start();

        assertEquals("com.vallenix.android.souti.home.HomeActivity", top.getClass().getName());
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("/android/users/loginV2")));
        assertTrue(AppLauncher.visibleTexts(top).contains("搜题"));
    }

    @Test
    public void discoveryTabGetsTheCoursesOfTheAppsCourseSet() throws Exception {
        Activity home = AppLauncher.start();
        // The tab bar's item (its icon and title) takes the tap.
        for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
            if (v instanceof TextView && "发现".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        AppLauncher.await(() -> CourseManager.instance != null && CourseManager.instance.courses != null);
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/android/souti/courses?quizId=0"));
        assertEquals("kyszyl", CourseManager.instance.getCurrentPrefix());
    }
}
