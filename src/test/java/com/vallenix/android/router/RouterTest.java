/*
 * Builds Router instances from in-memory route tables and checks matching, priority and field
 * injection without the app's own tables. table() wraps RouteMeta entries in a RouteProvider.
 * open() then either starts an ACTIVITY target, whose intent is read from the host's shadow, or
 * creates a ROUTING handler, injects its fields and calls handle. ExerciseScreen injects itself in
 * onCreate, so its fields are set only once the started intent is built into an activity.
 */
package com.vallenix.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RouteCallback;
import unnamed.RouteHandler;
import unnamed.RouteNavigator;
import unnamed.RouteProvider;
import unnamed.RouteRequest;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
// The router needs no app state: a plain Application keeps the test apart from the app's start
@Config(application = Application.class)
public class RouterTest {

    /**
     * Router.inject fills these fields from the starting intent. Path variables come from the
     * matched segments, and request params from the query or from added params. source is filled
     * from the query key "from".
     */
    public static class ExerciseScreen extends Activity {
        @PathVariable
        public String tiCourse;
        @PathVariable
        public long exerciseId;
        @RequestParam
        public String title;
        @RequestParam(alternate = "from")
        public String source;
        @RequestParam
        public boolean onlyError;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs after super.onCreate and reads the intent that started this screen.
            Router.getInstance().inject(this);
        }
    }

    public static class LibraryScreen extends Activity {
    }

    public static class AppScreen extends Activity {
    }

    /**
     * A ROUTING target. The router creates it, injects tiCourse from the path and keypointId from
     * the query, then calls handle, which starts its own intent through the navigator.
     */
    public static class NoteHandler implements RouteHandler {
        @PathVariable
        public String tiCourse;
        @RequestParam
        public long keypointId;

        @Override
        public boolean handle(Context context, RouteNavigator navigator, RouteRequest request, Bundle bundle,
                RouteCallback callback) {
            Intent intent = new Intent(context, LibraryScreen.class);
            // Joins the two injected values; kyyy1 and 7 give kyyy1_7, so the test sees that both
            // were bound.
            intent.putExtra("note", tiCourse + "_" + keypointId);
            navigator.navigate(intent, request.getRequestCode(), null);
            return true;
        }
    }

    private static RouteProvider table(RouteMeta... routes) {
        return () -> new ArrayList<>(Arrays.asList(routes));
    }

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void opensScreenWithPathVariablesAndQueryBound() {
        // The regex limits exerciseId to digits. Integer.MAX_VALUE is the priority value that
        // lowerPriorityValueWinsForOnePath shows losing to a smaller one.
        Router router = new Router(Arrays.asList(table(
                new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, ExerciseScreen.class,
                        RouteMeta.Type.ACTIVITY))));

        // The query carries a percent-encoded title and from=home. onlyError is added as a boolean
        // param instead of being written in the url.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder()
                .url("/xingce/exercise/42?title=%E6%A8%A1%E8%80%83&from=home")
                .addParam("onlyError", true)
                .build()));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ExerciseScreen.class.getName(), started.getComponent().getClassName());
        ExerciseScreen screen = Robolectric.buildActivity(ExerciseScreen.class, started).create().get();
        assertEquals("xingce", screen.tiCourse);
        assertEquals(42L, screen.exerciseId);
        // The title arrives decoded.
        assertEquals("模考", screen.title);
        assertEquals("home", screen.source);
        assertTrue(screen.onlyError);
    }

    @Test
    public void unknownRouteIsNotOpened() {
        Router router = new Router(Arrays.asList(table(
                new RouteMeta("/{tiCourse}/exercise/{exerciseId:\\d+}", Integer.MAX_VALUE, ExerciseScreen.class,
                        RouteMeta.Type.ACTIVITY))));

        // "create" fails the digits-only rule for exerciseId, so the only route does not match.
        assertFalse(router.open(host, "/xingce/exercise/create"));
        assertFalse(router.open(host, "/no/such/page"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void lowerPriorityValueWinsForOnePath() {
        // Both tables map the same path. The entry with priority 1 is chosen over
        // Integer.MAX_VALUE even though it comes from the second table.
        List<RouteProvider> tables = Arrays.asList(
                table(new RouteMeta("/account/destroy", Integer.MAX_VALUE, LibraryScreen.class, RouteMeta.Type.ACTIVITY)),
                table(new RouteMeta("/account/destroy", 1, AppScreen.class, RouteMeta.Type.ACTIVITY)));

        assertTrue(new Router(tables).open(host, "/account/destroy"));

        assertEquals(AppScreen.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routingTargetIsCreatedInjectedAndCalled() {
        Router router = new Router(Arrays.asList(table(
                new RouteMeta("/{tiCourse}/note/solution", Integer.MAX_VALUE, NoteHandler.class, RouteMeta.Type.ROUTING))));

        // keypointId=7 in the query becomes the long field, and kyyy1 fills tiCourse from the
        // path.
        assertTrue(router.open(host, "/kyyy1/note/solution?keypointId=7"));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LibraryScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("kyyy1_7", started.getStringExtra("note"));
    }
}
