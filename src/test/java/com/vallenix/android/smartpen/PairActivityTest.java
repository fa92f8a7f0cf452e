/*
 * Tests the pairing screen under Robolectric, opened through the app's router: a scan that finds
 * the pen and connects, a scan that times out with no pen, and Bluetooth off with the dialog
 * refused. Before each test, setUp resets the pen singletons, grants permissions, turns location
 * on and binds the real BluetoothLEService. Because of that binding, the tests can read the
 * service's gatt and callback directly. Each test sets the adapter's state before calling
 * openPair, so the screen starts in that state.
 */
package com.vallenix.android.smartpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.smartpen.pair.PairActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AppContext;
import unnamed.PenManager;
import unnamed.PenScanner;
import unnamed.PenStore;
import unnamed.Router;

/** Pairing the pen (/smartpen/pair): the environment check, the scan, the connect and its failures. */
@RunWith(RobolectricTestRunner.class)
public class PairActivityTest {
    /**
     * Address the scan reports for the pen; tests 107, 124 and 125 expect it as the connected,
     * current and paired pen.
     */
    static final String PEN = "AA:BB:CC:DD:EE:21";

    Application app;
    BluetoothLEService service;
    Activity host;

    @Before
    public void setUp() {
        // The application is set on AppContext before the pen singletons are cleared.
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Clears the static instances so that state left by an earlier test in the same JVM is not
        // read here.
        PenManager.instance = null;
        PenStore.instance = null;
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Location and storage permissions are granted up front, so the environment check finds
        // them granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Registers this service instance behind a BiBiBinder, so the screen's bindService gets it
        // and the tests can inspect its gatt and gattCallback.
        service = Robolectric.buildService(BluetoothLEService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLEService.class),
                new BiBiBinder(service));
        // A plain activity for the router to start from; shadowOf(host) then hands back the intent
        // it started.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asserts the router takes the route, builds PairActivity from the intent the host started,
     * then idles the main looper so work posted during setup has run before the test reads the
     * screen.
     */
    PairActivity openPair() {
        assertTrue(Router.getInstance().open(host, "/smartpen/pair"));
        Intent started = shadowOf(host).getNextStartedActivity();
        PairActivity activity = Robolectric.buildActivity(PairActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String buttonText(PairActivity activity) {
        return ((TextView) activity.findViewById(R.id.pair_search_text)).getText().toString();
    }

    @Test
    public void scanFindsThePenConnectsAndKeepsItAsPaired() throws Exception {
        // The adapter is enabled before the screen opens, so the search button is offered with no
        // prompt.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PairActivity activity = openPair();
        assertEquals("蓝牙查找", buttonText(activity));

        activity.findViewById(R.id.pair_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("停止查找", buttonText(activity));

        // The scan reports one device that is no pen and one pen: only the pen is connected.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice other = adapter.getRemoteDevice("AA:BB:CC:DD:EE:99");
        shadowOf(other).setName("Headset");
        BluetoothDevice pen = adapter.getRemoteDevice(PEN);
        shadowOf(pen).setName("B2-0021");
        // Without this check, the loop below would pass with no callback and the test would prove
        // nothing.
        assertFalse(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            // The other device is reported before the pen, with a weaker signal and an empty scan
            // record; only the pen's address must reach service.gatt.
            callback.onLeScan(other, -70, new byte[0]);
            callback.onLeScan(pen, -50, new byte[0]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.gatt);
        assertEquals(PEN, service.gatt.getDevice().getAddress());

        // The service is built with an RX characteristic that can be written and a TX
        // characteristic that notifies, both under the UUIDs the service defines.
        BluetoothGattService nus = new BluetoothGattService(BluetoothLEService.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.RX_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.TX_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(service.gatt).addDiscoverableService(nus);
        shadowOf(service.gatt).notifyConnection(PEN);
        shadowOf(Looper.getMainLooper()).idle();
        // The discovery callback is called directly with GATT_SUCCESS after the connection is
        // reported, so the link reaches its connected state.
        service.gattCallback.onServicesDiscovered(service.gatt, BluetoothGatt.GATT_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();

        // A successful connect shows the toast, finishes with RESULT_OK and records the pen in
        // PenManager and PenStore.
        assertEquals("连接成功", AppLauncher.toastText());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(PEN, PenManager.getInstance().getCurrentPen().macAddress);
        assertEquals(PEN, PenStore.getPairedPen().macAddress);
    }

    @Test
    public void aScanThatFindsNoPenEndsAndOffersTheSearchAgain() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PairActivity activity = openPair();
        activity.findViewById(R.id.pair_search).performClick();
        // Advances the looper's clock 1000 ms past the scan timeout, so the delayed stop runs; no
        // device was reported, so no pen is found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PenScanner.SCAN_TIMEOUT + 1000));

        assertEquals("没有找到笔，请确保笔的指示灯是白色", AppLauncher.toastText());
        assertEquals("蓝牙查找", buttonText(activity));
        assertFalse(activity.isFinishing());
        // A scan that finds no pen leaves nothing paired.
        assertEquals(null, PenStore.getPairedPen());
    }

    @Test
    public void bluetoothOffAndRefusedClosesTheScreen() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        PairActivity activity = openPair();
        // clickInDialog returns true only if a showing dialog had a shown view with this text and
        // it was clicked.
        assertTrue(AppLauncher.clickInDialog("退出"));
        assertTrue(activity.isFinishing());
    }
}
