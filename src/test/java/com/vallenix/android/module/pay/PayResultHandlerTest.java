/*
 * Drives PayResultHandler as a PayPresenter listener on a bare FbActivity, feeding it the
 * PayException reasons the presenter reports and checking the dialog, toast or activity result
 * that follows. shownDialog runs the main looper until idle, so queued main-thread work has run
 * before the latest dialog recorded by Robolectric is read. The order id has to reach the handler
 * through onOrderCreated before the error, because that id is what the finished screen returns.
 */
package com.vallenix.android.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.business.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PayResultHandler;

/**
 * How the paying screens (the sale-centre pay page, the web page's pay bridge) end a payment:
 * PayResultHandler is the PayPresenter's listener there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PayResultHandlerTest {

    /** A bare screen of the app to pay on. */
    public static class Host extends FbActivity {
    }

    static Dialog shownDialog() {
        // Idling first lets a dialog that was posted rather than shown at once appear before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPaymentWithoutARedPacketEndsTheScreenWithItsOrder() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PayResultHandler handler = new PayResultHandler(host, null);
        // Records order 7001, whose id is returned when the screen finishes.
        handler.onOrderCreated("7001", null);
        // the presenter's check ends with reason 80 when the paid order has no red packet
        handler.onError(new PayPresenter.PayException(80, ""));

        Dialog dialog = shownDialog();
        assertEquals("支付成功", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // On the success dialog, the retry button confirms. The screen then finishes with
        // RESULT_OK and puts the order id under key.pay.orderId.
        dialog.findViewById(R.id.retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("7001", shadowOf(host).getResultIntent().getStringExtra("key.pay.orderId"));
    }

    @Test
    public void aFailedPaymentOffersToPayAgainAndACancelOnlySaysSo() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PayResultHandler handler = new PayResultHandler(host, null);
        AtomicInteger retries = new AtomicInteger();
        // setRetry sets the action that the failure dialog's retry button runs. Counting the calls
        // shows that it ran exactly once.
        handler.setRetry(retries::incrementAndGet);

        // Reason 60 shows 支付失败 with a retry button that runs the retry action and leaves the
        // screen open.
        handler.onError(new PayPresenter.PayException(60, ""));
        Dialog dialog = shownDialog();
        assertEquals("支付失败", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, retries.get());
        assertTrue(!host.isFinishing());

        // Clears the dialogs recorded so far, so the null check below sees only what the cancel
        // produces.
        ShadowDialog.reset();
        // Reason 30 shows no dialog, only its detail as a toast, and does not run the retry
        // action, so the count stays at 1.
        handler.onError(new PayPresenter.PayException(30, "支付取消"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("支付取消", AppLauncher.toastText());
        assertEquals(1, retries.get());
    }
}
