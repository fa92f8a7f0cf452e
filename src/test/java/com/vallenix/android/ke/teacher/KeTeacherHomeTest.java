/*
 * Opens a teacher's page and the episode comment editor, each by a call on TeacherClickTracker
 * that only starts an intent on a bare host activity. Each screen is then built from the intent
 * that the host's shadow recorded. setUp installs a Router through AppLauncher.useRouter that
 * knows only three activities, and tearDown clears it, so the setting does not outlive the class's
 * tests. Screen content arrives from StandInServer, so every visible-text check waits through
 * await instead of asserting at once. The two editor tests share openEditor and use different
 * episode ids, because the server keeps the comments posted under each episode's key.
 */
package com.vallenix.android.ke.teacher;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.comment.list.EpisodeCommentListActivity;
import com.vallenix.android.ke.data.EpisodeComment;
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
import unnamed.Router;
import unnamed.TeacherClickTracker;

/**
 * A teacher's page opened by its route against the stand-in server (the teacher, the description,
 * episode and comment tabs; an episode opens its comments), and the episode comment editor as an
 * episode's end dialog opens it with the stars chosen there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeTeacherHomeTest {

    static {
        // Runs once when the class loads, ahead of every setUp, so the first screen's requests
        // already have a server to reach.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        // Both helpers are given the same Robolectric application before any screen is built,
        // since the screens read from them while they load.
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // A plain activity whose only use is to start others; its shadow holds the intents that
        // the tracker calls start.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only these three activities get routes, so a route to any other screen finds no target
        // in this Router.
        List<RouteMeta> routes = AppLauncher.routesOf(TeacherHomeActivity.class,
                EpisodeCommentListActivity.class, EpisodeCommentEditActivity.class);
        // The Router takes a list of route suppliers; here there is one supplier, returning the
        // fixed list built above.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void theTeacherPageShowsItsTabsAndAnEpisodeOpensItsComments() throws Exception {
        // Teacher id 7 with a source label; nothing is built by this call, which is why the page
        // comes from the host's next started intent.
        TeacherClickTracker.openTeacherHome(host, 7, "课程售卖页");
        TeacherHomeActivity page = Robolectric.buildActivity(TeacherHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("十年公考辅导经验，擅长言语理解与表达。",
                "王老师", "行测言语主讲", "简介", "课程", "评价", "动态")));

        // Tab indexes follow the order of the tab titles checked above: 0 is 简介, 1 is 课程 (the
        // episodes), 2 is 评价 (the comments).
        page.viewPager.setCurrentItem(1);
        // the episodes tab's rows, the first of which is tapped
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("言语理解：片段阅读", "4.6", "24 人评分", "0 人评分")));
        // The fragment manager also holds the other tabs' fragments, so only the episodes
        // fragment's list gets the click on its first row.
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TeacherEpisodesFragment) {
                ((RecyclerView) tab.getView().findViewById(R.id.list_view)).getChildAt(0).performClick();
            }
        }
        // The click starts the comment list from the page itself, so the intent is read from the
        // page's shadow, not the host's.
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(EpisodeCommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertTrue(comments.getBooleanExtra("canComment", false));

        page.viewPager.setCurrentItem(2);
        await(() -> AppLauncher.visibleTexts(page).contains("暂无评论"));
    }

    /**
     * Builds an episode from prefix "gwy" and the given id, which together make the key "gwy/<id>"
     * under which the server files comments. It opens the editor with 4 stars and waits until the
     * three tags loaded from the server are shown.
     */
    private static EpisodeCommentEditActivity openEditor(Activity host, long episodeId) {
        Episode episode = new Episode();
        episode.setId(episodeId);
        episode.setKePrefix("gwy");
        episode.setTitle("言语理解：逻辑填空");
        TeacherClickTracker.openComment(host, episode, "play_page_mp4", null, 4f, true);
        EpisodeCommentEditActivity editor = Robolectric.buildActivity(EpisodeCommentEditActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> editor.tagContainer.getChildCount() == 3);
        return editor;
    }

    @Test
    public void aCommentWithTheEndDialogsStarsAndAPickedTagIsPostedAndHandedBack() {
        // Each editor test uses its own episode id, so comments left on the shared server by one
        // test are not seen by another.
        EpisodeCommentEditActivity editor = openEditor(host, 9302);
        assertEquals(4f, editor.scoreBar.getRating(), 0f);
        ((CheckBox) editor.tagContainer.getChildAt(1)).setChecked(true);
        editor.commentInput.setText("例题很有代表性");
        editor.submitView.performClick();
        await(editor::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        EpisodeComment posted = shadowOf(editor).getResultIntent().getParcelableExtra("episode_comment");
        assertEquals("例题很有代表性", posted.getComment());
        assertEquals(4f, posted.getFiveGradeScore(), 0f);
        // The first comment stored under "gwy/9302", turned into text so that the assertion can
        // search it.
        String sent = StandInServer.instance.keEpisodes.comments.get("gwy/9302").get(0).toString();
        assertTrue(sent, sent.contains("节奏合适") && !sent.contains("讲解清晰") && sent.contains("例题很有代表性"));
    }

    @Test
    public void withoutStarsNothingIsPostedAndLeavingHandsBackACancel() throws Exception {
        EpisodeCommentEditActivity editor = openEditor(host, 9303);
        // A rating of 0 replaces the 4 stars handed in by openEditor.
        editor.scoreBar.setRating(0);
        editor.submitView.performClick();
        // Gives any request half a second to happen, so the absence check below means something.
        AppLauncher.idle(500);
        assertFalse(editor.isFinishing());
        assertFalse(StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("/episodes/9303")));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        // Even the cancel result carries the score extra.
        assertTrue(shadowOf(editor).getResultIntent().hasExtra("episode_comment_score"));
    }
}
