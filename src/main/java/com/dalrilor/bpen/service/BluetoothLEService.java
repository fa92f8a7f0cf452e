/*
 * Runs the link to the pen. It registers a receiver for the command broadcasts, opens one GATT
 * connection at a time, finds the RX and TX characteristics and turns on TX notifications. Each
 * notification goes to onPenPacket, which routes it by its second byte. Coordinate packets go to
 * PenDataHandler, and the other kinds become BlueDelegate calls or update the static
 * firmwareVersion. The static fields hold the connected pen's address, name and firmware version,
 * so they can be read without binding. The instance fields hold the connection, the write target
 * and the helpers that share the delegate.
 */
package com.dalrilor.bpen.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.blemanager.PenDataHandler;
import com.dalrilor.bpen.callback.PenScanCallback;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.delegate.BlueDelegate;

import java.util.UUID;

/**
 * The pen link: takes the commands that BiBiCommand broadcasts (scan, connect, disconnect, send
 * data), holds the GATT connection, and turns the pen's notifications into BlueDelegate calls.
 * Packets are [0] packet byte, [1] command (Constants.COMMAND_LESS_*), then the payload.
 */
public class BluetoothLEService extends Service {
    // The pen speaks over a UART-style GATT service: the app writes to RX, the pen notifies on TX.
    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set only by a version packet. It stays empty until the pen sends one, and it is not cleared
     * on disconnect.
     */
    public static String firmwareVersion = "";
    public static String macAddress = "";
    public static String penName = "";
    /**
     * Set only by a successful connect callback. A non-null value on disconnect is what separates
     * a dropped link from a failed attempt.
     */
    public static BluetoothDevice connectedPen;

    public BlueDelegate blueDelegate;
    public PenScanCallback scanCallback;
    public PenDataHandler penDataHandler;
    public BluetoothGatt gatt;
    /**
     * Null until service discovery finds the RX characteristic, and null again after a disconnect.
     * send depends on it.
     */
    public BluetoothGattCharacteristic rxCharacteristic;

    public static String getConnectedDevice() {
        return connectedPen == null ? null : connectedPen.getAddress();
    }

    public static BluetoothDevice getConnectedPen() {
        return connectedPen;
    }

    /**
     * The command channel: the action string picks the method, and the extras "address" and "data"
     * carry the arguments. Unknown actions are ignored.
     */
    public BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_SCAN".equals(action)) {
                startScan();
            } else if ("ACTION_STOP_SCAN".equals(action)) {
                stopScan();
            } else if ("ACTION_CONNECT".equals(action)) {
                connect(intent.getStringExtra("address"));
            } else if ("ACTION_DISCONNECTED".equals(action)) {
                disconnect();
            } else if ("ACTION_SEND_DATA".equals(action)) {
                send(intent.getByteArrayExtra("data"));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Both helpers get whatever delegate is set at creation time. setblueDelegate later hands
        // the new one to each of them.
        scanCallback = new PenScanCallback(this, blueDelegate);
        // The page-number answers that the handler builds go back to the pen.
        penDataHandler = new PenDataHandler(this, data -> send((byte[]) data), blueDelegate);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SCAN");
        filter.addAction("ACTION_STOP_SCAN");
        filter.addAction("ACTION_CONNECT");
        filter.addAction("ACTION_DISCONNECTED");
        filter.addAction("ACTION_SEND_DATA");
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it. Older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service.
        return new BiBiBinder(this);
    }

    @Override
    public void onDestroy() {
        // The connection is closed directly here, so no disconnect callback follows. connectedPen
        // is cleared by hand instead.
        unregisterReceiver(commandReceiver);
        stopScan();
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connectedPen = null;
        super.onDestroy();
    }

    public void setblueDelegate(BlueDelegate delegate) {
        this.blueDelegate = delegate;
        scanCallback.setDelegate(delegate);
        penDataHandler.delegate = delegate;
    }

    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Scanning starts only when an adapter exists and is turned on. stopScan checks only that
        // an adapter exists.
        if (adapter != null && adapter.isEnabled()) {
            adapter.startLeScan(scanCallback);
        }
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
    }

    public void connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress accepts only upper-case hex, so a lower-case address such as
        // "aa:bb:cc:dd:ee:ff" passes only after toUpperCase. Null or malformed addresses are
        // dropped silently.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase())) {
            return;
        }
        // Scanning stops and any earlier connection is closed, so at most one GATT object is held
        // when the new one is opened.
        stopScan();
        if (gatt != null) {
            gatt.close();
        }
        BluetoothDevice device = adapter.getRemoteDevice(address.toUpperCase());
        gatt = device.connectGatt(this, false, gattCallback);
    }

    public void disconnect() {
        if (gatt != null) {
            // This only asks the stack to disconnect. The fields are cleared later, in the
            // STATE_DISCONNECTED callback.
            gatt.disconnect();
        }
    }

    public boolean send(byte[] data) {
        // Returns false before service discovery has found RX, after a disconnect, or for null
        // data. Otherwise it returns whether the write was started.
        if (gatt == null || rxCharacteristic == null || data == null) {
            return false;
        }
        rxCharacteristic.setValue(data);
        return gatt.writeCharacteristic(rxCharacteristic);
    }

    /**
     * One notification from the pen.
     */
    public void onPenPacket(byte[] data) {
        // With no delegate, every packet is dropped, including version packets, which do not use
        // the delegate.
        if (data == null || data.length < 2 || blueDelegate == null) {
            return;
        }
        int command = data[1] & 0xFF;
        if (command == Constants.COMMAND_LESS_REALTIME_COORD) {
            // A coordinate packet needs the two header bytes plus at least five more. Shorter
            // packets, and any packet on devices below API 26, are dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && data.length >= 7) {
                penDataHandler.handleData(data);
            }
        } else if (command == Constants.COMMAND_LESS_BATTERY_STATUS) {
            if (data.length > 2) {
                // The masked battery byte reaches the delegate as 0 to 255.
                blueDelegate.notifyBattery(data[2] & 0xFF);
            }
        } else if (command == Constants.COMMAND_LESS_DEVICE_VERSION) {
            // The bytes after the header are decoded with the platform charset and trimmed. A
            // 2-byte packet gives an empty version.
            firmwareVersion = new String(data, 2, data.length - 2).trim();
        } else if (command == Constants.COMMAND_LESS_Synchronization_complete) {
            blueDelegate.notifySyncComplete();
        }
    }

    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            BluetoothDevice device = g.getDevice();
            // A connected state with a failed status, and any connecting or disconnecting state,
            // match neither branch and are ignored.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connectedPen = device;
                macAddress = device.getAddress();
                penName = device.getName() == null ? "" : device.getName();
                // Discovery is started before the delegate hears of the connection. The result
                // arrives later in onServicesDiscovered.
                g.discoverServices();
                if (blueDelegate != null) {
                    blueDelegate.didConnect(device, status, newState);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = connectedPen != null;
                connectedPen = null;
                rxCharacteristic = null;
                g.close();
                // A late callback from an earlier, already replaced connection closes only that
                // connection and leaves the current gatt alone.
                if (gatt == g) {
                    gatt = null;
                }
                if (blueDelegate != null) {
                    if (wasConnected) {
                        blueDelegate.didDisconnect(device, status, newState);
                    } else {
                        blueDelegate.didConnectFail(g, status, newState);
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The status is not checked. If the pen lacks the service, rxCharacteristic stays null
            // and no notifications are enabled.
            BluetoothGattService service = g.getService(SERVICE_UUID);
            if (service == null) {
                return;
            }
            rxCharacteristic = service.getCharacteristic(RX_UUID);
            BluetoothGattCharacteristic tx = service.getCharacteristic(TX_UUID);
            if (tx != null) {
                // Enabling notification locally is not enough. Writing ENABLE_NOTIFICATION_VALUE
                // to the client config descriptor is what makes the pen start sending on TX.
                g.setCharacteristicNotification(tx, true);
                BluetoothGattDescriptor config = tx.getDescriptor(CLIENT_CONFIG_UUID);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    g.writeDescriptor(config);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Every TX notification, of any command, goes through here.
            onPenPacket(characteristic.getValue());
        }
    };
}
