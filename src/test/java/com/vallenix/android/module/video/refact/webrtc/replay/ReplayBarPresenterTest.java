/*
 * Checks that ReplayBarPresenter shows and hides the top bar, the ReplayBottomBar's area and the
 * VideoCenterBarPresenter's area together, and that the bottom bar's orientation switch calls
 * PlayerControls according to the orientation it reports. The test builds a Host activity and
 * writes its own SizeProvider, PlayerControls and BottomBarView, which record what they are asked
 * into a one-element orientation array and a requests list. It then hands the three bars to the
 * presenter and binds the presenter back into the bottom bar before any click. Changing the array
 * between the two clicks is what sends the second click down the other branch.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;
import unnamed.BottomBarView;
import unnamed.PlayerControls;
import unnamed.ReplayBottomBar;
import unnamed.ReplayViewModel;
import unnamed.SizeProvider;
import unnamed.VideoCenterBarPresenter;

/**
 * The replay player's bars (ReplayBarPresenter over the replay bottom bar and the centre bar): they
 * show and hide together, and the bottom bar's orientation button turns a landscape screen to
 * portrait and a portrait one to landscape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReplayBarPresenterTest {

    /** A bare screen of the app to hold the bars. */
    public static class Host extends FbActivity {
    }

    @Test
    public void theBarsShowAndHideTogetherAndTheOrientationButtonTurnsTheScreen() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Episode episode = new Episode();
        episode.setId(9001);
        // One SizeProvider instance is shared by the bottom bar, the centre bar and the presenter,
        // and its values never change during the test.
        SizeProvider codes = new SizeProvider() {
            @Override
            public int getWidth() {
                return 2;
            }

            @Override
            public int getHeight() {
                return 11;
            }
        };
        // The orientation is kept in a one-element array because a local captured by the anonymous
        // class must be effectively final; the test still needs to change the orientation between
        // the two clicks.
        int[] orientation = {Configuration.ORIENTATION_LANDSCAPE};
        List<String> requests = new ArrayList<>();
        // Each rotation request is recorded as a word, "portrait" for onRotateClick and
        // "landscape" for onLandscapeRequested, so the final assertion checks both which calls
        // were made and their order.
        PlayerControls screen = new PlayerControls() {
            @Override
            public int getOrientation() {
                return orientation[0];
            }

            @Override
            public void onRotateClick() {
                requests.add("portrait");
            }

            @Override
            public void onLandscapeRequested() {
                requests.add("landscape");
            }
        };
        View top = new View(host);
        // The top bar forwards its visibility to the plain View top, and isShown looks only at
        // that view's own flag and not at any parent, so the presenter's show and hide can be read
        // straight from top.
        BottomBarView topBar = new BottomBarView() {
            @Override
            public void setDownloadEnabled(boolean enabled) {
            }

            @Override
            public void setTitle(String title) {
            }

            @Override
            public void setVisibility(int visibility) {
                top.setVisibility(visibility);
            }

            @Override
            public boolean isShown() {
                return top.getVisibility() == View.VISIBLE;
            }
        };
        FrameLayout bottomArea = new FrameLayout(host);
        FrameLayout centerArea = new FrameLayout(host);
        ReplayBottomBar bottomBar = new ReplayBottomBar(episode, codes, bottomArea, new View(host), null, null, null);
        VideoCenterBarPresenter centerBar = new VideoCenterBarPresenter(episode, codes, centerArea, null);
        // The presenter takes the bottom bar in its constructor, so the bottom bar can only be
        // bound back to the presenter afterwards; the two then refer to each other.
        ReplayBarPresenter bars = new ReplayBarPresenter(host, new ReplayViewModel("gwy", episode), null,
                screen, codes, topBar, bottomBar, centerBar, null, null, null);
        bottomBar.bindPresenters(null, bars);

        // After showControls, all three areas must be VISIBLE at once.
        bars.showControls();
        assertTrue(top.getVisibility() == View.VISIBLE && bottomArea.getVisibility() == View.VISIBLE
                && centerArea.getVisibility() == View.VISIBLE);
        // Toggling from the shown state hides the controls; only the bottom and centre areas and
        // isControlsVisible are checked afterwards, not the top bar.
        bars.toggleControls();
        assertFalse(bars.isControlsVisible());
        assertEquals(View.GONE, bottomArea.getVisibility());
        assertEquals(View.GONE, centerArea.getVisibility());

        // The first click happens while orientation[0] is landscape and records "portrait". The
        // array is then set to portrait, so the second click records "landscape", which gives the
        // expected list [portrait, landscape].
        bottomBar.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        orientation[0] = Configuration.ORIENTATION_PORTRAIT;
        bottomBar.findViewById(R.id.bottom_bar_orientation_switch).performClick();
        assertEquals(Arrays.asList("portrait", "landscape"), requests);
    }
}
