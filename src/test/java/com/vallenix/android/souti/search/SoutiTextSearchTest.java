/*
 * Opens the text search screen through a router that holds its route and its result screen's
 * route, passing a from parameter, then drives the input field, the paste hint and the search
 * button. setUp readies the singletons the screens read and installs the router through
 * AppLauncher, so a screen the search screen starts resolves against the same table. tearDown
 * removes that router. searched tells whether the server recorded a text search whose query begins
 * with the given encoded text.
 */
package com.vallenix.android.souti.search;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.souti.search.search.TextSearchActivity;
import com.vallenix.android.module.souti.solution.textsearch.TextSearchSolutionActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.courseset.SoutiCoursesetReportTest;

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
import unnamed.RouteTable;
import unnamed.Router;
import unnamed.SearchQuestionBriefViewHolder;
import unnamed.TextElement;

/**
 * Search by text (/souti/textSearch): the typed or pasted question is sent to the stand-in
 * server's search, which finds the questions that hold its words (the result shows each one's 解析),
 * and an empty field sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiTextSearchTest {

    static {
        // Runs when the class loads, so the server is up before the first setUp builds a screen.
        StandInServer.start();
    }

    private TextSearchActivity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        unnamed.AppRuntime.getInstance().init(RuntimeEnvironment.getApplication());
        // A config is set only when none exists, so one that an earlier test installed is kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(TextSearchActivity.class, TextSearchSolutionActivity.class);
        Router router = new Router(Collections.singletonList((RouteTable) () -> routes));
        AppLauncher.useRouter(router);
        // The from parameter travels in the intent, and the first test checks that it arrives as
        // the screen's from field.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/souti/textSearch").param("from", "首页").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(TextSearchActivity.class, started).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /**
     * The query must be given URL-encoded as it was sent; for example, 2x+3=11 is matched as
     * text=2x%2B3%3D11, because + and = are encoded as %2B and %3D. The prefix fixes searchType=2,
     * where the photo search test expects searchType=1.
     */
    static boolean searched(String query) {
        return StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/souti/android/search-item/search?format=ubb&searchType=2&" + query));
    }

    @Test
    public void pastedQuestionIsSearched() {
        assertEquals("首页", activity.from);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the question, and tapping the paste hint copies it into the field.
        clipboard.setPrimaryClip(ClipData.newPlainText("q", "2x+3=11"));
        activity.binding.pasteHint1.performClick();
        assertEquals("2x+3=11", activity.binding.editText.getText().toString());
        // The counter counts characters: "2x+3=11" has 7.
        assertEquals("7", activity.binding.inputCharNum.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.inputClear.getVisibility());

        activity.binding.searchBtn.performClick();
        await(() -> activity.searchViewModel.getSearchResult() != null);
        // the one question that holds the words sent
        assertEquals(1, activity.searchViewModel.getSearchResult().getQuestionList().size());
        // Only question 31002 comes back, and the result keeps the text that was searched.
        assertEquals(31002, activity.searchViewModel.getSearchResult().getQuestionList().get(0).getId());
        assertEquals("2x+3=11", activity.searchViewModel.getSearchResult().getSearchText());
        assertTrue(searched("text=2x%2B3%3D11"));

        // the result screen shows the found question's 解析: its answer, then its solution
        TextSearchSolutionActivity result = Robolectric.buildActivity(TextSearchSolutionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> result.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        SearchQuestionBriefViewHolder row = (SearchQuestionBriefViewHolder) result.binding.recyclerView.findViewHolderForAdapterPosition(0);
        StringBuilder analysis = new StringBuilder();
        // Only TextElement pieces are joined, so any other element kinds in the content are left
        // out of the compared string.
        row.binding.solutionContent.getElements(TextElement.class).forEach(text -> analysis.append(text.text));
        assertEquals("42x=8，x=4。", analysis.toString());
        // A positive height shows the content was laid out, not just filled.
        assertTrue(row.binding.solutionContent.getHeight() > 0);
    }

    @Test
    public void blankQuestionIsNotSent() throws Exception {
        // A field of spaces counts as empty: the search is refused with a toast and no search
        // state is set, so nothing is sent.
        activity.binding.editText.setText("   ");
        activity.binding.searchBtn.performClick();
        assertEquals("请输入题目内容", AppLauncher.toastText());
        // The check passes only while the search state's value is still null.
        assertFalse(activity.searchViewModel.getSearchState().getValue() != null);
        activity.binding.inputClear.performClick();
        // The clear button empties the field and the counter drops back to 0.
        assertEquals("0", activity.binding.inputCharNum.getText().toString());
    }
}
