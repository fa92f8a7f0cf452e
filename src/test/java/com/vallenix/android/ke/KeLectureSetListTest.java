package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.databinding.KeGoodsItemBinding;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.ke.home.LectureSetListActivity;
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

/**
 * A lecture set's list opened by its route against the stand-in server: the set's goods with their
 * prices, the title from the set's banner, and a card opening the sale page of its own kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeLectureSetListTest {

    static {
        StandInServer.start();
    }

    private LectureSetListActivity page;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(
                LectureSetListActivity.class, LectureDetailActivity.class, LectureSPUDetailActivity.class))));
        page = openSet(71);
        list = page.findViewById(R.id.recycler_view);
    }

    /** Opens the set's list by its route, as a screen of the app does. */
    static LectureSetListActivity openSet(int id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/lecture/set/" + id + "/list"));
        return Robolectric.buildActivity(LectureSetListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void theSetsGoodsShowWithTheirPricesUnderTheSetsTitle() {
        // the goods, and the title, which the set's banners give by a call of their own
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("行测系统精讲班", "¥299", "128人已购买", "申论写作特训营", "¥199-399"))
                && "行测系统课套系".contentEquals(((TitleBar) page.findViewById(R.id.title_bar)).getTitleView().getText()));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/android/xingce/lecturesets/71/contents?start=0")));
    }

    @Test
    public void aLectureCardOpensItsSalePageAndAnSpuCardItsSpuPage() {
        // The banner row comes first, then the goods in the server's order: the two cards tapped.
        await(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(2) != null);
        tapCard(1);
        Intent lecture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), lecture.getComponent().getClassName());
        assertEquals("5101", lecture.getStringExtra("lectureId"));

        tapCard(2);
        Intent spu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LectureSPUDetailActivity.class.getName(), spu.getComponent().getClassName());
        assertEquals("6201", spu.getStringExtra("lectureSPUId"));
    }

    /** A lecture whose summary the server left out shows nothing of its own, and the goods after it show. */
    @Test
    public void aLectureWithoutItsSummaryLeavesTheOtherGoodsShown() {
        StandInServer.instance.addRoute("GET", "*/android/*/lecturesets/72/contents", "ke-lecture-set-contents-no-summary.json", 200);
        try {
            LectureSetListActivity other = openSet(72);
            await(() -> AppLauncher.visibleTexts(other).containsAll(List.of("申论写作特训营", "¥199-399")));
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    private void tapCard(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        KeGoodsItemBinding.bind(holder.itemView).contentContainer.performClick();
    }
}
