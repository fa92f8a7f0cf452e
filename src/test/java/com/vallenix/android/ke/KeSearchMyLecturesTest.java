package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.ke.search.my.SearchMyLectureActivity;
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

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * Searching my lectures by its route against the stand-in server: the hint word, a typed word's
 * results (the user's lectures that hold it) with their count, the empty state for a word that none
 * holds, and a failed search that hides the count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeSearchMyLecturesTest {

    static {
        StandInServer.start();
    }

    private SearchMyLectureActivity page;
    private SearchBar searchBar;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppLauncher.useRouter(new Router(Collections.singletonList(
                () -> AppLauncher.routesOf(SearchMyLectureActivity.class))));
        assertTrue(Router.getInstance().open(host, "/lecture/search/mine"));
        Intent started = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(SearchMyLectureActivity.class, started).setup().get();
        searchBar = page.findViewById(R.id.search_bar);
        // The bar gets its listener once the hint word and the courses have both come.
        await(() -> "申论".contentEquals(String.valueOf(searchBar.getEditText().getHint())));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void aTypedWordListsTheLecturesThatHoldItAndAWordThatNoneHoldsShowsTheEmptyState() throws InterruptedException {
        searchBar.setSearchText("申论");
        searchBar.submit();
        RecyclerView list = page.findViewById(R.id.list_view);
        await(() -> AppLauncher.visibleTexts(page).containsAll(java.util.List.of("共搜到1条相关结果", "申论写作特训营", "李老师")));
        assertFalse(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("行测系统精讲班"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/v3/search/user_lectures?keyword=%E7%94%B3%E8%AE%BA&start=0")));

        // a word that no lecture of the user's holds
        searchBar.setSearchText("物理");
        searchBar.submit();
        await(() -> AppLauncher.visibleTexts(page).contains("暂无内容"));
        assertEquals(0, ((unnamed.LectureAdapter) list.getAdapter()).getDataCount());
        assertEquals(View.GONE, page.findViewById(R.id.result_header).getVisibility());

        // Clearing empties the list without asking the server.
        int requests = StandInServer.instance.getRequests().size();
        searchBar.deleteIcon.performClick();
        AppLauncher.idle(300);
        assertEquals(requests, StandInServer.instance.getRequests().size());
    }

    /** A lecture of a course that the course list lacks leaves nothing of the earlier result in the row it takes. */
    @Test
    public void aLectureOfACourseNotListedDoesNotShowTheEarlierResult() {
        searchBar.setSearchText("申论");
        searchBar.submit();
        await(() -> AppLauncher.visibleTexts(page).contains("申论写作特训营"));
        StandInServer.instance.addRoute("GET", "*/android/v3/search/user_lectures", "ke-search-my-lectures-other-course.json", 200);
        try {
            searchBar.setSearchText("物理");
            searchBar.submit();
            unnamed.LectureAdapter adapter = (unnamed.LectureAdapter) ((RecyclerView) page.findViewById(R.id.list_view)).getAdapter();
            await(() -> adapter.getDataCount() == 1 && adapter.getItem(0).getId() == 1009);
            assertFalse(AppLauncher.visibleTexts(page).toString(), AppLauncher.visibleTexts(page).contains("申论写作特训营"));
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    @Test
    public void theSameWordSubmittedAgainKeepsItsCountAndShowsNoLoading() throws InterruptedException {
        searchBar.setSearchText("申论");
        searchBar.submit();
        await(() -> AppLauncher.visibleTexts(page).containsAll(java.util.List.of("共搜到1条相关结果", "申论写作特训营")));
        // The view model takes the same word as no new search, so no count comes back for it.
        searchBar.submit();
        AppLauncher.idle(300);
        assertTrue(AppLauncher.visibleTexts(page).contains("共搜到1条相关结果"));
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void anEmptyInputSearchesTheHintAndAFailedSearchHidesTheCount() {
        StandInServer.instance.addRoute("GET", "*/android/v3/search/user_lectures", "none.json", 500);
        try {
            searchBar.submit();
            await(() -> StandInServer.instance.getRequests().stream()
                    .anyMatch(r -> r.contains("user_lectures?keyword=%E7%94%B3%E8%AE%BA")));
            AppLauncher.idle(300);
            assertEquals(View.GONE, page.findViewById(R.id.result_header).getVisibility());
            assertFalse(AppLauncher.visibleTexts(page).contains("行测系统精讲班"));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }
}
