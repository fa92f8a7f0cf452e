/*
 * Routes to /pay/agreement from a plain host activity the way a pay page does, then drives the
 * started PayAgreementActivity through its notice dialog, its checkbox and its submit button. The
 * router built from the agreement activity's route metadata is installed globally through
 * AppLauncher.useRouter, so tearDown has to clear it again. The agreement screen is built from the
 * very Intent the host started for a result, so the extras set on the RouteBuilder are what the
 * screen receives.
 */
package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.payagreement.PayAgreementActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/** The agreement that a pay page opens before the order (/pay/agreement), as the pay pages open it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PayAgreementTest {

    @After
    public void tearDown() {
        // Clears the globally installed router so that a later test does not route through this
        // test's one-activity route table.
        AppLauncher.useRouter(null);
    }

    @Test
    public void anEditableAgreementIsAcceptedOnlyOnceTicked() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(PayAgreementActivity.class);
        // Installed so that Router.getInstance() below resolves /pay/agreement through these
        // routes and no others.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        Activity payPage = Robolectric.buildActivity(Activity.class).setup().get();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.uri("/pay/agreement");
        builder.param("agreementUrl", "http://api.example/agreements/3301");
        builder.param("editable", Boolean.TRUE);
        builder.param("showNoticeDialog", Boolean.TRUE);
        // The request code has to come back unchanged on the recorded start-for-result.
        // SaleCenterPayTest expects the pay page to open the agreement with this same 1417.
        builder.requestCode(1417);
        Router.getInstance().route(payPage, builder.build());
        ShadowActivity.IntentForResult started = shadowOf(payPage).getNextStartedActivityForResult();
        assertEquals(1417, started.requestCode);

        // Built from the started Intent, so the agreementUrl, editable and showNoticeDialog extras
        // reach the screen. The web view must then have loaded exactly agreementUrl.
        PayAgreementActivity agreement = Robolectric.buildActivity(PayAgreementActivity.class, started.intent).setup().get();
        assertEquals("http://api.example/agreements/3301", shadowOf(agreement.binding.agreementWebView).getLastLoadedUrl());
        // With showNoticeDialog true, a notice dialog is shown and has to be dismissed with its
        // button. With editable true, the edit area holding the checkbox and submit button is
        // visible.
        assertTrue(AppLauncher.clickInDialog("我知道了"));
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.pay_agreement_edit_area).getVisibility());

        // Submitting while the box is unticked only shows the toast and keeps the screen open, so
        // no result has been set yet.
        agreement.binding.agreementSubmit.performClick();
        assertEquals("请先勾选同意协议", AppLauncher.toastText());
        assertFalse(agreement.isFinishing());

        // Once the box is ticked, submit finishes the screen with RESULT_OK. await polls for the
        // finish because it need not have happened by the time performClick returns.
        agreement.binding.agreementCheckbox.setChecked(true);
        agreement.binding.agreementSubmit.performClick();
        await(agreement::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
    }
}
