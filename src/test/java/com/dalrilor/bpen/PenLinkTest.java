/*
 * Drives BluetoothLEService under Robolectric with no real pen. connectPen sends a connect
 * command, gives the shadow GATT a service with write and notify characteristics, and reports
 * discovery. After that, notifyFromPen plays pen notifications through the service's GATT
 * callback, and the Recorder delegate collects what the service reports. record, coord and packet
 * build the pen's byte layout and are shared with PenDataHandlerTest.
 */
package com.dalrilor.bpen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.parser.PointParser;
import com.dalrilor.bpen.service.BluetoothLEService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The pen link end to end: a connect command reaches the service, the pen's coordinate packets
 * come out as points for the delegate, and the page answer goes back to the pen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PenLinkTest {
    static final String PEN = "AA:BB:CC:DD:EE:10";

    BluetoothLEService service;
    Recorder delegate = new Recorder();

    @Before
    public void setUp() {
        PointParser.pageHigh = 0;
        PointParser.pageId = 0;
        PointParser.paperType = 0;
        PointParser.timeStamp = 0;
        // Building the service through Robolectric runs its onCreate; the delegate is set before
        // any traffic.
        service = Robolectric.buildService(BluetoothLEService.class).create().get();
        service.setblueDelegate(delegate);
    }

    /** One 5-byte record: byte 0 flag and code, then a 32-bit value. */
    public static byte[] record(boolean last, int code, long value) {
        // Bit 7 of byte 0 is the last flag and the low bits hold the code, so a code must stay
        // below 0x80. The value follows big-endian, keeping only its low 32 bits. Example:
        // record(false, 3, 7) is 03 00 00 00 07.
        return new byte[]{(byte) ((last ? 0x80 : 0) | code), (byte) (value >>> 24), (byte) (value >>> 16),
                (byte) (value >>> 8), (byte) value};
    }

    public static byte[] coord(boolean start, boolean last, int press, int x, int y) {
        // The pressure becomes the record's code. The value holds the start flag in bit 31, x from
        // bit 16 and y unmasked in the low 16 bits, so x must fit 15 bits and y 16. Example:
        // coord(true, false, 80, 1000, 2000) gives 50 83 E8 07 D0.
        return record(last, press, ((start ? 1L : 0L) << 31) | ((long) x << 16) | y);
    }

    public static byte[] packet(byte[]... records) {
        // Byte 0 stays 0, byte 1 is the coordinate command, and records follow from offset 2, so
        // three records make 2 + 15 = 17 bytes.
        byte[] p = new byte[2 + 5 * records.length];
        p[1] = (byte) Constants.COMMAND_LESS_REALTIME_COORD;
        for (int i = 0; i < records.length; i++) {
            System.arraycopy(records[i], 0, p, 2 + 5 * i, 5);
        }
        return p;
    }

    void notifyFromPen(byte[] data) {
        // Sets the TX characteristic's value and calls the GATT callback directly, as a
        // notification would; connectPen must have run first so that gatt and the service exist.
        BluetoothGattCharacteristic tx = service.gatt.getService(BluetoothLEService.SERVICE_UUID)
                .getCharacteristic(BluetoothLEService.TX_UUID);
        tx.setValue(data);
        service.gattCallback.onCharacteristicChanged(service.gatt, tx);
    }

    /** A connect command reaches the service, and the pen answers with its UART service. */
    void connectPen() {
        Application app = RuntimeEnvironment.getApplication();
        BiBiCommand.connect(app, PEN);
        // Idling the main looper runs the queued connect work, after which the service holds a
        // GATT.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.gatt);

        BluetoothGattService nus = new BluetoothGattService(BluetoothLEService.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.RX_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.TX_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        // Gives the shadow GATT this service and a connection to PEN; discovery is then reported
        // to the service's callback by hand.
        shadowOf(service.gatt).addDiscoverableService(nus);
        shadowOf(service.gatt).notifyConnection(PEN);
        shadowOf(Looper.getMainLooper()).idle();
        service.gattCallback.onServicesDiscovered(service.gatt, BluetoothGatt.GATT_SUCCESS);
    }

    @Test
    public void connectedPenStrokeBecomesPoints() {
        connectPen();
        assertEquals(PEN, delegate.connected);
        assertEquals(PEN, BiBiCommand.getConnectedDevice());

        // Page 5*2^32+7 on A5 landscape, then a stroke of three points.
        long pageId = (5L << 32) | 7;
        // The high-32-bits record and the paper-type record with value 7 come before the first
        // coordinate, and together they make page 21474836487.
        byte[] first = packet(record(false, Constants.FUNC_PAGE_NUM_HIGH_32BITS, 5),
                record(false, 3, 7), coord(true, false, 80, 1000, 2000));
        notifyFromPen(first);
        notifyFromPen(packet(coord(false, false, 127, 1010, 2010), coord(false, true, 40, 1020, 2020)));

        List<PointData> points = delegate.points;
        // The stroke spans two notifications. The list holds all three points, and the last still
        // has the page from the first packet.
        assertEquals(3, points.size());
        PointData start = points.get(0);
        assertEquals(pageId, start.getPage_id());
        assertEquals(3, start.getPaper_type());
        assertEquals(1000 * Constants.DOT_SPACE, start.get_x(), 1e-4);
        assertEquals(2000 * Constants.DOT_SPACE, start.get_y(), 1e-4);
        assertTrue(start.isStroke_start());
        assertEquals(0.5f, start.getlinewidth(), 1e-4);  // (80 - 32) / 96
        assertFalse(points.get(1).isStroke_start());
        assertEquals(pageId, points.get(2).getPage_id());
        assertTrue(points.get(2).isIs_last());

        // The pen is told the page: packet byte 0, command 0x0E, the two page records.
        byte[] answer = shadowOf(service.gatt).getLatestWrittenBytes();
        // 2 header bytes plus the two 5-byte page records; bytes 2 to 11 must equal the same bytes
        // of the first packet.
        assertEquals(12, answer.length);
        assertEquals(0x0E, answer[1]);
        byte[] pageRecords = new byte[10];
        System.arraycopy(first, 2, pageRecords, 0, 10);
        byte[] sent = new byte[10];
        System.arraycopy(answer, 2, sent, 0, 10);
        assertArrayEquals(pageRecords, sent);

        // A battery packet carries its level in byte 2.
        notifyFromPen(new byte[]{0, (byte) Constants.COMMAND_LESS_BATTERY_STATUS, 87});
        assertEquals(87, delegate.battery);
    }

    @Test
    public void shortOrUnknownPacketsAreDropped() {
        connectPen();
        notifyFromPen(new byte[]{0});
        // A coordinate packet without one whole record, a battery packet without its level, and a
        // command the SDK doesn't know.
        notifyFromPen(new byte[]{0, (byte) Constants.COMMAND_LESS_REALTIME_COORD, 0x20, 0, 1, 0});
        notifyFromPen(new byte[]{0, (byte) Constants.COMMAND_LESS_BATTERY_STATUS});
        notifyFromPen(new byte[]{0, 0x7F, 1, 2, 3});
        assertTrue(delegate.points.isEmpty());
        // -1 is the Recorder's value before any battery report, so the short battery packet never
        // reached it.
        assertEquals(-1, delegate.battery);

        // The link goes on: the next good packet is read.
        notifyFromPen(packet(record(false, 0, 9), coord(true, true, 60, 10, 20)));
        assertEquals(1, delegate.points.size());
        assertEquals(9, delegate.points.get(0).getPage_id());
    }

    @Test
    public void commandsReachThePenAsTheirBytes() {
        connectPen();
        Application app = RuntimeEnvironment.getApplication();
        // The firmware update starts with the pen told to go into its DFU mode.
        BiBiCommand.upgradePenFirmwareWithProgress(app);
        // Commands go through the main looper, so it is idled before the last written bytes are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x00, 0x0f}, shadowOf(service.gatt).getLatestWrittenBytes());

        // The sleep time is one byte: 300 minutes wrap to 44.
        BiBiCommand.setsleeptime(app, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x00, 0x15, 44}, shadowOf(service.gatt).getLatestWrittenBytes());
    }

    /**
     * Keeps the points, the address from didConnect and the last battery level; the other
     * callbacks have empty bodies.
     */
    static class Recorder implements BlueDelegate {
        List<PointData> points = new ArrayList<>();
        String connected;
        int battery = -1;

        @Override public void notifyBattery(int level) { battery = level; }
        @Override public void notifyModel(String name) { }
        @Override public void notifyFirmwareWithNewVersion(String json) { }
        @Override public void notifyDataSynchronizationMode(int mode) { }
        @Override public void notifyBoundMobile(String keyStr) { }
        @Override public void notifySyncComplete() { }
        @Override public void notifyContinueToUseSuccess() { }
        @Override public void notifyContinueToUseFail() { }
        @Override public void notifyRealTimePointData(List<PointData> dataList) { points.addAll(dataList); }
        @Override public void notifyBatchPointData(List<PointData> dataList) { }
        @Override public void unsynchronizedDataWithPercentage(float percentage) { }
        @Override public void didDiscoverWithPen(BluetoothDevice device, int rssi) { }
        @Override public void didConnect(BluetoothDevice device, int status, int newState) { connected = device.getAddress(); }
        @Override public void didDisconnect(BluetoothDevice device, int status, int newState) { }
        @Override public void didConnectFail(BluetoothGatt gatt, int status, int newState) { }
    }
}
