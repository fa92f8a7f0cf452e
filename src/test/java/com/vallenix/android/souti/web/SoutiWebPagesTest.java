/*
 * Opens /browser addresses through Router.getInstance() and checks the web page screen that the
 * route starts. open() asserts the route is accepted and starts SoutiWebBrowseActivity, builds
 * that activity from the started intent, and idles the main looper so the page's load has run. The
 * tests then read the visible texts, the web view's last loaded address and its settings, and
 * whether the screen is finishing. The router is reset with useRouter(null) both before and after
 * each test.
 */
package com.vallenix.android.souti.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.R;
import com.vallenix.android.souti.beian.SoutiWebBrowseActivity;
import com.vallenix.android.souti.courseset.SoutiCoursesetReportTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Web pages (/browser) through the app's own route tables, which open the app's own page
 * (SoutiWebBrowseActivity): it loads the given address under the title that the address carries,
 * and an empty address closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiWebPagesTest {

    static {
        // Runs once, when the class is loaded, before any test of this class.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Borrows SoutiCoursesetReportTest's config only if no earlier test has set one.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        // Any router an earlier test installed is dropped first, so this test works through the
        // app's route tables rather than a route list built for another test.
        AppLauncher.useRouter(null);
        // Bare activity used only as the route's origin; its shadow records the started intent.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    SoutiWebBrowseActivity open(String url) {
        // The address is passed as the "url" parameter of the route.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().path("/browser").param("url", url).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SoutiWebBrowseActivity.class.getName(), started.getComponent().getClassName());
        SoutiWebBrowseActivity page = Robolectric.buildActivity(SoutiWebBrowseActivity.class, started).setup().get();
        // The web view's load is checked only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void pageLoadsTheAddressUnderItsTitle() {
        // The title parameter is percent-encoded, and the page must show it decoded.
        String url = "http://h5.example/agreement.html?title=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE";
        SoutiWebBrowseActivity page = open(url);
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("用户协议"));
        WebView view = page.findViewById(R.id.web_view);
        // The address is loaded unchanged: the app adds nothing for this host.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // the app's own /browser page keeps the web view away from local files
        assertFalse(view.getSettings().getAllowFileAccess());
    }

    @Test
    public void aTitleWithAPercentSignShowsAsWritten() {
        // 满分100% in the address: the page's title is the address's own value, decoded once
        String url = "http://h5.example/exam.html?title=%E6%BB%A1%E5%88%86100%25";
        SoutiWebBrowseActivity page = open(url);
        // A lone '%' left after decoding must not close the screen.
        assertFalse(page.isFinishing());
        assertTrue(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("满分100%"));
    }

    @Test
    public void aPartnerPageIsLoadedWithTheAppsParameters() {
        // The app parameters go after the existing query with '&' and before the fragment, so
        // "#intro" stays at the end; the numbers are taken as they stand.
        SoutiWebBrowseActivity page = open("https://m.site-a.example/course.html?id=7#intro");
        WebView view = page.findViewById(R.id.web_view);
        assertEquals("https://m.site-a.example/course.html?id=7&app=" + FbAppConfig.getInstance().getAppName()
                + "&av=57&kav=23&hav=3#intro", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void emptyAddressClosesTheScreen() throws Exception {
        SoutiWebBrowseActivity page = open("");
        // An empty address finishes the screen and shows the "Illegal url" toast.
        assertTrue(page.isFinishing());
        assertEquals("Illegal url", AppLauncher.toastText());
    }
}
