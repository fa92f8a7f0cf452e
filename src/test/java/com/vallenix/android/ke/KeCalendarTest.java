package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.calendar.CalendarCompactActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The episode calendar (/episode/calendar), opened through the app's router: the month's timetable
 * is asked for over the days the month grid shows, and the picked day's episodes are listed.
 */
@RunWith(RobolectricTestRunner.class)
// A tall phone, so that the day's list below the month grid shows both rows.
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h1400dp")
public class KeCalendarTest {

    static {
        StandInServer.start();
    }

    Router router;
    Activity from;
    /** The day's lists the screen has shown, and those it has asked for. */
    int dayLists;
    int dayLoads;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(CalendarCompactActivity.class);
        // A course's episode list, which a row's course name opens.
        routes.add(new RouteMeta("/{kePrefix}/lecture/{lectureId}/episode/list", Integer.MAX_VALUE,
                KeScreensTest.PlayerScreen.class, RouteMeta.Type.ACTIVITY));
        // The live room, which a live episode's row opens.
        routes.add(new RouteMeta("/webrtc/live/{kePrefix}/episode/{episodeId}", Integer.MAX_VALUE,
                KeScreensTest.PlayerScreen.class, RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        StandInServer.instance.routes.removeIf(r -> "missing-day.json".equals(r.dataFile));
    }

    CalendarCompactActivity open(String url) {
        assertTrue(router.open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CalendarCompactActivity> controller =
                Robolectric.buildActivity(CalendarCompactActivity.class, intent);
        controller.get().adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dayLists++;
            }
        });
        return controller.setup().get();
    }

    /**
     * Shows December 2026, the timetable's month, by the month arrows, once the days it asked for
     * have been listed: today twice (picked on the grid, then asked for), and the first day of each
     * month it went through.
     */
    void showDecember(CalendarCompactActivity calendar) {
        Calendar now = Calendar.getInstance();
        int months = 2026 * 12 + 11 - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH));
        dayLoads = 2 + Math.abs(months);
        await(() -> dayLists == 2);
        for (int i = 0; i < Math.abs(months); i++) {
            (months > 0 ? calendar.binding.nextMonth : calendar.binding.preMonth).performClick();
        }
        await(() -> dayLists == dayLoads);
        assertEquals("2026年12月", calendar.binding.month.getText().toString());
    }

    /** Taps the day of December 2026 on the month grid, and waits for its list. */
    void tapDay(CalendarCompactActivity calendar, int day) {
        View grid = calendar.binding.calendar.getMonthViewPager();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !grid.isLayoutRequested();
        });
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(2026, Calendar.DECEMBER, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cell = offset + day - 1;
        int rows = (offset + 31 + 6) / 7;
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * grid.getHeight() / rows;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        dayLoads++;
        await(() -> dayLists == dayLoads);
    }

    static long query(String request, String key) {
        Matcher m = Pattern.compile("[?&]" + key + "=(\\d+)").matcher(request);
        assertTrue(request, m.find());
        return Long.parseLong(m.group(1));
    }

    @Test
    public void eachDayListsItsOwnEpisodesAndTheMonthIsAskedForOverTheGrid() throws Exception {
        CalendarCompactActivity calendar = open("/episode/calendar?from=my_lecture");
        RecyclerView list = calendar.findViewById(R.id.episode_list);
        showDecember(calendar);
        // The 18th has one class, the 20th none.
        tapDay(calendar, 18);
        assertEquals(1, list.getChildCount());
        KeScreensTest.text(calendar, "第6讲 资料分析：比重");
        tapDay(calendar, 20);
        KeScreensTest.text(calendar, "当天没有课程");
        tapDay(calendar, 15);
        await(() -> list.getChildCount() == 2);

        KeScreensTest.text(calendar, "第5讲 资料分析：增长率");
        KeScreensTest.text(calendar, "直播答疑：资料分析");
        // The course name shows only on the row that has one.
        KeScreensTest.text(calendar, "2026省考系统班");
        assertEquals(View.GONE, calendar.findViewById(R.id.empty_container).getVisibility());

        List<String> days = KeScreensTest.requests("GET api.example/android/v3/timetable/item/detail");
        List<String> months = KeScreensTest.requests("GET api.example/android/v3/timetable/item/list");
        long day = query(days.get(days.size() - 1), "day");
        long start = query(months.get(months.size() - 1), "start_time");
        long end = query(months.get(months.size() - 1), "end_time");
        // The day asked for is the one tapped, from its midnight; the month spans the grid around it.
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(2026, Calendar.DECEMBER, 15);
        assertEquals(midnight.getTimeInMillis(), day);
        assertTrue(start <= day && day < end);
        assertTrue(end - start >= 28L * 24 * 60 * 60 * 1000 - 1);
        assertEquals(999, end % 1000);

        // The course name opens the course's episode list.
        list.getChildAt(0).findViewById(R.id.sub_title).performClick();
        Intent episodes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("gwy", episodes.getStringExtra("kePrefix"));
        assertEquals("301", episodes.getStringExtra("lectureId"));
    }

    /** A day's live episode opens its live room, once the server has given the episode under its row's course. */
    @Test
    public void aLiveEpisodesRowOpensItsLiveRoom() throws Exception {
        CalendarCompactActivity calendar = open("/episode/calendar?from=my_lecture");
        RecyclerView list = calendar.findViewById(R.id.episode_list);
        showDecember(calendar);
        tapDay(calendar, 15);
        await(() -> list.getChildCount() == 2);

        KeScreensTest.rowOf(list, "直播答疑：资料分析").findViewById(R.id.content_container).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KeScreensTest.PlayerScreen.class.getName(), room.getComponent().getClassName());
        assertEquals("gwy", room.getStringExtra("kePrefix"));
        assertEquals("60002", room.getStringExtra("episodeId"));
        assertTrue(KeScreensTest.requests("GET api.example/android/gwy/v3/episodes/60002").size() > 0);
    }

    @Test
    public void returningFromThePlayerShowsTheWatchedProgressOnItsRow() {
        CalendarCompactActivity calendar = open("/episode/calendar?from=my_lecture");
        RecyclerView list = calendar.findViewById(R.id.episode_list);
        // Each day asked for is listed first: a later answer would list the day anew over the progress.
        showDecember(calendar);
        tapDay(calendar, 15);
        await(() -> list.getChildCount() == 2);
        KeScreensTest.text(calendar, "看回放");

        returnWatched(calendar);
        KeScreensTest.text(calendar, "已看完");
    }

    /** The replay player answers request 10 with episode 60001 watched whole, and its row shows it. */
    static void returnWatched(CalendarCompactActivity calendar) {
        Intent watched = new Intent().putExtra("episode_id", 60001L)
                .putExtra("watched.seconds", 7200).putExtra("watched.percent", 1.0d);
        calendar.onActivityResult(10, Activity.RESULT_OK, watched);
        // The changed row is bound again on the list's next layout frame.
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return KeScreensTest.shownTexts(calendar.getWindow().getDecorView()).stream()
                    .anyMatch(v -> "已看完".contentEquals(v.getText()));
        });
    }

    /** A day's course row without an episode of its own comes before the watched episode's. */
    @Test
    public void theWatchedProgressShowsPastADaysRowWithoutAnEpisode() {
        StandInServer.instance.addRoute("GET", "*/android/v3/timetable/item/detail", "ke-timetable-detail-content-first.json", 200);
        try {
            CalendarCompactActivity calendar = open("/episode/calendar?from=my_lecture");
            await(() -> dayLists == 2);
            assertEquals(2, calendar.adapter.getItemCount());
            returnWatched(calendar);
        } finally {
            StandInServer.instance.routes.removeIf(r -> "ke-timetable-detail-content-first.json".equals(r.dataFile));
        }
    }

    /** Opened without the optional from parameter, the calendar opens and lists today as for any other source. */
    @Test
    public void aRouteWithoutFromOpensTheCalendar() {
        CalendarCompactActivity calendar = open("/episode/calendar");
        await(() -> dayLists == 2);
        assertEquals(CalendarCompactActivity.formatMonthTitle(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1).toString(), calendar.binding.month.getText().toString());
    }

    @Test
    public void aDayThatFailsToLoadShowsTheEmptyView() {
        StandInServer.instance.routes.add(0, new StandInServer.Route("GET",
                "*/android/v3/timetable/item/detail", "missing-day.json", 500));
        CalendarCompactActivity calendar = open("/episode/calendar?from=profile_my_lecture");
        View list = calendar.findViewById(R.id.episode_list);
        await(() -> calendar.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        KeScreensTest.text(calendar, "当天没有课程");
    }
}
