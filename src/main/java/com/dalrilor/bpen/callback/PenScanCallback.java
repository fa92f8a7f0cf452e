/*
 * Filters BLE scan results before the delegate sees them. A device whose address matches
 * targetAddress is always reported and sets found. Any other device is reported only if it has a
 * name that passes the pen-name check.
 */
package com.dalrilor.bpen.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.common.BlueNameChecker;
import com.dalrilor.bpen.common.CommonUtils;
import com.dalrilor.bpen.delegate.BlueDelegate;

/**
 * pen scan
 * */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PenScanCallback implements BluetoothAdapter.LeScanCallback {
    public BlueDelegate delegate;
    public boolean found = false;
    public String targetAddress;//Specify scanning device

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setDelegate(BlueDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Clearing found lets isFound report whether this particular target has been seen since it was
     * set.
     */
    public void setTargetAddress(String target) {
        this.targetAddress = target;
        this.found = false;
    }

    public boolean isFound(){
        return found;
    }


    public PenScanCallback(Context context, BlueDelegate delegate) {
        this.found = false;
        this.delegate = delegate;

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        boolean relse = false;
        // Both addresses are upper-cased first, so a lower-case target still matches. An empty
        // target falls through to name matching.
        if (!CommonUtils.isEmpty(targetAddress) && targetAddress.toUpperCase().equals(device.getAddress().toUpperCase())){
            //The specified device is reported whatever its name
            found = true;
            relse = true;
        }else {
            // A device with no advertised name is reported only when it is the target.
            relse  =(device.getName() != null && BlueNameChecker.isPenName(device.getName()));
        }

        if (relse) {//Filter out devices that don't meet the scope
            delegate.didDiscoverWithPen(device, rssi);
        }
    }
}
