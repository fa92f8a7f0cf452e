package com.dalrilor.bpen.binder;

import android.os.Binder;

import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * Binder that BluetoothLEService hands to its clients, giving them the service itself.
 */
public class BiBiBinder extends Binder {
    public final BluetoothLEService service;

    public BiBiBinder(BluetoothLEService service) {
        this.service = service;
    }

    public BluetoothLEService getService() {
        return service;
    }
}
