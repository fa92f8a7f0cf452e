/*
 * Opens the search screen through a router built only for this test, types into the search field
 * and clicks search. It then checks what the suggestion list, both result tabs and the server's
 * request log show. fragment() finds each tab's fragment by type among those the activity holds,
 * and requested() and searches() read the log that StandInServer.instance keeps. That log is
 * static and outlives a single test, so the blank-keyword test compares a count taken before with
 * one taken after rather than expecting zero.
 */
package com.vallenix.android.souti.answer;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.search.SoutiAnswerSearchActivity;
import com.vallenix.android.module.souti.answer.search.fragment.OnlineLessonFragment;
import com.vallenix.android.module.souti.answer.search.fragment.TextbookFragment;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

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
 * The answer search (/answer/search): words suggested while typing, and the textbooks and online
 * lessons that match, each in its tab, from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiAnswerSearchTest {

    static {
        StandInServer.start();
    }

    private SoutiAnswerSearchActivity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SoutiAnswerSearchActivity.class);
        Router router = new Router(Collections.singletonList(() -> routes));
        // The router stays local and is never installed, so this class needs no tearDown to remove
        // it.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/answer/search").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // Building from the started intent hands the screen the same extras the route produced.
        activity = Robolectric.buildActivity(SoutiAnswerSearchActivity.class, started).setup().get();
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first fragment of the requested type; the AssertionError makes a missing tab
        // fail as a test failure rather than as a null dereference later.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static boolean requested(String prefix) {
        // Each log entry reads method, space, then host and path with query, so the prefix fixes
        // the method, the path and the start of the query.
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    static long searches() {
        // Counts only textbook searches; because the log outlives one test, the count means
        // something only as a difference.
        return StandInServer.instance.getRequests().stream()
                .filter(r -> r.startsWith("GET api.example/souti/android/answer/search/textbooks")).count();
    }

    @Test
    public void typedKeywordIsSuggestedAndSearched() throws Exception {
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText("高等");
        RecyclerView words = activity.findViewById(R.id.associate_recycler_view);
        // Typing the two characters should bring two suggested words into the associate list.
        await(() -> words.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.associate_container).getVisibility());

        activity.findViewById(R.id.search).performClick();
        TextbookFragment textbooks = fragment(TextbookFragment.class);
        await(() -> textbooks.adapter.getItemCount() > 0);
        // only the textbook whose name holds the keyword
        assertEquals(1, textbooks.adapter.getItemCount());
        // Starting a search hides the suggestions again.
        assertEquals(View.GONE, activity.findViewById(R.id.associate_container).getVisibility());
        OnlineLessonFragment lessons = fragment(OnlineLessonFragment.class);
        // No online lesson matches the keyword, so that tab stays empty and shows its empty view,
        // even though its request was still sent.
        assertEquals(0, lessons.adapter.getItemCount());
        assertEquals(View.VISIBLE, lessons.binding.emptyView.getVisibility());
        assertTrue(requested("GET api.example/souti/android/answer/search/textbooks?keyword="));
        assertTrue(requested("GET api.example/souti/android/answer/search/online-lessons?keyword="));
    }

    @Test
    public void blankKeywordIsNotSearched() throws Exception {
        long before = searches();
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText("   ");
        activity.findViewById(R.id.search).performClick();
        assertEquals("请输入要查询的关键词", AppLauncher.toastText());
        // No new textbook search was logged, and the result pager never became visible.
        assertEquals(before, searches());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_pager).getVisibility());
    }
}
