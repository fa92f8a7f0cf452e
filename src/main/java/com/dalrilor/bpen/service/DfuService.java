/*
 * Firmware-update service built on the Nordic DFU library's DfuBaseService, with no notification
 * target activity, binding refused, and debug mode switched on.
 */
package com.dalrilor.bpen.service;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    @Nullable
    public Class<? extends Activity> getNotificationTarget() {
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

	@Override
	public boolean isDebug() {
		return true; 
	}
}
