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
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SaleCentersActivity.class, SaleCenterPayActivity.class,
                SelectTeacherActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void theCentreShowsItsGuidesAndAChosenClassGoesToThePayPage() throws Exception {
        assertTrue(Router.getInstance().open(host, "/sale/guide/center/5001"));
        Intent started = shadowOf(host).getNextStartedActivity();
        SaleCentersActivity centre = Robolectric.buildActivity(SaleCentersActivity.class, started).setup().get();
        await(() -> AppLauncher.visibleTexts(centre).containsAll(Arrays.asList("¥899-1299", "申论冲刺", "行测提升",
                "课程安排：12次直播，每次2小时", "限时立减100元", "购买")));
        // The second guide's page: its own sale centre, a limited one.
        centre.viewPager.setCurrentItem(1, false);
        await(() -> AppLauncher.visibleTexts(centre).containsAll(Arrays.asList("限售200份 已售57份", "¥1099")));
        centre.viewPager.setCurrentItem(0, false);

        chooseWeekendClass(centre);
        // The class lets the buyer pick a teacher: its row opens the teacher page for the chosen class.
        assertTrue(AppLauncher.clickInDialog("选择老师"));
        Intent teachers = shadowOf(centre).getNextStartedActivity();
        assertEquals(SelectTeacherActivity.class.getName(), teachers.getComponent().getClassName());
        assertEquals(7101L, teachers.getLongExtra("contentId", 0));
        assertTrue(AppLauncher.clickInDialog("购买"));
        Intent pay = shadowOf(centre).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(SaleCenterPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7101L, ((Product) pay.getSerializableExtra("productInfo")).getProductId());
    }

    @Test
    public void aClassThatCannotBeBoughtShowsWhyAndOpensNoPayPage() throws Exception {
        StandInServer.instance.addRoute("POST", "*/android/v3/content_spu/*/choose", "ke2-spu-chosen-full.json", 200);
        try {
            assertTrue(Router.getInstance().open(host, "/sale/guide/center/5001"));
            SaleCentersActivity centre = Robolectric.buildActivity(SaleCentersActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            chooseWeekendClass(centre);
            assertTrue(AppLauncher.clickInDialog("购买"));
            assertEquals("该班型已满员", AppLauncher.toastText());
            assertNull(shadowOf(centre).getNextStartedActivity());
        } finally {
            StandInServer.instance.addRoute("POST", "*/android/v3/content_spu/*/choose", "ke2-spu-chosen.json", 200);
        }
    }

    /** The buy button opens the class panel; choosing 周末班 asks the server for that class. */
    static void chooseWeekendClass(SaleCentersActivity centre) throws Exception {
        // the buy button of the first guide's page, once its sale centre has come and set its tap
        await(() -> centre.viewPager.getAdapter() != null && buyView(centre) != null && buyView(centre).isShown()
                && buyView(centre).hasOnClickListeners() && "购买".contentEquals(buyView(centre).getText()));
        buyView(centre).performClick();
        await(() -> AppLauncher.visibleTexts(centre).contains("周末班"));
        assertTrue(AppLauncher.clickInDialog("周末班"));
        await(() -> AppLauncher.visibleTexts(centre).contains("申论冲刺班 · 周末班"));
    }

    static TextView buyView(SaleCentersActivity centre) {
        return ((ContentSPUFragment) ((SaleCentersActivity.GuidePagerAdapter) centre.viewPager.getAdapter()).getItem(0)).buyView;
    }
}
