/*
 * Gives every pen callback an empty body, so a subclass overrides only the events it needs and the
 * rest are dropped. The two scan methods are the class's own additions rather than SDK callbacks.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;

import java.util.List;

/**
 * A pen SDK delegate that ignores every event it doesn't override, with the scan's failure and
 * timeout, which PenScanner reports, beside the SDK's own callbacks.
 */
public class PenDelegate implements BlueDelegate {

    public void onScanFail(Throwable e) {
    }

    /**
     * Like onScanFail, this belongs to this class rather than the SDK interface.
     */
    public void onScanTimeout() {
    }

    @Override
    public void notifyBattery(int level) {
    }

    @Override
    public void notifyModel(String name) {
    }

    @Override
    public void notifyFirmwareWithNewVersion(String json) {
    }

    @Override
    public void notifyDataSynchronizationMode(int mode) {
    }

    @Override
    public void notifyBoundMobile(String keyStr) {
    }

    @Override
    public void notifySyncComplete() {
    }

    @Override
    public void notifyContinueToUseSuccess() {
    }

    @Override
    public void notifyContinueToUseFail() {
    }

    /**
     * Point lists arrive here and in the batch callback below; both do nothing unless a subclass
     * overrides them.
     */
    @Override
    public void notifyRealTimePointData(List<PointData> dataList) {
    }

    @Override
    public void notifyBatchPointData(List<PointData> dataList) {
    }

    @Override
    public void unsynchronizedDataWithPercentage(float percentage) {
    }

    @Override
    public void didDiscoverWithPen(BluetoothDevice device, int rssi) {
    }

    /**
     * Connection state is seen only in subclasses, since both connect callbacks and the disconnect
     * callback ignore their arguments here.
     */
    @Override
    public void didConnect(BluetoothDevice device, int status, int newState) {
    }

    @Override
    public void didDisconnect(BluetoothDevice device, int status, int newState) {
    }

    @Override
    public void didConnectFail(BluetoothGatt gatt, int status, int newState) {
    }
}
