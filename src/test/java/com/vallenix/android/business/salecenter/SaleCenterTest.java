package com.vallenix.android.business.salecenter;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.salecenter.data.Product;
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
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The sale centre (/sale/guide/center/{centerId}) against the stand-in server: its guides, the
 * selected guide's sale, and buying a class chosen in its panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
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
        List<RouteMeta> routes = AppLauncher.routesOf(SaleCentersActivity.class, SaleCenterPayActivity.class);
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
        await(() -> AppLauncher.visibleTexts(centre).contains("¥899-1299"));
        List<String> texts = AppLauncher.visibleTexts(centre);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("申论冲刺", "行测提升",
                "课程安排：12次直播，每次2小时", "限时立减100元", "购买")));

        // The buy button opens the class panel; choosing a class asks the server, then buying opens the pay page.
        ContentSPUFragment page = (ContentSPUFragment) ((SaleCentersActivity.GuidePagerAdapter) centre.viewPager.getAdapter()).getItem(0);
        page.buyView.performClick();
        await(() -> AppLauncher.visibleTexts(centre).contains("周末班"));
        assertTrue(AppLauncher.clickInDialog("周末班"));
        await(() -> AppLauncher.visibleTexts(centre).contains("申论冲刺班 · 周末班"));
        assertTrue(AppLauncher.clickInDialog("购买"));
        Intent pay = shadowOf(centre).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(SaleCenterPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7101L, ((Product) pay.getSerializableExtra("productInfo")).getProductId());
    }
}
