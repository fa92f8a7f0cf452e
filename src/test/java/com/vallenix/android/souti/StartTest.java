package com.vallenix.android.souti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The start: a new user agrees to the privacy policy, logs in with a password and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserReachesHomeThroughPrivacyConsentAndPasswordLogin() throws Exception {
        Activity top = AppLauncher.start();

        assertEquals("com.vallenix.android.souti.home.HomeActivity", top.getClass().getName());
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("/android/users/loginV2")));
        assertTrue(AppLauncher.visibleTexts(top).contains("搜题"));
    }
}
