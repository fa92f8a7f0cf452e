/*
 * Tests the recommended position list and its filter bar under Robolectric against StandInServer.
 * openList routes the list path from a plain host activity and builds the activity that was
 * started, and names reads position names from the view model's paging data. One test marks a
 * position as not of interest through its feedback popup, checks that it stays off when the list
 * is reopened, and brings it back from the not-recommended page. The other checks the saved filter
 * sent with the recommend POST, adds a course in the filter dialog, and checks that the course is
 * saved and chosen again on a new page. tearDown resets the server's shared filter and marked
 * lists.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoFilterBannerView;
import com.vallenix.android.moment.home.zhaokao.filter.coursestatus.CourseStatusFilterGroup;
import com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionListActivity;
import com.vallenix.android.moment.home.zhaokao.position.norecommend.NoRecommendPositionActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The recommended positions (/moment/position/list) with their filter bar, through the app's
 * router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentPositionListTest {

    static {
        // A static block runs once per class load, before any test reaches the server.
        StandInServer.start();
    }

    /**
     * Same 1080x1920 pass as in MomentMyPositionsTest: it makes the RecyclerView bind the rows
     * that fit, so view holders can be looked up.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Counts every recommend POST in the server's request log. Callers take the count before an
     * action and wait for it to rise, because the log keeps requests from earlier tests.
     */
    static long recommendRequests() {
        return StandInServer.instance.getRequests().stream()
                .filter(r -> r.equals("POST api.example/moment/android/zhaokao/positions/recommend")).count();
    }

    @After
    public void tearDown() {
        // The filter saved and the positions marked here are forgotten: other tests see the data file's.
        StandInServer.instance.zhaokao.filter = null;
        StandInServer.instance.zhaokao.noRecommends.clear();
        StandInServer.instance.zhaokao.recovered.clear();
    }

    /** The names of the positions that the list holds. */
    static List<String> names(HomePositionListActivity activity) {
        List<String> names = new ArrayList<>();
        // getValue is null until the first page arrives, so callers wait for the list to fill
        // before calling this.
        activity.viewModel.getPagingData().getValue().items.forEach(p -> names.add(p.positionName));
        return names;
    }

    @Test
    public void aPositionNotOfInterestLeavesTheListUntilItIsRecommendedAgain() throws Exception {
        // None marked or recommended again before: the data file's positions not of interest.
        StandInServer.instance.zhaokao.noRecommends.clear();
        StandInServer.instance.zhaokao.recovered.clear();
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomePositionListActivity activity = openList(host);
        RecyclerView list = activity.binding.listContent.listView;
        // Three adapter rows: the two positions plus the load-state row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("综合管理岗", "统计分析岗"), names(activity));

        // 统计分析岗's 不感兴趣 takes it off the list, also when the list is opened again.
        layout(activity);
        // Row 1 is the second position; its feedback view opens a popup, and tapping the popup's
        // content view confirms the mark.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feedback).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        await(() -> names(activity).equals(Collections.singletonList("综合管理岗")));
        // A new page built from the same host: two rows means one position plus the load-state
        // row.
        HomePositionListActivity again = openList(host);
        await(() -> again.viewModel.getPagingData().getValue() != null && again.binding.listContent.listView.getAdapter().getItemCount() == 2);
        assertEquals(Collections.singletonList("综合管理岗"), names(again));

        // The positions not of interest list it first; recommended again, it is back in the list.
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(NoRecommendPositionActivity.class)));
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/position/norecommend").build()));
        NoRecommendPositionActivity marked = Robolectric.buildActivity(NoRecommendPositionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Laying out inside the poll binds the rows on each check, while the marked list loads
        // three entries.
        await(() -> {
            layout(marked);
            return marked.adapter.getDataCount() == 3;
        });
        assertEquals("统计分析岗", marked.adapter.getItem(0).positionName);
        layout(marked);
        ((RecyclerView) marked.binding.listContent.getRoot().findViewById(R.id.list_view)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.select).performClick();
        // With the first entry selected, recovery removes it from the marked list, leaving two
        // entries.
        marked.binding.recovery.performClick();
        await(() -> {
            layout(marked);
            return marked.adapter.getDataCount() == 2;
        });
        HomePositionListActivity third = openList(host);
        await(() -> third.viewModel.getPagingData().getValue() != null && third.binding.listContent.listView.getAdapter().getItemCount() == 3);
        // A third page shows both positions again: three rows with the load-state row.
        assertEquals(Arrays.asList("综合管理岗", "统计分析岗"), names(third));
    }

    static HomePositionListActivity openList(Activity host) {
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(HomePositionListActivity.class)));
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/position/list").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(HomePositionListActivity.class, started).setup().get();
    }

    /** The texts of the filter dialog's rows that are chosen. */
    static List<String> chosen(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        // Walks every view in the dialog's decor view; only selected TextViews whose parent is a
        // CourseStatusFilterGroup count, so other selected views in the dialog are ignored.
        for (View v : AppLauncher.views(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isSelected() && v.getParent() instanceof CourseStatusFilterGroup) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void listsRecommendedPositionsAndSavesAChangedFilter() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomePositionListActivity activity = openList(host);
        RecyclerView list = activity.binding.listContent.listView;

        // The saved filter (北京, 综合管理类) is sent with the first page; only the two entries of
        // type 15 are positions, and the load-state row follows them.
        await(() -> {
            layout(activity);
            String sent = StandInServer.instance.store.get("api.example/moment/android/zhaokao/positions/recommend");
            // Polled with a layout pass each time; passes once the recommend body holds the saved
            // region id list and the adapter holds two positions plus the load-state row.
            return sent != null && sent.contains("[110000]") && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的职位", "北京", "综合管理岗", "统计分析岗")));
        // The recommendation that isn't a position (not of type 15) is not rendered.
        assertFalse(texts.toString(), texts.contains("不是职位的推荐"));

        // The course filter opens with the saved course checked; 行政执法类 is added and saved.
        long before = recommendRequests();
        activity.binding.bannerView.binding.course.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ZhaokaoFilterBannerView.FilterDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // clickInDialog returns whether a view with that text was found and clicked, so a missing
        // option fails here.
        assertTrue(AppLauncher.clickInDialog("行政执法类"));
        assertTrue(AppLauncher.clickInDialog("确定"));
        // Waits both for the server to store the new filter and for a recommend request made after
        // confirming.
        await(() -> StandInServer.instance.zhaokao.filter != null && recommendRequests() > before);
        // The saved filter is a list of id lists: the region, then the two courses, with 22
        // appended after 21.
        assertEquals("[[110000],[21],[22]]", StandInServer.instance.zhaokao.filter.toString());
        assertFalse(dialog.isShowing());
        assertTrue(StandInServer.instance.store.get("api.example/moment/android/zhaokao/positions/recommend").contains("[22]"));
        // 北京's 行政执法类 position joins them.
        await(() -> list.getAdapter().getItemCount() == 4);
        List<String> names = new ArrayList<>();
        activity.viewModel.getPagingData().getValue().items.forEach(p -> names.add(p.positionName));
        assertEquals(Arrays.asList("综合管理岗", "统计分析岗", "基层执法岗"), names);

        // Opened again, the list starts from the filter saved, and its course filter has both courses chosen.
        HomePositionListActivity again = openList(host);
        RecyclerView listAgain = again.binding.listContent.listView;
        await(() -> listAgain.getAdapter() != null && listAgain.getAdapter().getItemCount() == 4);
        // The reopened page loaded without showing the network error text.
        assertFalse(AppLauncher.visibleTexts(again).toString(), AppLauncher.visibleTexts(again).contains("网络错误，请稍后重试"));
        again.binding.bannerView.binding.course.performClick();
        // Waits for a dialog other than the first one, so that chosen reads the new page's dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof ZhaokaoFilterBannerView.FilterDialog && ShadowDialog.getLatestDialog() != dialog);
        assertEquals(Arrays.asList("综合管理类", "行政执法类"), chosen(ShadowDialog.getLatestDialog()));
    }
}
