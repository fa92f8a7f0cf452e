/*
 * Runs a chain of checks before the smart pen can be used and reports one boolean to the caller:
 * BLE support, then runtime permissions, then Bluetooth on, then a location provider on. Each step
 * either moves on to the next or shows a ConfirmDialog. Declining, or any failure, ends the chain
 * with false, and the stored callback gets true only from checkLocation. checkEnvironment stores
 * that callback in a field, and checkBluetooth, checkLocation and the Bluetooth receiver all
 * report through it. Later steps can resume asynchronously, from a Bluetooth broadcast or when the
 * activity resumes after the location settings screen.
 */
package com.vallenix.android.smartpen.manager;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.Callback;
import unnamed.ConfirmDialog;
import unnamed.PermissionDialogGuard;
import unnamed.PermissionDialogListener;
import unnamed.PermissionRequester;
import unnamed.PermissionResultCallback;

public class PenEnv {
    public FbActivity activity;
    /**
     * Set by checkEnvironment. checkBluetooth, checkLocation and the state receiver report through
     * this field, so they rely on checkEnvironment having run first.
     */
    public Callback<Boolean> callback;

    public PenEnv(FbActivity activity) {
        this.activity = activity;
    }

    public void checkEnvironment(final Callback<Boolean> callback) {
        this.callback = callback;
        // Without BLE the chain stops here, and false is delivered only once the dialog is
        // dismissed.
        if (!hasBleFeature()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.dialogManager(activity.getDialogManager());
            builder.message("手机不支持BLE，请升级你的手机");
            builder.listener(new ConfirmDialog.Listener() {
                @Override
                public void onDismiss() {
                    callback.accept(false);
                }
            });
            builder.negativeButton("");
            builder.create().show();
            return;
        }

        // Permission results go to this inner callback: a grant continues to the Bluetooth step, a
        // refusal ends the chain with false.
        requestPermissions(new Callback<Boolean>() {
            @Override
            public void accept(Boolean isGrant) {
                if (isGrant) {
                    checkBluetooth();
                } else {
                    callback.accept(false);
                }
            }
        });
    }

    public final void checkBluetooth() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is already on, this goes straight to the location step.
        if (!adapter.isEnabled()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.dialogManager(activity.getDialogManager());
            builder.message("智能笔需要开启蓝牙");
            builder.positiveButton("开启");
            builder.negativeButton("退出");
            // Not cancelable, so the user leaves the dialog through one of the two buttons, and
            // each button reports a result or starts enabling.
            builder.cancelable(false);

            builder.listener(new ConfirmDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    // enable() returns whether the request to turn Bluetooth on was accepted, not
                    // that the adapter is already on.
                    // The location check runs from the receiver once the adapter reports it is on.
                    final BroadcastReceiver receiver = registerBluetoothOnReceiver();
                    // The receiver is registered before enable() so a quick state change is not
                    // missed. If the request is refused, the receiver is unregistered again so it
                    // does not outlive the attempt.
                    boolean result = adapter.enable();
                    if (!result) {
                        AppContext.get().unregisterReceiver(receiver);
                        AppLog.logger.error(ExternalMarker.create("smartpen"), "open bluetooth fail");
                        callback.accept(false);
                    }
                }

                @Override
                public void onNegativeClick() {
                    callback.accept(false);
                }
            });
            builder.create().show();
        } else {
            checkLocation();
        }
    }

    public final void checkLocation() {
        LocationManager locationManager = (LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE);
        // Either the network or the GPS provider is enough to pass.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.accept(true);
            return;
        }

        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.dialogManager(activity.getDialogManager());
        builder.message("智能笔需要开启位置");
        builder.positiveButton("开启");
        builder.negativeButton("退出");
        builder.cancelable(false);

        builder.listener(new ConfirmDialog.Listener() {

            // Lives on the dialog listener, so it is shared by every positive click on this
            // dialog.
            boolean waitingForSettings;

            @Override
            public void onPositiveClick() {
                // Re-runs the checks once the user comes back from the location settings.
                AtomicReference<LifecycleObserver> myObserver = new AtomicReference<>();
                // The holder lets the observer find and remove itself from inside its own
                // callback.
                myObserver.set(new DefaultLifecycleObserver() {
                    @Override
                    public void onResume(@NonNull LifecycleOwner owner) {
                        // AndroidX sends onResume to an observer added while the activity is
                        // already resumed. That happens during addObserver, while this flag is
                        // still false, so the observer ignores it and reacts only to the resume
                        // after returning from settings.
                        if (waitingForSettings) {
                            waitingForSettings = false;
                            PenEnv.this.activity.getLifecycle().removeObserver(myObserver.get());
                            // Restarts the whole chain with the stored callback, so a user who
                            // comes back with location still off sees this dialog again.
                            checkEnvironment(callback);
                        }
                    }
                });
                PenEnv.this.activity.getLifecycle().addObserver(myObserver.get());

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PenEnv.this.activity.startActivity(intent);
                waitingForSettings = true;
            }

            @Override
            public void onNegativeClick() {
                callback.accept(false);
            }
        });
        builder.create().show();
    }


    /**
     * Listens on the application context for adapter state changes. STATE_ON moves on to the
     * location step. STATE_OFF straight after STATE_TURNING_ON is a failed enable and reports
     * false. Both outcomes unregister the receiver; any other transition leaves it registered and
     * waiting. Missing extras default to ERROR, which matches neither branch.
     */
    private BroadcastReceiver registerBluetoothOnReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                int previous = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    AppContext.get().unregisterReceiver(this);
                    checkLocation();
                } else if (state == BluetoothAdapter.STATE_OFF && previous == BluetoothAdapter.STATE_TURNING_ON) {
                    AppContext.get().unregisterReceiver(this);
                    AppLog.logger.error(ExternalMarker.create("smartpen"), "open bluetooth fail");
                    callback.accept(false);
                }
            }
        };
        AppContext.get().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        return receiver;
    }

    public final boolean hasBleFeature() {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public final void requestPermissions(final Callback<Boolean> callback) {
        // All three permissions are requested together. The result goes to
        // PermissionResultCallback, which is given this PenEnv and the caller's callback.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionRequester r = PermissionRequester.withContext(activity);
        r.permissions(permissions);
        r.request(new PermissionResultCallback(this, callback));
    }

    /**
     * With the permissions granted this reports true. Otherwise, if PermissionDialogGuard has
     * disabled its dialog, it shows a toast and reports false. In the remaining case it shows a
     * dialog whose buttons are handled by PermissionDialogListener.
     */
    public void checkPermissions(final Callback callback, boolean hasPermission) {
        if (hasPermission) {
            callback.accept(true);
        } else {
            if (PermissionDialogGuard.getInstance().isDialogDisabled()) {
                ToastUtils.showShort("智能笔需要开启蓝牙并允许位置和存储权限");
                callback.accept(false);
                return;
            }

            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.dialogManager(activity.getDialogManager());
            builder.message("智能笔需要开启蓝牙并允许位置和存储权限");
            builder.positiveButton("申请权限");
            builder.negativeButton("退出");
            builder.cancelable(false);

            builder.listener(new PermissionDialogListener(this, callback));
            builder.create().show();


        }
    }
}
