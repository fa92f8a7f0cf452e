package com.vallenix.android.module.account;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.user.RevokePrivacyActivity;
import com.vallenix.android.module.souti.account.SoutiLoginRouter;
import com.vallenix.android.module.souti.account.SoutiNormalSelectLoginActivity;
import com.vallenix.android.module.souti.account.SoutiSubjectSelectActivity;
import com.vallenix.android.module.souti.help.SouTiHelpActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The login entry (the router's one-key page falling back to the select screen, then tourist
 * login), revoking the privacy consent, and the privacy update prompt, each opened through the
 * app's own router and its loaded route tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LoginEntryAndPrivacyTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new AccountScreensTest.OnlineConfig();
        }
        AppLauncher.useRouter(null);
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.clear();
        }
    }

    /** Waits for the app to start a screen of the given class, and starts it. */
    static <T extends Activity> T started(Class<T> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull("not started: " + screen.getName(), found[0]);
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theLoginRouterFallsBackToTheSelectScreenWhichLogsInAsTourist() {
        AccountManager.getInstance().logout();
        // The souti tables register both routes at priority 1, ahead of the account module's own
        assertTrue(Router.getInstance().open(host(), "/login/router"));
        SoutiLoginRouter loginRouter = started(SoutiLoginRouter.class);
        // The one-key SDK finds no SIM: the router opens the select screen and closes
        SoutiNormalSelectLoginActivity select = started(SoutiNormalSelectLoginActivity.class);
        assertTrue(loginRouter.isFinishing());

        // The views get their listeners once the login-guide experiment has answered
        await(() -> select.touristArea.hasOnClickListeners() && select.closeIcon.hasOnClickListeners());
        (select.touristArea.getVisibility() == View.VISIBLE ? select.touristArea : select.closeIcon).performClick();
        started(SoutiSubjectSelectActivity.class);

        assertTrue(AccountScreensTest.requested("POST api.example/android/tourist/register"));
        assertEquals("stand-in-tourist-token", AccountManager.getInstance().getTouristToken());
        assertTrue(AccountManager.getInstance().isTourist());
    }

    @Test
    public void theLoginEntryGoesOnWhenTheLoginGuideExperimentFails() {
        AccountManager.getInstance().logout();
        StandInServer.instance.addRoute("GET", "*/android/ab/exps", "none", 500);
        try {
            assertTrue(Router.getInstance().open(host(), "/login/router"));
            SoutiLoginRouter loginRouter = started(SoutiLoginRouter.class);
            // Without the experiment's answer the router still falls back to the select screen,
            // whose views are set up as for a user outside the experiment
            SoutiNormalSelectLoginActivity select = started(SoutiNormalSelectLoginActivity.class);
            assertTrue(loginRouter.isFinishing());
            await(() -> select.touristArea.hasOnClickListeners() && select.closeIcon.hasOnClickListeners());
            assertEquals(View.INVISIBLE, select.introText.getVisibility());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    @Test
    public void revokingThePrivacyConsentReportsItAndLogsOut() throws Exception {
        AccountManager.getInstance().saveTouristToken(20001, "stand-in-tourist-token");
        assertTrue(Router.getInstance().open(host(), "/account/revoke/privacy"));
        RevokePrivacyActivity activity = started(RevokePrivacyActivity.class);
        assertTrue(shadowOf(activity.binding.webView).getLastLoadedUrl().endsWith("/fpr/acc-center/revoke"));

        // The page's script calls the account bridge
        ((RevokePrivacyActivity.JsAccount) shadowOf(activity.binding.webView).getJavascriptInterface("hybridAccount"))
                .revokePrivacy();
        await(() -> AccountManager.getInstance().getTouristToken() == null);
        // The app restarts from its launcher screen (after 100 ms) without the privacy consent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.vallenix.android.souti.WelcomeActivity", restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("key_no_privacy_mode", false));

        assertTrue(AccountScreensTest.requested("POST api.example/android/privacy/agreement?agreed=false"));
        assertNull(AccountManager.getInstance().getTouristToken());
    }

    @Test
    public void aPrivacyUpdateAgreedToIsReportedAndItsRuleConfirmed() throws Exception {
        SouTiHelpActivity screen = Robolectric.buildActivity(SouTiHelpActivity.class).setup().get();
        String data = "{\"templateId\":\"privacy\",\"ruleId\":7,\"popupInfo\":{\"text\":\"隐私政策已更新\"}}";
        assertTrue(Router.getInstance().open(screen, new RouteRequest.RouteBuilder().url("/privacy/update")
                .addParam("privacyData", data).build()));
        assertTrue(AppLauncher.clickInDialog("同意"));
        await(() -> AccountScreensTest.requested("POST api.example/android/privacy/rule/confirm?ruleId=7&type=0"));

        assertTrue(AccountScreensTest.requested("POST api.example/android/privacy/agreement?agreed=true"));
        assertTrue(AccountScreensTest.requested("POST api.example/android/privacy/rule/confirm?ruleId=7&type=0"));
        // Without update text the route is left to others
        assertFalse(Router.getInstance().open(screen, new RouteRequest.RouteBuilder().url("/privacy/update")
                .addParam("privacyData", "{\"templateId\":\"other\"}").build()));
    }
}
