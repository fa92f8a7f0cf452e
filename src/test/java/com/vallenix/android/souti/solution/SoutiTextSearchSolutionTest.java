/*
 * Opens the text-search result screen through the router and checks what it shows for a search
 * answer with two questions and for one with none. setUp builds a bare host activity and a router
 * that knows only the solution screen and the search screen. open() sends the answer JSON as the
 * "searchResultJson" string of the route, takes the intent the host was asked to start, and builds
 * the real activity from it. The tests then read the screen's binding and its question ids.
 */
package com.vallenix.android.souti.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.souti.search.search.TextSearchActivity;
import com.vallenix.android.module.souti.solution.textsearch.TextSearchSolutionActivity;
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

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The result screen of a search by text (/souti/textSearch/solution), opened with the search's
 * answer as the text search screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiTextSearchSolutionTest {

    static {
        // Runs once, when the class is loaded, before any setUp or test of this class.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        // Each helper gets the Robolectric application before the config and the activities below
        // are built.
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        unnamed.AppRuntime.getInstance().init(RuntimeEnvironment.getApplication());
        // A config left by an earlier test class in the same run is kept; OnlineConfig is
        // installed only when none is set.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
        // This bare activity is only the route's starting point; its shadow records the intent the
        // router starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes are built for both the solution screen and the search screen, which the second
        // test expects the clear button to start.
        List<RouteMeta> routes = AppLauncher.routesOf(TextSearchSolutionActivity.class, TextSearchActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    @After
    public void tearDown() {
        // Undoes the useRouter call in setUp so the next test starts from its own router.
        AppLauncher.useRouter(null);
    }

    TextSearchSolutionActivity open(String json) {
        // The route must be accepted (open returns true), and the answer travels as a string extra
        // rather than a parsed object.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().path("/souti/textSearch/solution")
                .putString("searchResultJson", json).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // setup() takes the screen through create, start and resume with the routed intent, so the
        // intent's extras are in place when the screen reads them.
        return Robolectric.buildActivity(TextSearchSolutionActivity.class, started).setup().get();
    }

    @Test
    public void textSearchResultListsEachQuestionUnderTheSearchedText() throws Exception {
        TextSearchSolutionActivity activity = open(SoutiSearchSolutionTest.TWO_QUESTIONS);
        // Posted work, such as the list's adapter update and layout, runs only once the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // TWO_QUESTIONS, shared with SoutiSearchSolutionTest, gives two rows and the ids 31001 and
        // 31002, checked in that order below.
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
        // the list has room on the screen and lays out its first row
        assertTrue(activity.binding.recyclerView.getHeight() > 0 && activity.binding.recyclerView.getChildCount() > 0
                && activity.binding.recyclerView.getChildAt(0).getHeight() > 0);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        // The header shows the answer's searchText.
        assertEquals("求函数的最小值", activity.binding.header.simpleText.getText().toString());
        assertEquals(java.util.Arrays.asList(31001L, 31002L), activity.getQuestionIds());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndClearingGoesBackToTheSearch() throws Exception {
        // An empty questionList is enough to show the empty view, with no looper idle before the
        // check.
        TextSearchSolutionActivity activity = open("{\"id\": 9002, \"searchText\": \"无解的题\", \"questionList\": []}");
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(0, activity.getQuestionIds().size());

        // The clear button must both start the search screen and finish this one; both are
        // checked.
        activity.binding.header.clearBtn.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(TextSearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
