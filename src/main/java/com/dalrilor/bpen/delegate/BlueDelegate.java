/*
 * Callback contract for a pen connection: an implementer receives battery level, model name,
 * firmware info, sync mode, binding key, sync progress, point batches, scan results and connection
 * changes.
 */
package com.dalrilor.bpen.delegate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.dalrilor.bpen.model.PointData;

import java.util.List;

public interface BlueDelegate {
	void notifyBattery(int level);

	void notifyModel(String name);

	void notifyFirmwareWithNewVersion(String json);

	void notifyDataSynchronizationMode(int mode);

	void notifyBoundMobile(String keyStr);

	void notifySyncComplete();

	void notifyContinueToUseSuccess();

	void notifyContinueToUseFail();

	void notifyRealTimePointData(List<PointData> dataList);//实时点数据

	void notifyBatchPointData(List<PointData> dataList);//批量点数据

	void unsynchronizedDataWithPercentage(float percentage);

	void didDiscoverWithPen(BluetoothDevice device, int rssi);

	/**
	 * status and newState are handed over as raw integers with the device; didConnectFail passes
	 * the BluetoothGatt instead of a device.
	 */
	void didConnect(BluetoothDevice device, int status, int newState);

	void didDisconnect(BluetoothDevice device, int status, int newState);

	void didConnectFail(BluetoothGatt gatt, int status, int newState);

}
