package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.address.activity.AddressListActivity;
import com.vallenix.android.module.pay.orderdetail.OrderDetailActivity;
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

import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/** The order detail against the stand-in server, opened by its route as the order list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OrderDetailTest {

    static {
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new PayJobsTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(OrderDetailActivity.class, AddressListActivity.class);
        AppLauncher.useRouter(new Router(java.util.Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    OrderDetailActivity open(long orderId) {
        // The order id rides as a long extra named userOrderId, which the screen reads to load the
        // order.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().setPath("/pay/orders/detail")
                .putExtra("userOrderId", orderId).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        // The screen creates its adapter asynchronously, so a non-null adapter signals the order
        // has loaded.
        await(() -> activity.adapter != null);
        return activity;
    }

    static void layout(View view) {
        // A RecyclerView binds its rows only after a measure and layout pass, and exact 1080x1920
        // specs give it a phone-sized area to fill.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static View findText(View root, String text) {
        // Depth-first, in child order, and matched on the whole text. The first match wins, and
        // null comes back when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        // Laying the list out again before reading picks up rows added since the last pass.
        RecyclerView list = activity.findViewById(R.id.list_view);
        layout(list);
        return AppLauncher.visibleTexts(activity);
    }

    @Test
    public void anUnpaidOrderShowsItsPriceAddressAndChannelsAndPayingAnswersUnpaid() throws Exception {
        OrderDetailActivity activity = open(20261201L);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("订单号：20261201"));
        // Order 20261201: ¥299.00 less a ¥100.00 discount gives ¥199.00 to pay.
        assertTrue(texts.contains("¥299.00") && texts.contains("-¥100.00") && texts.contains("¥199.00"));
        assertTrue(texts.contains("收货人：张三") && texts.contains("北京市北京市东城区东华门街道1号"));
        assertTrue(texts.contains("微信支付") && texts.contains("支付宝支付"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actions).getVisibility());
        // WeChat is the channel selected when the screen opens.
        assertEquals(PayApis.TradeChannel.WEIXIN, activity.adapter.getSelectedChannel().getPayChannel());

        // The stand-in phone has no WeChat: the payment ends unpaid and offers a retry.
        activity.findViewById(R.id.pay).performClick();
        await(() -> AppLauncher.visibleTexts(activity).contains("请先安装微信"));
        // The WeChat pay request still reaches the server before the missing-app hint appears.
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/android/gwy/v3/pay/weixin")));
        assertTrue(AppLauncher.visibleTexts(activity).contains("重试"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void anAddressChosenInThePickerIsKeptForTheOrder() throws Exception {
        OrderDetailActivity activity = open(20261203L);
        RecyclerView list = activity.findViewById(R.id.list_view);
        layout(list);
        ((View) findText(list, "收货人：张三").getParent()).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), picker.getComponent().getClassName());

        // The picker lists the user's addresses from the server; tapping one returns it.
        AddressListActivity pickerScreen = Robolectric.buildActivity(AddressListActivity.class, picker).setup().get();
        // Waiting for more than one child ensures index 1, the row tapped next, exists.
        await(() -> pickerScreen.listView.getChildCount() > 1);
        pickerScreen.listView.getChildAt(1).performClick();
        assertTrue(pickerScreen.isFinishing());
        // The picker and the detail are built separately, so the picker's result code and intent
        // are handed back to the detail by hand.
        shadowOf(activity).receiveResult(picker, shadowOf(pickerScreen).getResultCode(),
                shadowOf(pickerScreen).getResultIntent());

        // A dialog repeats the chosen address. Confirming it posts userAddressId=2 for express
        // 7003 to the server.
        assertTrue(AppLauncher.visibleTexts(activity).contains("收货人李四\n手机号13900000000\n详细地址广东省广州市天河区天河路2号"));
        assertTrue(AppLauncher.clickInDialog("确定"));
        await(() -> StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/android/my/orders/express/7003/address?userAddressId=2")));
        // texts() lays the list out on every poll, so the refreshed address row is read once it is
        // bound.
        await(() -> texts(activity).contains("收货人：李四"));
        // The first screen is finished before the same order is opened again.
        activity.finish();

        // Opened again, the order is sent to the address chosen, which can't be changed again.
        OrderDetailActivity again = open(20261203L);
        List<String> texts = texts(again);
        assertTrue(texts.toString(), texts.contains("收货人：李四") && texts.contains("广东省广州市天河区天河路2号"));
        // Once changed, the address row has no click listener, so the address can't be picked
        // again.
        assertTrue(!((View) findText(again.findViewById(R.id.list_view), "收货人：李四").getParent()).hasOnClickListeners());
    }

    @Test
    public void aPaidOrderShowsItsLatestLogisticsTrackAndNoActions() {
        OrderDetailActivity activity = open(20261115L);
        await(() -> texts(activity).contains("快件已签收，签收人：张三"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/android/my/orders/20261115/logistics_tracks")));
        assertTrue(texts(activity).contains("支付成功"));
        assertEquals(View.GONE, activity.findViewById(R.id.actions).getVisibility());
    }

    @Test
    public void cancellingTheOrderClosesTheScreenAndTheOrderStaysCancelledWithItsAddress() {
        OrderDetailActivity activity = open(20261204L);
        // Cancelling finishes the screen with RESULT_OK.
        activity.findViewById(R.id.cancel).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Opened again, it is cancelled, and its address can't be changed any more.
        OrderDetailActivity again = open(20261204L);
        assertTrue(texts(again).contains("订单取消"));
        assertEquals(View.GONE, again.findViewById(R.id.actions).getVisibility());
        // On the cancelled order the address row hides its arrow and takes no clicks.
        View address = (View) findText(again.findViewById(R.id.list_view), "收货人：张三").getParent();
        assertEquals(View.GONE, address.findViewById(R.id.arrow).getVisibility());
        assertTrue(!address.hasOnClickListeners());
    }
}
