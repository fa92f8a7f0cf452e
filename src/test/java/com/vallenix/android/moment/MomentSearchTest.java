/*
 * Drives the community search screen under Robolectric. Each test routes a bare host activity to
 * /moment/search and builds SearchActivity from the intent the router recorded. It then submits a
 * word through the search bar and polls until the expected post titles are visible. StandInServer
 * is started once when the class loads, and its request log shows which search type was asked for.
 * The one test that changes the default locale and the app-wide router restores both in a finally
 * block, since both are static and would leak into later tests.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.home.feed.viewholder.PostContentView;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.search.SearchActivity;
import com.vallenix.android.moment.search.post.SearchPostsFragment;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The community search (/moment/search), opened through the app's router by the route its class
 * declares: a typed word searches the stand-in server and the 动态 tab lists the posts found; an
 * empty search uses the server's default word; a post found opens its detail, also on a phone whose digits
 * are not ASCII.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentSearchTest {

    static {
        // Runs in the static initializer, so the server is up before the first open() of any test
        // sends a request.
        StandInServer.start();
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920 size before reading the
     * visible texts, so rows added since the last frame have real bounds. It returns true only if
     * every given text is visible, which makes a call with no texts true.
     */
    static boolean shows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppLauncher.visibleTexts(activity).containsAll(Arrays.asList(texts));
    }

    /**
     * The router is given only the routes SearchActivity declares, so a false from open() means
     * the path matched none of them. AppContext is initialised with the Robolectric application
     * before anything is routed.
     */
    static SearchActivity open() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(SearchActivity.class)));
        assertTrue(router.open(host, "/moment/search"));
        // Robolectric only records the started intent on the host, so the activity is built from
        // that intent by hand.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    /**
     * True if any logged request is a GET to the search endpoint whose text contains "type=" plus
     * the given value. This is a plain substring test, so searched("3") would also match type=30.
     */
    static boolean searched(String type) {
        return StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/moment/android/search?") && r.contains("type=" + type));
    }

    @Test
    public void aTypedWordListsThePostsFound() {
        SearchActivity activity = open();
        activity.searchEdit.setText("申论");
        activity.searchBar.submit();
        String[] posts = {"申论范文积累：每天一篇", "申论小题的踩分点"};
        // The search answers asynchronously: await polls until both titles show, and the assert
        // after it repeats the check so a failure prints every visible text.
        await(() -> shows(activity, posts));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, posts));
        // The posts must have been asked for with type=3.
        assertTrue(searched("3"));
        // The topic among the results is left to the 话题 tab.
        assertFalse(shows(activity, "128 讨论"));
        // The submitted word is kept as the activity's keyword.
        assertEquals("申论", activity.keyword);
    }

    @Test
    public void aPostFoundOpensItsDetailOnAPhoneWhoseDigitsAreNotAscii() throws Exception {
        Locale locale = Locale.getDefault();
        // The old locale is saved before the switch to Arabic, so the finally block can put it
        // back for later tests.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        // The post detail route becomes the app-wide router for navigation started inside the
        // screen, while open() still uses its own router for the search route.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(PostDetailActivity.class))));
        try {
            SearchActivity activity = open();
            activity.searchEdit.setText("申论");
            activity.searchBar.submit();
            await(() -> shows(activity, "申论范文积累：每天一篇"));
            // After a search the pager's current page must be the posts fragment; any other page
            // makes this cast throw ClassCastException.
            SearchPostsFragment posts = (SearchPostsFragment) activity.pagerAdapter.getFragment(activity.viewPager.getCurrentItem());
            // The first item's id is what the detail screen must receive.
            Post first = (Post) posts.adapter.getItems().get(0);
            // The view holder for position 0 exists only because shows() has laid the list out.
            View row = posts.listView.findViewHolderForAdapterPosition(0).itemView;
            ((PostContentView) AppLauncher.views(row).stream().filter(v -> v instanceof PostContentView)
                    .findFirst().orElseThrow(AssertionError::new)).getChildAt(0).performClick();
            Activity detail = AppLauncher.next();
            assertTrue(String.valueOf(detail), detail instanceof PostDetailActivity);
            assertEquals(first.getId(), ((PostDetailActivity) detail).postId);
        } finally {
            Locale.setDefault(locale);
            AppLauncher.useRouter(null);
        }
    }

    @Test
    public void anEmptySearchUsesTheDefaultWord() {
        SearchActivity activity = open();
        // The search's default word has come (an earlier test's request would not show it).
        await(() -> "申论".contentEquals(String.valueOf(activity.searchEdit.getHint())));
        // With the box left empty, submitting searches with the hint's word, which then fills the
        // box and becomes the keyword.
        activity.searchBar.submit();
        await(() -> shows(activity, "申论范文积累：每天一篇"));
        assertEquals("申论", activity.keyword);
        assertEquals("申论", activity.searchEdit.getText().toString());
    }
}
