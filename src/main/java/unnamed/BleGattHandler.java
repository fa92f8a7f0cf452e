/*
 * Contract for a task controller that exposes a Bluetooth GATT callback with an extra onReady hook
 * and receives connection state changes as a status code.
 */
package unnamed;

import android.bluetooth.BluetoothGattCallback;

public interface BleGattHandler extends TaskController {
    BleGattHandler.GattCallback getGattCallback();

    void onConnectionStateChanged(int statusCode);

    public abstract class GattCallback extends BluetoothGattCallback {
        public abstract void onReady();
    }
}
