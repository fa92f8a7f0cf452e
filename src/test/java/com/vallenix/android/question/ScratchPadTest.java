package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.business.question.scratch.ScratchFragment;
import com.vallenix.android.common.activity.FbActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.AppContext;

/**
 * The exercise screens' scratch pad (Scratch over ScratchFragment): a stroke drawn on a question's
 * pad is kept when the pad is closed and comes back when it is opened again, a tap draws nothing,
 * and clearing the exercise's pads (as a submit does) drops them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ScratchPadTest {

    /** A bare screen of the app to open the pad over. */
    public static class Host extends FbActivity {
    }

    static final String KEY = "exercise_normal_3001_1001";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        new Scratch("3001").clear();
    }

    static ScratchFragment open(Host host, Scratch scratch) {
        scratch.show(host, null, KEY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the newest pad: a closed one may still be sliding out
        ScratchFragment pad = null;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScratchFragment) {
                pad = (ScratchFragment) fragment;
            }
        }
        assertNotNull("the pad opens over the screen", pad);
        return pad;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void stroke(View canvas, float... xy) {
        touch(canvas, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(canvas, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(canvas, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    @Test
    public void aStrokeIsKeptUntilTheExercisesPadsAreCleared() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Scratch scratch = new Scratch("3001");
        ScratchFragment pad = open(host, scratch);
        assertNotNull("the canvas is laid out", pad.scratchContainer);
        assertFalse(pad.barUndoView.isEnabled());

        // a tap is no stroke; a drag is one
        stroke(pad.scratchContainer, 100, 100, 101, 101);
        assertEquals(0, pad.nextStroke);
        stroke(pad.scratchContainer, 100, 100, 160, 140, 220, 200, 300, 260);
        assertEquals(1, pad.nextStroke);
        assertTrue(pad.barUndoView.isEnabled());

        // closing the pad keeps the stroke for that question
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(ScratchFragment.ScratchStore.getInstance().load(KEY));
        assertEquals(1, ScratchFragment.ScratchStore.getInstance().load(KEY).second.first.length);

        ScratchFragment reopened = open(host, scratch);
        assertTrue(reopened != pad);
        assertEquals("the stroke comes back", 1, reopened.nextStroke);

        // the submit clears every pad the exercise opened
        scratch.clear();
        assertNull(ScratchFragment.ScratchStore.getInstance().load(KEY));
    }
}
