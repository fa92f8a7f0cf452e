/*
 * Drives PhraseListActivity through the router against StandInServer. setUp clears the server's
 * kept phrases and builds a router that knows only the list's routes. openList opens
 * /im/phrase/list from a plain host activity and waits until both phrases have loaded. row lays
 * out the RecyclerView so that a row's ViewHolder exists. The tests then search through the search
 * bar's IME action or delete through a row's delete view and its dialog, and check both the
 * adapter and the requests the server recorded.
 */
package com.vallenix.android.im;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListActivity;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListItemViewHolder;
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
 * The quick-phrase list: it loads the user's phrases from the stand-in server, searches them, and
 * deletes a phrase after its confirm dialog (sending one: ImChatTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImPhraseListTest {

    static {
        // The static block runs once when the class loads, so the server is up before any setUp or
        // test in this class.
        StandInServer.start();
    }

    /**
     * The plain activity the router starts pages from; its shadow records the started intent,
     * which openList reads back.
     */
    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        // Both AppContext and Utils are given the Robolectric application before any page is
        // built, since the page code reaches the application through them.
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Phrases added or deleted in another test are kept by the stand-in: start again from its data file.
        StandInServer.instance.im.phrases = null;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(PhraseListActivity.class);
        // The router gets a single route source that returns only the list's routes, so open can
        // resolve /im/phrase/list and nothing else.
        router = new Router(Collections.singletonList(() -> routes));
    }

    PhraseListActivity openList() {
        // open returns true only when a route matched; Robolectric does not launch the activity,
        // it only records the intent on host, so the page is built from that intent just below.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/im/phrase/list").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        PhraseListActivity activity = Robolectric.buildActivity(PhraseListActivity.class, started).setup().get();
        // Loading is asynchronous, so the helper blocks until the adapter holds the two phrases
        // that both tests start from after the reset in setUp.
        await(() -> activity.adapter.getDataCount() == 2);
        return activity;
    }

    static PhraseListItemViewHolder row(PhraseListActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        // findViewHolderForAdapterPosition finds only rows that are laid out; measuring and laying
        // out at 1080 by 1920 creates them. A position that is not laid out yields null, and the
        // cast passes that null on.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return (PhraseListItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsThePhrasesAndASearchNarrowsIt() throws Exception {
        PhraseListActivity activity = openList();
        assertEquals(2, activity.adapter.getDataCount());
        PhraseListItemViewHolder first = row(activity, 0);
        assertEquals("上课提醒", first.titleView.getText().toString());
        assertEquals("同学你好，今晚八点直播课，记得准时参加。", first.contentView.getText().toString());

        // Setting the text alone starts no search; the IME search action on the next line is what
        // sends the query.
        activity.searchBar.getEditText().setText("作业");
        activity.searchBar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.adapter.getDataCount() == 1);
        assertEquals("作业批改", activity.adapter.getItem(0).getTitle());
        // The filtered list must come from a fuzzy_query GET starting at offset 0, not from
        // filtering the loaded rows in place.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r ->
                r.startsWith("GET api.example/im/android/user_phrases/fuzzy_query?query_item=%E4%BD%9C%E4%B8%9A&start=0")));
    }

    @Test
    public void deletingAPhraseAsksFirstThenRemovesIt() throws Exception {
        PhraseListActivity activity = openList();
        // Row 1 is the second phrase; the POST checked below shows that its id is 502, and the
        // first phrase is the one left.
        row(activity, 1).deleteView.performClick();
        assertTrue(AppLauncher.clickInDialog("删除"));
        // The count drops from 2 to 1 only after the dialog's delete button is clicked; the click
        // alone only opens the dialog.
        await(() -> activity.adapter.getDataCount() == 1);

        assertEquals("删除成功", AppLauncher.toastText());
        assertEquals("上课提醒", activity.adapter.getItem(0).getTitle());
        assertTrue(StandInServer.instance.getRequests().contains("POST api.example/im/android/user_phrases/502/delete"));
    }
}
