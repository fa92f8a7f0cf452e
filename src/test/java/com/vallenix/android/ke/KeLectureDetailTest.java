package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.ke.detail.LectureDetailActivity;
import com.vallenix.android.ke.detail.LectureSPUDetailActivity;
import com.vallenix.android.ke.pay.huabei.PayActivity;
import com.vallenix.android.ke.sale.detail.content.list.SaleDetailEpisodeTreeVM;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.SouTiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.PagingViewModel;
import unnamed.Router;

/**
 * The lecture sale pages by their routes against the stand-in server: a lecture's, and a lecture
 * SPU's with its description, episode and teacher tabs and its buy button, which leads to the
 * lecture's pay page, whose payment ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeLectureDetailTest {

    static {
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The app's configuration, as the application loads it (the buy flow asks its app name).
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        SouTiConfig.initConfig();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(LectureDetailActivity.class, LectureSPUDetailActivity.class,
                PayActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    private <T extends Activity> T open(String route, Class<T> screen) {
        assertTrue(Router.getInstance().open(host, route));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void aLectureOpensWithItsPriceAndTabs() {
        LectureDetailActivity page = open("/gwy/lecture/detail/3101", LectureDetailActivity.class);
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("行测系统提升班", "课程介绍", "课程表", "老师介绍")));
        List<String> texts = AppLauncher.visibleTexts(page);
        // A lecture alone is an SPU of that lecture, with no specs to choose.
        assertEquals(3101, page.get().getDetailLiveData().getValue().getChosenLecture().getId());
        assertFalse(texts.contains("评价"));
    }

    @Test
    public void anSpuShowsItsChosenLectureAndBuysIt() throws Exception {
        LectureSPUDetailActivity page = open("/gwy/lecturespus/detail/7101", LectureSPUDetailActivity.class);
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("行测系统班（规格课）", "周末班", "直播互动", "立即购买", "评价")));
        // The teacher tab lists the chosen lecture's teachers.
        page.detailPresenter.pageView.viewPager.setCurrentItem(2, false);
        await(() -> AppLauncher.visibleTexts(page).contains("周老师"));

        // Buying opens the spec picker; its buy button goes on to the lecture's pay page.
        AppLauncher.click(page, "立即购买");
        assertTrue(AppLauncher.clickInDialog("购买"));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        // The pay page sells the chosen lecture, 3201 at its price. Paying ends unpaid (the stand-in phone
        // has no WeChat): the failed state reads as words apart.
        PayActivity payPage = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertEquals(3201, payPage.lectureId);
        await(() -> AppLauncher.visibleTexts(payPage).stream().anyMatch(t -> t.startsWith("实付："))
                && AppLauncher.visibleTexts(payPage).containsAll(List.of("行测系统班 周末班", "¥699")));
        payPage.findViewById(R.id.pay_bar_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppLauncher.visibleTexts(payPage).containsAll(List.of("支付失败", "重试")));
        Dialog failed = ShadowDialog.getLatestDialog();
        Rect message = bounds(failed.findViewById(R.id.message));
        Rect retry = bounds(failed.findViewById(R.id.retry_text));
        Rect icon = bounds(failed.findViewById(R.id.icon));
        assertFalse(message.isEmpty() || retry.isEmpty());
        assertFalse(message + " " + retry, Rect.intersects(message, retry));
        assertFalse(Rect.intersects(icon, message) || Rect.intersects(icon, retry));
    }

    /**
     * A class chosen in the SPU's class dialog (周末班 ›) is shown with its own lecture, and is the one shown
     * when the page is opened again: 晚间班 with its lecture 3202, then 周末班 again with 3201.
     */
    @Test
    public void anSpuOpensAgainOnTheClassChosen() throws Exception {
        LectureSPUDetailActivity page = open("/gwy/lecturespus/detail/7101", LectureSPUDetailActivity.class);
        chooseClass(page, "晚间班");
        await(() -> AppLauncher.visibleTexts(page).contains("晚间班"));
        page.finish();

        LectureSPUDetailActivity again = open("/gwy/lecturespus/detail/7101", LectureSPUDetailActivity.class);
        await(() -> AppLauncher.visibleTexts(again).contains("晚间班"));
        assertEquals(3202, again.get().getDetailLiveData().getValue().getChosenLecture().getId());
        again.detailPresenter.pageView.viewPager.setCurrentItem(2, false);
        await(() -> AppLauncher.visibleTexts(again).contains("陈老师"));
        chooseClass(again, "周末班");
        again.finish();

        LectureSPUDetailActivity back = open("/gwy/lecturespus/detail/7101", LectureSPUDetailActivity.class);
        await(() -> AppLauncher.visibleTexts(back).contains("周末班"));
        assertEquals(3201, back.get().getDetailLiveData().getValue().getChosenLecture().getId());
    }

    /**
     * An SPU whose second label (期数) has no values: the class picked in the spec picker that opens
     * with the page is the last choice to make, so the class is taken and the buy dialog opens with it.
     */
    @Test
    public void anSpuWithALabelWithoutValuesTakesTheClassPickedAndOpensTheBuyDialog() {
        StandInServer.instance.addRoute("GET", "*/android/*/v3/lecturespus/7102/detail", "ke-lecture-spu-7102.json", 200);
        try {
            LectureSPUDetailActivity page = open("/gwy/lecturespus/detail/7102", LectureSPUDetailActivity.class);
            await(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
            PopupMenu picker = ShadowPopupMenu.getLatestPopupMenu();
            assertEquals("班次 · 周末班", picker.getMenu().getItem(0).getTitle().toString());
            shadowOf(picker).getOnMenuItemClickListener().onMenuItemClick(picker.getMenu().getItem(0));
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(page.get().getDetailLiveData().getValue().isHasUserChosenLabels());
            assertEquals("✓ 班次 · 周末班", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getItemAtPosition(0));
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    /** A page of a sale page's episode list that the server fails to give is told to the list, which shows the failure. */
    @Test
    public void aSalePageEpisodePageThatFailsIsReported() {
        boolean[] failed = {false};
        new SaleDetailEpisodeTreeVM("gwy", 3101, 0).loadPage(LoadType.INIT, 0, 20, new PagingViewModel.Callback<EpisodeNode>() {
            @Override
            public void onSuccess(List<EpisodeNode> items) {
            }

            @Override
            public void onError(Throwable throwable) {
                failed[0] = true;
            }
        });
        await(() -> failed[0]);
    }

    /** Opens the page's class dialog, picks the class and closes the dialog that shows again with it chosen. */
    private static void chooseClass(LectureSPUDetailActivity page, String name) throws Exception {
        await(() -> page.get().getDetailLiveData().getValue() != null);
        page.findViewById(R.id.spec_trigger).performClick();
        AppLauncher.idle(300);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int row = 0;
        while (!String.valueOf(rows.getItemAtPosition(row)).endsWith("班次 · " + name)) {
            row++;
        }
        rows.performItemClick(null, row, row);
        int picked = row;
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getItemAtPosition(picked).equals("✓ 班次 · " + name));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Where the view is drawn in its window. */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
