/*
 * Checks FollowController.toggleFollow against StandInServer, using a MarkRenderer lifecycle owner
 * that the test drives by hand, a UserRelation for target 501, and a callback that collects each
 * result. The first toggle must leave the relation unfollowed until the callback reports true, and
 * a follow POST must then appear in the server's request log. The second toggle starts from the
 * followed state the first one left, so it must go to the unfollow endpoint and clear the flag.
 * The two toggles depend on each other and must run in this order.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.vallenix.android.business.moment.bean.UserRelation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.FollowController;
import unnamed.MarkRenderer;

/**
 * Following a user from a community list: the request reaches the stand-in server and the relation
 * flips only once the server has answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FollowControllerTest {

    static {
        // The server is started once, when the class loads, before any test runs.
        StandInServer.start();
    }

    /**
     * This owner's LifecycleRegistry is created in the Initialized state; setUp moves it to
     * RESUMED before each test.
     */
    private final MarkRenderer owner = new MarkRenderer() {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    }

    @Test
    public void followThenUnfollowFlipsTheRelationAfterTheServerAnswers() {
        UserRelation relation = new UserRelation();
        relation.setTargetId(501);
        List<Boolean> results = new ArrayList<>();
        FollowController controller = new FollowController();

        controller.toggleFollow(owner, relation, ok -> results.add(ok));
        // This is checked right after the call and before waiting, which proves the flag does not
        // flip on sending the request alone.
        assertFalse(relation.isFollow());
        await(() -> !results.isEmpty());
        assertEquals(List.of(true), results);
        assertTrue(relation.isFollow());
        // The full request log is the failure message, so a miss shows what was sent instead.
        assertTrue(StandInServer.instance.getRequests().toString(),
                StandInServer.instance.getRequests().contains("POST api.example/moment/android/user/follow?ownerId=501"));

        // A followed user is unfollowed through the other endpoint.
        controller.toggleFollow(owner, relation, ok -> results.add(ok));
        // The second callback is awaited before the flag is checked, because the unfollow also
        // only takes effect once the server answers.
        await(() -> results.size() == 2);
        assertFalse(relation.isFollow());
        assertTrue(StandInServer.instance.getRequests().contains("POST api.example/moment/android/user/unfollow?ownerId=501"));
    }
}
