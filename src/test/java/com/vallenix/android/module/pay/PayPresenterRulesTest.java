/*
 * Feeds WeChat and Alipay result codes straight into PayPresenter's callbacks and checks the
 * reason code and the detail of the PayException it reports to its listener. Each case builds a
 * new presenter with its own Recorder, so the first recorded error belongs to that one call.
 * reasonOf waits for that error to arrive before reading it.
 */
package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AliPayResult;

/** How the pay presenter reads what WeChat and Alipay answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PayPresenterRulesTest {

    /**
     * Keeps only the errors, in a CopyOnWriteArrayList, so that an error added from another thread
     * is seen by the test's await poll.
     */
    static class Recorder implements PayPresenter.PayListener {
        final List<Throwable> errors = new CopyOnWriteArrayList<>();

        /**
         * Runs each runnable it is handed at once, on the caller's thread.
         */
        public void execute(Runnable runnable) { runnable.run(); }
        public void onOrderCreated(String orderId, RequestOrder requestOrder) { }
        public void onError(Throwable throwable) { errors.add(throwable); }
        public void onCheckingPayResult() { }
        public void onPaySuccess(String orderId) { }
        public void onPayStart() { }
        public void onPaySuccessWithRedPacket(String orderId, RedPacketInfo redPacketInfo) { }
    }

    /**
     * A plain activity, built for each test instance, serves as the presenter's context in every
     * case.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static int reasonOf(Recorder recorder) {
        await(() -> !recorder.errors.isEmpty());
        // The error is cast without a check, so a listener error that is not a PayException fails
        // the test with a ClassCastException.
        return ((PayPresenter.PayException) recorder.errors.get(0)).reason;
    }

    @Test
    public void aWeixinCancelAndAWeixinFailureAreToldApart() {
        Recorder cancelled = new Recorder();
        // WeChat code -2 maps to reason 30 with the detail 支付取消. Code -1 maps to reason 60.
        new PayPresenter(activity, cancelled).onWeixinPayResult("1", -2);
        assertEquals(30, reasonOf(cancelled));
        assertEquals("支付取消", ((PayPresenter.PayException) cancelled.errors.get(0)).detail);

        Recorder failed = new Recorder();
        new PayPresenter(activity, failed).onWeixinPayResult("1", -1);
        assertEquals(60, reasonOf(failed));
    }

    @Test
    public void alipayStatusesMapToTheirReasons() {
        Recorder noApp = new Recorder();
        // Alipay resultStatus 4000 maps to reason 42 and 6001 to reason 30, the same reason as a
        // WeChat cancel. Status 8000 falls to reason 40, with the raw status kept as the detail.
        new PayPresenter(activity, noApp).onAliPayResult("1", new AliPayResult(Collections.singletonMap("resultStatus", "4000")));
        assertEquals(42, reasonOf(noApp));

        Recorder cancelled = new Recorder();
        new PayPresenter(activity, cancelled).onAliPayResult("1", new AliPayResult(Collections.singletonMap("resultStatus", "6001")));
        assertEquals(30, reasonOf(cancelled));

        Recorder other = new Recorder();
        new PayPresenter(activity, other).onAliPayResult("1", new AliPayResult(Collections.singletonMap("resultStatus", "8000")));
        assertEquals(40, reasonOf(other));
        assertTrue("8000".equals(((PayPresenter.PayException) other.errors.get(0)).detail));
    }
}
