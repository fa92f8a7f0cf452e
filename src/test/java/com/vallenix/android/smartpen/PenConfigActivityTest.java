/*
 * Tests the pen settings and rename screens, opened through the router from a plain host activity.
 * In setUp, the pen singletons and the "smartpen" preferences are cleared, and the real
 * BluetoothLEService is bound. connectPen takes a pen through PenManager's connect, the SDK's
 * connect, the GATT service discovery and a battery packet. open checks which screen each route
 * starts and returns its controller. The tests check the shown state, the flash command's bytes,
 * the colour and thickness kept in PenStore and PenManager, the rename's validation, and the
 * delete.
 */
package com.vallenix.android.smartpen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.smartpen.config.PenConfigActivity;
import com.vallenix.android.smartpen.config.PenNameActivity;
import com.vallenix.android.smartpen.config.PenThicknessPopupItemView;
import com.vallenix.android.smartpen.manager.Pen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppContext;
import unnamed.PenManager;
import unnamed.PenStore;
import unnamed.Router;

/** The pen's settings (/smartpen/config) and its name (/smartpen/config/name), opened through the app's router. */
@RunWith(RobolectricTestRunner.class)
public class PenConfigActivityTest {
    /**
     * Address connectPen connects; the settings screen must show it as the pen's address.
     */
    static final String PEN = "AA:BB:CC:DD:EE:31";

    Application app;
    BluetoothLEService service;
    Activity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Clears the preferences file named smartpen, so nothing saved by an earlier test is read.
        app.getSharedPreferences("smartpen", Context.MODE_PRIVATE).edit().clear().commit();
        PenManager.instance = null;
        PenStore.instance = null;
        // The service is bound behind a BiBiBinder; connectPen and the delete test read its gatt
        // directly.
        service = Robolectric.buildService(BluetoothLEService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLEService.class),
                new BiBiBinder(service));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The pen connects through the SDK as on the pair screen, and reports its battery. */
    static void connectPen(Application app, BluetoothLEService service, int battery) {
        // The order matters: PenManager first binds to the service, idling delivers the binding,
        // and then BiBiCommand.connect opens service.gatt, which the lines below configure.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PenManager.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();
        BiBiCommand.connect(app, PEN);
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothGattService nus = new BluetoothGattService(BluetoothLEService.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.RX_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.TX_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(service.gatt).addDiscoverableService(nus);
        shadowOf(service.gatt).notifyConnection(PEN);
        shadowOf(Looper.getMainLooper()).idle();
        service.gattCallback.onServicesDiscovered(service.gatt, BluetoothGatt.GATT_SUCCESS);
        // A three-byte packet: zero, the battery status command, then the battery level; with 76
        // the screen shows "电量 76%".
        service.onPenPacket(new byte[]{0, (byte) Constants.COMMAND_LESS_BATTERY_STATUS, (byte) battery});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts the route starts exactly the expected screen class, then returns the controller
     * rather than the activity, so a test can drive its lifecycle as the rename test does with
     * pause and resume.
     */
    ActivityController<? extends Activity> open(Activity from, String route, Class<? extends Activity> screen) {
        assertTrue(Router.getInstance().open(from, route));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void connectedPenShowsItsStateFlashesAndKeepsColourAndThickness() {
        connectPen(app, service, 76);
        Activity config = open(host, "/smartpen/config", PenConfigActivity.class).get();
        // With no alias set, the screen shows this default name.
        assertEquals("示例智慧笔", text(config, R.id.config_alias));
        assertEquals(PEN, text(config, R.id.config_address));
        assertEquals("电量 76%", text(config, R.id.config_battery));

        // 闪烁 makes the pen flash: the SDK's command bytes reach the pen.
        config.findViewById(R.id.twinkle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flash button's command must be the latest write on the pen's GATT link.
        assertArrayEquals(new byte[]{0x00, 0x10}, shadowOf(service.gatt).getLatestWrittenBytes());

        PenConfigActivity screen = (PenConfigActivity) config;
        // The third thickness option is the one labelled "粗"; choosing it must deselect the
        // second.
        PenThicknessPopupItemView thick = screen.thicknessViews.get(2);
        assertEquals("粗", thick.thicknessName.getText().toString());
        thick.performClick();
        screen.colorViews.get(1).performClick();

        assertTrue(thick.isOptionSelected());
        assertFalse(screen.thicknessViews.get(1).isOptionSelected());
        // The choices are both kept for the paired pen and applied to the current pen.
        Pen stored = PenStore.getPairedPen();
        assertEquals(Pen.PenThickness.THICK, stored.penThickness);
        assertEquals(Pen.PenColor.RED, stored.penColor);
        assertEquals(Pen.PenColor.RED, PenManager.getInstance().getCurrentPen().penColor);
    }

    @Test
    public void renameRefusesAnEmptyNameAndKeepsTheNewOne() {
        // The pen is saved as paired without connecting; the screen must then show "未连接" and
        // disable the flash button.
        Pen pen = new Pen();
        pen.macAddress = PEN;
        pen.latestConnectTime = 1;
        PenStore.getInstance().savePen(pen);

        ActivityController<? extends Activity> controller = open(host, "/smartpen/config", PenConfigActivity.class);
        Activity config = controller.get();
        // A paired pen that is not connected shows no battery and can't flash.
        assertEquals("未连接", text(config, R.id.config_battery));
        assertFalse(config.findViewById(R.id.twinkle).isEnabled());

        config.findViewById(R.id.config_alias).performClick();
        Activity name = open(config, "/smartpen/config/name", PenNameActivity.class).get();
        EditText edit = name.findViewById(R.id.edit);
        assertEquals("示例智慧笔", edit.getText().toString());

        // A name of only spaces counts as empty: the tip is shown and the screen stays open.
        edit.setText("  ");
        name.findViewById(R.id.confirm).performClick();
        assertEquals("名称不能为空", text(name, R.id.tip));
        assertFalse(name.isFinishing());

        edit.setText("数学笔");
        name.findViewById(R.id.confirm).performClick();
        // A valid name finishes with RESULT_OK and is stored as the paired pen's alias.
        assertTrue(name.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("数学笔", PenStore.getPairedPen().alias);

        // After pause and resume, the settings screen shows the new name.
        controller.pause().resume();
        assertEquals("数学笔", text(config, R.id.config_alias));
    }

    @Test
    public void deleteForgetsThePenAndDropsTheLink() {
        connectPen(app, service, 50);
        Activity config = open(host, "/smartpen/config", PenConfigActivity.class).get();
        // The link is kept before the delete, so its connection state can still be checked
        // afterwards.
        BluetoothGatt gatt = service.gatt;
        config.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(config.isFinishing());
        assertNull(PenStore.getPairedPen());
        assertNull(PenManager.getInstance().getCurrentPen());
        assertFalse(shadowOf(gatt).isConnected());

        // With no pen paired the screen does not stay open.
        Activity again = open(host, "/smartpen/config", PenConfigActivity.class).get();
        // With no pen paired, opening the settings again finishes the screen at once.
        assertTrue(again.isFinishing());
    }
}
