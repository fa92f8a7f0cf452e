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

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.search.history.SoutiHistoryActivity;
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

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The search history (/souti/history): the photo searches of the year load from the stand-in
 * server under a date row a day, and another year picked in the time switch loads its own; 管理
 * picks rows for 删除, and leaving editing drops what was picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiSearchHistoryTest {

    static {
        StandInServer.start();
    }

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SoutiHistoryActivity.class);
        Router router = new Router(Collections.singletonList((RouteTable) () -> routes));
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/souti/history").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(SoutiHistoryActivity.class, started).setup().visible().get();
        await(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        activity.finish();
    }

    private View page() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no history page shown");
    }

    private RecyclerView list() {
        return page().findViewById(com.vallenix.android.module.souti.search.R.id.list_view);
    }

    private TextView deleteButton() {
        return page().findViewById(com.vallenix.android.module.souti.search.R.id.delete);
    }

    private static boolean requested(String prefix) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    @Test
    public void anotherYearLoadsItsSearches() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(requested("GET api.example/souti/android/search-item/history/1?year=" + year + "&cursor=0"));
        // Three searches on two days: two date rows, the three searches and the list's end row.
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals(1, list().getAdapter().getItemViewType(0));

        AppLauncher.click(activity, year + "年");
        assertTrue(AppLauncher.clickInDialog((year - 1) + "年"));
        await(() -> requested("GET api.example/souti/android/search-item/history/1?year=" + (year - 1) + "&cursor=0"));
        assertTrue(AppLauncher.visibleTexts(activity).contains((year - 1) + "年"));
    }

    @Test
    public void leavingEditingDropsThePickedRows() throws Exception {
        AppLauncher.click(activity, "管理");
        list().findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.vallenix.android.module.souti.search.R.id.edit_click_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除 · 1", deleteButton().getText().toString());

        AppLauncher.click(activity, "取消");
        AppLauncher.click(activity, "管理");
        assertEquals("删除", deleteButton().getText().toString());
        assertFalse(deleteButton().isEnabled());
    }
}
