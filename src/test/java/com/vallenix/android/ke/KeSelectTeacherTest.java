package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherActivity;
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
import unnamed.RouteTable;
import unnamed.Router;

/**
 * Picking the teacher of a group content (/sales/group/selectTeacher), opened through the app's
 * router: the teachers are listed from the stand-in server, and the pick is sent and handed back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeSelectTeacherTest {

    static {
        // The static block runs once when the class loads, before the first setUp.
        StandInServer.start();
    }

    /**
     * Key under which the server's store keeps the body of the pick sent; null there means nothing
     * was sent.
     */
    static final String PICK = "api.example/android/v3/sales/group/select_teacher";

    Router router;
    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The router resolves only the picker's routes, so any other URL fails the open assertion.
        List<RouteMeta> routes = AppLauncher.routesOf(SelectTeacherActivity.class);
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // The server and its store are shared by every test, so clearing this key keeps one test's
        // pick from passing another's null check.
        StandInServer.instance.store.remove(PICK);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    SelectTeacherActivity open(String url) {
        assertTrue(router.open(from, url));
        // The intent is read from the application's shadow; builds the picker from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectTeacherActivity picker = Robolectric.buildActivity(SelectTeacherActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.list_view);
        // Two rows are needed because the tests tap child 0 and child 1.
        await(() -> list.getChildCount() >= 2);
        return picker;
    }

    /**
     * row is a child index of the laid-out list, not an adapter position.
     */
    static void tapIcon(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.selected_icon).performClick();
        // The rows that changed are bound again on the next layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void anotherTeacherIsPickedSentAndHandedBack() throws Exception {
        // Teacher 21 is given as picked at launch; row 1 is the teacher whose id 22 the sent body
        // must hold.
        SelectTeacherActivity picker = open("/sales/group/selectTeacher?contentId=7001&contentType=2&currSelectTeacherId=21&from=group");
        RecyclerView list = picker.findViewById(R.id.list_view);
        KeScreensTest.text(picker, "李老师");
        KeScreensTest.text(picker, "周老师");
        // The first teachers request carries the URL's content id and type and starts paging at 0.
        assertTrue(KeScreensTest.requests("GET api.example/android/v3/sales/group/teachers").get(0)
                .startsWith("GET api.example/android/v3/sales/group/teachers?content_id=7001&content_type=2&start=0&len="));
        // The teacher given at launch shows picked.
        assertTrue(list.getChildAt(0).findViewById(R.id.selected_icon).isSelected());

        tapIcon(list, 1);
        assertTrue(list.getChildAt(1).findViewById(R.id.selected_icon).isSelected());
        KeScreensTest.text(picker, "确定").performClick();
        // The activity finishes only after the pick has been posted, so the store is read after
        // this wait.
        await(picker::isFinishing);

        String sent = StandInServer.instance.store.get(PICK);
        assertTrue(sent, sent.contains("\"contentId\":7001") && sent.contains("\"teacherId\":22"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The extra is a string that holds the content id and the new teacher id, as in
        // group:7001:teacher:22.
        String result = shadowOf(picker).getResultIntent().getStringExtra("result_teacher");
        assertTrue(result, result.contains("group:7001:teacher:22"));
    }

    @Test
    public void confirmingWithoutAChangeSendsNothing() throws Exception {
        SelectTeacherActivity picker = open("/sales/group/selectTeacher?contentId=7001&contentType=2&currSelectTeacherId=21");
        KeScreensTest.text(picker, "确定").performClick();

        // An unchanged pick finishes at once, with no wait, and reports CANCELED.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(StandInServer.instance.store.get(PICK));
    }

    @Test
    public void tappingThePickedTeacherAgainClearsThePick() throws Exception {
        SelectTeacherActivity picker = open("/sales/group/selectTeacher?contentId=7001&contentType=2&currSelectTeacherId=21");
        RecyclerView list = picker.findViewById(R.id.list_view);
        // Row 0 is the teacher picked at launch, so tapping it clears the pick.
        tapIcon(list, 0);
        assertEquals(false, list.getChildAt(0).findViewById(R.id.selected_icon).isSelected());
        KeScreensTest.text(picker, "确定").performClick();

        // A cleared pick closes with OK and no teacher, and nothing is sent.
        assertTrue(picker.isFinishing());
        // OK with a null intent means the pick was cleared, as opposed to CANCELED for no change.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
        assertNull(StandInServer.instance.store.get(PICK));
    }
}
