/*
 * Tests the history screen against the searches StandInServer holds, with each test starting from
 * a freshly opened screen whose photo tab already shows rows. setUp clears the server's history,
 * opens the screen through a router that knows only its route, and waits until the photo tab's
 * adapter is filled. The helpers page, list, searchTexts, row and deleteButton reach views inside
 * the ViewPager's fragments by tab index, and they read rows through the adapter rather than by
 * screen position. Requests are checked as prefixes of the server's recorded request lines. A test
 * that reopens the screen finishes the old one first and replaces the activity field.
 */
package com.vallenix.android.souti.search;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.vallenix.android.module.souti.search.history.HistoryListAdapter;
import com.vallenix.android.module.souti.search.history.SoutiHistoryActivity;
import com.vallenix.android.module.souti.search.history.data.History;
import com.vallenix.android.module.souti.search.search.SearchViewModel;
import com.vallenix.android.module.souti.solution.scansearch.ScanSearchSolutionActivity;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.PageData;
import unnamed.RouteRequest;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The search history (/souti/history): the photo searches of the year load from the stand-in
 * server under a date row a day, and another year picked in the time switch loads its own; 管理
 * picks rows for 删除, and leaving editing drops what was picked; a text search shows first in the
 * text tab, and 清空 forgets it; a photo search that found nothing, once subscribed, shows as
 * subscribed when the history and its result are opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiSearchHistoryTest {

    static {
        // Runs when the class loads, so the server is up before the first setUp.
        StandInServer.start();
    }

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        // the history holds the data files' searches only, whatever other tests searched
        StandInServer.instance.searches.history.clear();
        activity = open();
        // The list fills asynchronously; waiting for a non-empty adapter means every test starts
        // with the searches loaded, and the idle that follows runs posted main-thread work so view
        // holders are bound before tests look them up.
        await(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a local router rather than installing one through useRouter, so the app's router is
     * left as it is; the activity is made visible so that its views get laid out. It is static so
     * tests can call it again to reopen the screen.
     */
    static FragmentActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SoutiHistoryActivity.class);
        Router router = new Router(Collections.singletonList((RouteTable) () -> routes));
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/souti/history").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SoutiHistoryActivity.class, started).setup().visible().get();
    }

    @After
    public void tearDown() {
        // Tests that reopen the screen finish the earlier instance themselves, so only the last
        // opened one is finished here.
        activity.finish();
    }

    /** The tab's page: 0 the photo searches, 1 the text searches. */
    private View page(int tab) {
        ViewPager pager = activity.findViewById(com.vallenix.android.module.souti.search.R.id.view_pager);
        // A tab whose fragment has not been created, or has no view yet, makes this throw an
        // AssertionError naming the tab instead of failing later with a NullPointerException.
        Fragment fragment = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab);
        if (fragment == null || fragment.getView() == null) {
            throw new AssertionError("no history page " + tab);
        }
        return fragment.getView();
    }

    private View page() {
        return page(0);
    }

    private RecyclerView list() {
        return list(0);
    }

    private RecyclerView list(int tab) {
        return page(tab).findViewById(com.vallenix.android.module.souti.search.R.id.list_view);
    }

    /** The search texts of the text tab's rows, in order. */
    private List<String> searchTexts() {
        List<String> texts = new ArrayList<>();
        HistoryListAdapter adapter = (HistoryListAdapter) list(1).getAdapter();
        // With no adapter set yet, the loop runs over an empty list and the result is empty rather
        // than an exception, which lets await poll on it. Only normal rows are kept, so date rows
        // and the end row are skipped.
        for (History history : adapter == null ? new ArrayList<History>() : adapter.getItems()) {
            if (history.getLocalType() == History.HISTORY_TYPE_NORMAL) {
                texts.add(history.getSearchText());
            }
        }
        return texts;
    }

    /** The shown row of the search of this id in the photo tab, or null. */
    private View row(long id) {
        HistoryListAdapter adapter = (HistoryListAdapter) list().getAdapter();
        // Only rows that have a bound view holder count, so a search that is not laid out yet
        // gives null, which lets a test poll until the row appears.
        for (int i = 0; adapter != null && i < adapter.getItems().size(); i++) {
            RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(i);
            if (adapter.getItems().get(i).getLocalType() == History.HISTORY_TYPE_NORMAL && adapter.getItems().get(i).getId() == id && holder != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    private TextView deleteButton() {
        return page().findViewById(com.vallenix.android.module.souti.search.R.id.delete);
    }

    private static boolean requested(String prefix) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    @Test
    public void anotherYearLoadsItsSearches() throws Exception {
        // The current year comes from the device's calendar; the first load asks for that year
        // starting at cursor 0.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(requested("GET api.example/souti/android/search-item/history/1?year=" + year + "&cursor=0"));
        // Three searches on two days: two date rows, the three searches and the list's end row.
        assertEquals(6, list().getAdapter().getItemCount());
        // Position 0 has view type 1, the first date row, which comes before any search.
        assertEquals(1, list().getAdapter().getItemViewType(0));

        // Tapping the year label opens the time switch, and picking the previous year in its
        // dialog makes the screen request that year from cursor 0.
        AppLauncher.click(activity, year + "年");
        assertTrue(AppLauncher.clickInDialog((year - 1) + "年"));
        await(() -> requested("GET api.example/souti/android/search-item/history/1?year=" + (year - 1) + "&cursor=0"));
        assertTrue(AppLauncher.visibleTexts(activity).contains((year - 1) + "年"));
    }

    @Test
    public void leavingEditingDropsThePickedRows() throws Exception {
        AppLauncher.click(activity, "管理");
        // Position 1 is the first search under the first date row; tapping its edit area picks it,
        // and the delete button's label counts the picks.
        list().findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.vallenix.android.module.souti.search.R.id.edit_click_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除 · 1", deleteButton().getText().toString());

        // Cancelling and then entering editing again shows whether the picks survive: the label
        // drops back to 删除 with no count, and the button is disabled.
        AppLauncher.click(activity, "取消");
        AppLauncher.click(activity, "管理");
        assertEquals("删除", deleteButton().getText().toString());
        assertFalse(deleteButton().isEnabled());
    }

    @Test
    public void pickingARowThatMovedUpChecksThatRow() throws Exception {
        AppLauncher.click(activity, "管理");
        HistoryListAdapter adapter = (HistoryListAdapter) list().getAdapter();
        // the rows above a search change: the first date row goes, and each search moves up one
        List<History> rows = new ArrayList<>(adapter.getItems());
        long first = rows.get(1).getId();
        adapter.setPageData(new PageData<>(rows.subList(1, rows.size())));
        shadowOf(Looper.getMainLooper()).idle();
        // The row is found by id rather than by position, so the click lands on the moved search,
        // and the tick is then checked on that same row.
        row(first).findViewById(com.vallenix.android.module.souti.search.R.id.edit_click_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(first).findViewById(com.vallenix.android.module.souti.search.R.id.edit_selected).getVisibility());
    }

    @Test
    public void aTextSearchIsListedFirstAndClearingForgetsIt() throws Exception {
        // A view model made outside any screen sends the text search directly, and the server then
        // holds it when the history screen is opened again.
        SearchViewModel search = new SearchViewModel();
        search.search("我的独特题目ABC123", null);
        await(() -> search.getSearchResult() != null);
        activity.finish();
        // Reopening makes the screen load its history again with the new search included; tab 1 is
        // then selected so the text page loads.
        activity = open();
        ((ViewPager) activity.findViewById(com.vallenix.android.module.souti.search.R.id.view_pager)).setCurrentItem(1);
        await(() -> !searchTexts().isEmpty());
        // Newest first: the new search, then the two text searches the server already held.
        assertEquals("[我的独特题目ABC123, 求函数 f(x)=x^2-2x+3 的最小值, 已知 2x+3=11，求 x]", searchTexts().toString());

        AppLauncher.click(activity, "管理");
        // The clear button lives on the text tab's own page, so it is looked up in page(1) and not
        // through the photo tab's helpers.
        page(1).findViewById(com.vallenix.android.module.souti.search.R.id.clear).performClick();
        assertTrue(AppLauncher.clickInDialog("确认删除"));
        // The clear is sent as one request with all=true; the rows disappear only after that, and
        // the toast confirms it.
        await(() -> requested("POST api.example/souti/android/search-item/history/delete?all=true"));
        await(() -> searchTexts().isEmpty());
        assertEquals("清空成功", AppLauncher.toastText());
    }

    @Test
    public void aSubscribedSearchShowsSubscribedWhenOpenedAgain() throws Exception {
        int add = com.vallenix.android.module.souti.search.R.id.add_subscribe;
        int subscribing = com.vallenix.android.module.souti.search.R.id.subscribing;
        // 9002 found nothing and offers 添加订阅; 9001 has its answer and offers none
        assertEquals(View.GONE, row(9001).findViewById(add).getVisibility());
        // Subscribing 9002 sends its own request, keyed by the search id in the path.
        row(9002).findViewById(add).performClick();
        await(() -> requested("POST api.example/souti/android/search-item/subscribe/9002"));
        assertEquals("订阅成功", AppLauncher.toastText());

        activity.finish();
        // The screen reopens, so the state checked below comes from the rows loaded again from the
        // server, not from the finished screen.
        activity = open();
        await(() -> row(9002) != null);
        assertEquals(View.GONE, row(9002).findViewById(add).getVisibility());
        assertEquals(View.VISIBLE, row(9002).findViewById(subscribing).getVisibility());

        // A router that holds only the result screen's route is installed for the tap, and the
        // finally block removes it, so later tests use the app's tables again even if an assertion
        // fails.
        List<RouteMeta> routes = AppLauncher.routesOf(ScanSearchSolutionActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> routes)));
        try {
            row(9002).findViewById(subscribing).performClick();
            // The intent is read from the application's shadow rather than the history activity's,
            // since that is where this start is recorded.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity result = Robolectric.buildActivity(ScanSearchSolutionActivity.class, started).setup().visible().get();
            // The result screen must show 已订阅 and no longer offer 添加订阅.
            await(() -> AppLauncher.visibleTexts(result).contains("已订阅"));
            assertFalse(AppLauncher.visibleTexts(result).contains("添加订阅"));
            result.finish();
        } finally {
            AppLauncher.useRouter(null);
        }
    }
}
