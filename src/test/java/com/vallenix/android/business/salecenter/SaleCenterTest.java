/*
 * Opens the sale centre through the Router from a plain host Activity and rebuilds the intent it
 * started as a real SaleCentersActivity. Each test then drives the ContentSPUFragment pages held
 * by its ViewPager: it waits for loaded texts, taps a page's buy button, picks a class label in
 * the panel, and checks which intent reaches SelectTeacherActivity or SaleCenterPayActivity. setUp
 * installs the router globally through AppLauncher and tearDown removes it. Content arrives
 * asynchronously, so every step waits with AppLauncher.await before it acts.
 */
package com.vallenix.android.business.salecenter;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherActivity;
import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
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

import java.util.Arrays;
import java.util.List;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The sale centre (/sale/guide/center/{centerId}) against the stand-in server: its guides, the
 * selected guide's sale, and buying a class chosen in its panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class SaleCenterTest {

    static {
        // Started once when the class loads, before any test; all tests share its routes and
        // request log.
        StandInServer.start();
    }

    /**
     * A bare Activity used only to call Router.open. What it starts is read back from its shadow
     * and built as the real screen.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router is given the routes of exactly these three activities.
        List<RouteMeta> routes = AppLauncher.routesOf(SaleCentersActivity.class, SaleCenterPayActivity.class,
                SelectTeacherActivity.class);
        // Installed globally through AppLauncher, which is why tearDown resets it to null.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        User user = new User();
        user.setId(10001);
        // Saves a user with id 10001 under a phone number before any screen opens.
        AccountManager.getInstance().saveUser("13800000000", user);
    }

    @After
    public void tearDown() {
        // Without this reset, the router holding these routes would stay installed for later test
        // classes.
        AppLauncher.useRouter(null);
    }

    @Test
    public void theCentreShowsItsGuidesAndAChosenClassGoesToThePayPage() throws Exception {
        // The centre id 5001 is part of the path, and open must accept it.
        assertTrue(Router.getInstance().open(host, "/sale/guide/center/5001"));
        // The host only records the started intent; the centre is then built from that intent so
        // that its extras reach the screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        SaleCentersActivity centre = Robolectric.buildActivity(SaleCentersActivity.class, started).setup().get();
        // Page 0 must show all of these together: the price range, both guide names, the schedule,
        // the discount and the buy label.
        await(() -> AppLauncher.visibleTexts(centre).containsAll(Arrays.asList("¥899-1299", "申论冲刺", "行测提升",
                "课程安排：12次直播，每次2小时", "限时立减100元", "购买")));
        // The second guide's page: its own sale centre, a limited one.
        centre.viewPager.setCurrentItem(1, false);
        // The false argument switches page without a smooth scroll. The second guide's page shows
        // its limited stock and its own price.
        await(() -> AppLauncher.visibleTexts(centre).containsAll(Arrays.asList("限售200份 已售57份", "¥1099")));
        // Back to page 0, because choose below works on the first guide.
        centre.viewPager.setCurrentItem(0, false);

        // Picks 周末班 on page 0 and waits for its title. That class is the content id 7101 checked
        // below.
        choose(centre, 0, "周末班", "申论冲刺班 · 周末班");
        // The class lets the buyer pick a teacher: its row opens the teacher page for the chosen class.
        assertTrue(AppLauncher.clickInDialog("选择老师"));
        // The teacher page is started from the centre, not from the host, and gets the chosen
        // class id as contentId.
        Intent teachers = shadowOf(centre).getNextStartedActivity();
        assertEquals(SelectTeacherActivity.class.getName(), teachers.getComponent().getClassName());
        assertEquals(7101L, teachers.getLongExtra("contentId", 0));
        // The pay page follows the buy button in the same dialog.
        assertTrue(AppLauncher.clickInDialog("购买"));
        Intent pay = shadowOf(centre).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(SaleCenterPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the chosen class as a Serializable Product whose id matches the
        // contentId 7101 given to the teacher page.
        assertEquals(7101L, ((Product) pay.getSerializableExtra("productInfo")).getProductId());
    }

    @Test
    public void aClassThatCannotBeBoughtShowsWhyAndOpensNoPayPage() throws Exception {
        assertTrue(Router.getInstance().open(host, "/sale/guide/center/5001"));
        SaleCentersActivity centre = Robolectric.buildActivity(SaleCentersActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // 全日制 is the class that the server reports as full.
        choose(centre, 0, "全日制", "申论冲刺班 · 全日制");
        assertTrue(AppLauncher.clickInDialog("购买"));
        // The refusal shows only as a toast.
        assertEquals("该班型已满员", AppLauncher.toastText());
        // A null next started activity proves that no pay page was opened.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    /** The second guide's sale centre offers its own classes, and the class chosen there is the one bought. */
    @Test
    public void theSecondGuidesCentreSellsItsOwnClass() throws Exception {
        assertTrue(Router.getInstance().open(host, "/sale/guide/center/5001"));
        SaleCentersActivity centre = Robolectric.buildActivity(SaleCentersActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the adapter first, since setCurrentItem needs pages to switch to.
        await(() -> centre.viewPager.getAdapter() != null);
        centre.viewPager.setCurrentItem(1, false);
        // Page 1 has its own class: 晚间班 there resolves to product 7201, not page 0's 7101.
        choose(centre, 1, "晚间班", "行测系统提升班 · 晚间班");
        assertTrue(AppLauncher.clickInDialog("购买"));
        Intent pay = shadowOf(centre).getNextStartedActivity();
        assertEquals(SaleCenterPayActivity.class.getName(), pay.getComponent().getClassName());
        // 7201 shows that the product comes from the second page's choice.
        assertEquals(7201L, ((Product) pay.getSerializableExtra("productInfo")).getProductId());
    }

    /** A class choice that the server refuses leaves the content without its SPU detail: turning the screen then still shows the centre's sale. */
    @Test
    public void aRefusedClassChoiceLeavesAScreenThatTurns() throws Exception {
        assertTrue(Router.getInstance().open(host, "/sale/guide/center/5001"));
        // The controller is kept so that the activity can be recreated at the end of the test.
        ActivityController<SaleCentersActivity> controller = Robolectric.buildActivity(SaleCentersActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        SaleCentersActivity centre = controller.get();
        try {
            // Added inside try so that the finally removes it even if a wait fails. The wildcard
            // matches the choose call for any SPU id and answers with error-code.json and HTTP
            // status 200.
            StandInServer.instance.addRoute("POST", "*/android/v3/content_spu/*/choose", "error-code.json", 200);
            // The same readiness check as choose, written out here because the label is then
            // picked by hand so the page's view model can be inspected.
            await(() -> centre.viewPager.getAdapter() != null && buyView(centre, 0) != null && buyView(centre, 0).isShown()
                    && buyView(centre, 0).hasOnClickListeners() && "购买".contentEquals(buyView(centre, 0).getText()));
            buyView(centre, 0).performClick();
            await(() -> AppLauncher.visibleTexts(centre).contains("周末班"));
            assertTrue(AppLauncher.clickInDialog("周末班"));
            // Page 0's fragment, taken from the adapter so that its view model can be read.
            ContentSPUFragment page = (ContentSPUFragment) ((SaleCentersActivity.GuidePagerAdapter) centre.viewPager.getAdapter()).getItem(0);
            // getContentLiveData(true) gives the page's content. After the refused choice its SPU
            // detail is expected to become null.
            await(() -> page.viewModel.getContentLiveData(true).getValue().getContentSPUDetail() == null);
        } finally {
            // Removal is by substring, so every route whose pattern contains content_spu is
            // dropped, not only the one added above.
            StandInServer.instance.routes.removeIf(r -> r.pattern.pattern().contains("content_spu"));
        }
        // recreate takes the activity through destroy and rebuild, as a configuration change does,
        // while the content has no SPU detail.
        controller.recreate();
        // controller.get() is read again because recreate replaces the activity instance.
        await(() -> AppLauncher.visibleTexts(controller.get()).contains("¥899-1299"));
    }

    /** The buy button of the guide's page opens its class panel; choosing the label asks the server for the class of that title. */
    static void choose(SaleCentersActivity centre, int page, String label, String title) throws Exception {
        // the buy button of the guide's page, once its sale centre has come and set its tap
        await(() -> centre.viewPager.getAdapter() != null && buyView(centre, page) != null && buyView(centre, page).isShown()
                && buyView(centre, page).hasOnClickListeners() && "购买".contentEquals(buyView(centre, page).getText()));
        // Runs the listener the page set on its buy button, which opens the class panel.
        buyView(centre, page).performClick();
        await(() -> AppLauncher.visibleTexts(centre).contains(label));
        assertTrue(AppLauncher.clickInDialog(label));
        // The title only appears after the server has answered the choice, so seeing it means the
        // choice has been handled.
        await(() -> AppLauncher.visibleTexts(centre).contains(title));
    }

    /**
     * Casts the adapter's page to its fragment and returns its buy view. That view can be null
     * before the fragment has built its views, so callers check for null first.
     */
    static TextView buyView(SaleCentersActivity centre, int page) {
        return ((ContentSPUFragment) ((SaleCentersActivity.GuidePagerAdapter) centre.viewPager.getAdapter()).getItem(page)).buyView;
    }
}
