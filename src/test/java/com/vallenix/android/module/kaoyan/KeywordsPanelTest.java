/*
 * Exercises KeywordsFragment over a bare FbActivity host. open adds the panel to the host's
 * content view and waits for its view. keyWord builds the word id and frequency inputs, and
 * requested matches a URL-decoded request logged by StandInServer in full. The main test follows
 * one word from the batch fetch through the listed rows, collecting, the look-up dialog and its
 * close, to the panel's own close and the KeywordsViewModel flag; the other checks that an empty
 * list stays hidden and sends nothing. tearDown clears the server's collected words for kyyy1 so
 * collection state does not carry between tests.
 */
package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.solution.KeywordsFragment;
import com.vallenix.android.module.kaoyan.wordbase.searchword.WordDetailDialogFragment;
import com.vallenix.android.ui.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.FragmentResultUtils;
import unnamed.KeywordsViewModel;
import unnamed.ViewModelProviderFactory;
import unnamed.WordPicHelper;

/**
 * The English solution's keywords panel (KeywordsFragment, added over the page as the solution and
 * practice pages add it): the exercise's keywords are fetched by id from the stand-in server and
 * listed with their frequency; a word collects into the new-word book, a row opens the word look-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeywordsPanelTest {

    static {
        // Runs once at class load, before any setUp, so the panel's first fetch has a server to
        // reach.
        StandInServer.start();
    }

    /** A bare screen of the app for the panel to open over. */
    public static class Host extends FbActivity {
    }

    /**
     * Rebuilt in every setUp; open adds panels to it and detail searches its fragment manager.
     */
    private Host host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // as the app's start does, so that a closing look-up finds the top screen
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setId(10001);
        // A saved user with id 10001 is in place before any panel opens.
        AccountManager.getInstance().saveUser("13800000000", user);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        // The word collected here doesn't start the next test collected.
        StandInServer.instance.reciteWords.collected.remove("kyyy1");
    }

    /**
     * Only wordId and frequency are set; the frequency later shows as the row's rating, 5 giving
     * 5f.
     */
    static KeywordAccessory.KeyWord keyWord(int wordId, int frequency) {
        KeywordAccessory.KeyWord keyWord = new KeywordAccessory.KeyWord();
        keyWord.wordId = wordId;
        keyWord.frequency = frequency;
        return keyWord;
    }

    KeywordsFragment open(KeywordAccessory.KeyWord... keyWords) {
        // The course kyyy1 becomes the first path segment of each request the panel sends.
        KeywordsFragment panel = KeywordsFragment.newInstance("kyyy1", keyWords);
        FragmentResultUtils.addFragment(host.getSupportFragmentManager(), panel, android.R.id.content, 0, false);
        // The panel goes in through the fragment manager, so its view comes later and the test
        // waits for it.
        await(() -> panel.getView() != null);
        return panel;
    }

    static boolean requested(String request) {
        // A logged request may carry the comma as %2C; decoding first lets the tests write
        // readable URLs, matched in full.
        return StandInServer.instance.getRequests().stream()
                .anyMatch(r -> URLDecoder.decode(r, StandardCharsets.UTF_8).equals(request));
    }

    @Test
    public void keywordsListWithFrequencyCollectAndOpenTheWordLookUp() {
        KeywordsFragment panel = open(keyWord(30101, 5), keyWord(30102, 3));
        RecyclerView list = panel.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Both ids go in one batch request, comma-joined in the order given.
        assertTrue(requested("GET api.example/android/kyyy1/englishword/batch_search_word?words=30101,30102&from=1"));
        assertEquals(View.VISIBLE, panel.getView().findViewById(R.id.content_layout).getVisibility());

        // Explicit measure and layout at 1080 px wide, up to 1920 high, so the RecyclerView binds
        // view holders for both rows before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("abandon", ((TextView) first.findViewById(R.id.word_en)).getText().toString());
        assertEquals(5f, ((RatingBar) first.findViewById(R.id.word_ratingbar)).getRating(), 0f);
        assertEquals(3f, ((RatingBar) second.findViewById(R.id.word_ratingbar)).getRating(), 0f);
        // the last row hides its divider
        assertEquals(View.VISIBLE, first.findViewById(R.id.word_divider).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.word_divider).getVisibility());

        // Collecting posts the first row's word id, 30101.
        first.findViewById(R.id.collect_btn).performClick();
        await(() -> requested("POST api.example/android/kyyy1/englishword/collect/add?word_id=30101&from=1"));

        // a row opens the word's detail, looked up by its spelling
        first.performClick();
        await(() -> detail() != null && detail().getView() != null
                && ((ViewGroup) detail().getView().findViewById(R.id.words_container)).getChildCount() == 1);
        assertTrue(requested("GET api.example/android/kyyy1/englishword/search_word?word=abandon&from=1"));
        // closing the look-up lets go of its word picking, which holds the screen
        assertNotNull(WordPicHelper.layoutListener.delegate);
        detail().getView().findViewById(R.id.close_btn).performClick();
        await(() -> detail() == null);
        assertNull(WordPicHelper.layoutListener.delegate);

        // the close button removes the panel, and the page hears that it closed
        KeywordsViewModel state = new ViewModelProviderFactory(host).get(KeywordsViewModel.class);
        state.showing.setValue(true);
        panel.getView().findViewById(R.id.close_btn).performClick();
        // The await covers the panel's removal finishing after the click, before the flag is read.
        await(() -> !panel.isAdded());
        assertFalse(state.showing.getValue());
    }

    @Test
    public void noKeywordsLoadNothingAndKeepThePanelEmpty() {
        // Baseline request count; an equal count after opening shows the empty panel sent no
        // request.
        int before = StandInServer.instance.getRequests().size();
        KeywordsFragment panel = open();
        assertEquals(View.GONE, panel.getView().findViewById(R.id.content_layout).getVisibility());
        assertEquals(before, StandInServer.instance.getRequests().size());
    }

    /**
     * Returns the first WordDetailDialogFragment in the host's fragment manager, or null, so the
     * awaits can test both the look-up opening and its closing.
     */
    WordDetailDialogFragment detail() {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WordDetailDialogFragment) {
                return (WordDetailDialogFragment) fragment;
            }
        }
        return null;
    }
}
