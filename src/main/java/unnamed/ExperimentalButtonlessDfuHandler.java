/*
 * Supplies a buttonless DFU handler on top of ButtonlessDfuHandler. It finds a GATT service and
 * characteristic by the static UUIDs, stores the characteristic for the base class to use, reports
 * bonding as required and the firmware type as 1. getDfuCharacteristic returns null until
 * discoverCharacteristic has stored a characteristic, unless the public field is set directly.
 * initialize logs a message and then hands the rest of the setup to the superclass.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.UUID;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.internal.exception.DeviceDisconnectedException;
import no.nordicsemi.android.dfu.internal.exception.DfuException;
import no.nordicsemi.android.dfu.internal.exception.UploadAbortedException;

public class ExperimentalButtonlessDfuHandler extends ButtonlessDfuHandler {
    /**
     * Both constants are built from the same two longs, so the service and characteristic UUIDs
     * are equal.
     */
    public static final UUID BUTTONLESS_SERVICE_UUID = new UUID(-8196551313441075360L, -6937650605005804976L);
    public static final UUID BUTTONLESS_CHARACTERISTIC_UUID = new UUID(-8196551313441075360L, -6937650605005804976L);
    /**
     * These are mutable statics that discoverCharacteristic reads. Reassigning them changes the
     * lookup for every instance from then on.
     */
    public static UUID serviceUuid = ExperimentalButtonlessDfuHandler.BUTTONLESS_SERVICE_UUID;
    public static UUID characteristicUuid = ExperimentalButtonlessDfuHandler.BUTTONLESS_CHARACTERISTIC_UUID;
    public BluetoothGattCharacteristic characteristic;

    public ExperimentalButtonlessDfuHandler(@NonNull Intent intent, @NonNull DfuBaseService dfuBaseService) {
        super(intent, dfuBaseService);
    }

    @Override
    public boolean isBondingRequired() {
        return true;
    }

    @Override
    public int getFirmwareType() {
        return 1;
    }

    @Override
    public BluetoothGattCharacteristic getDfuCharacteristic() {
        return this.characteristic;
    }

    @Override
    public void initialize(@NonNull Intent intent) throws DeviceDisconnectedException, DfuException, UploadAbortedException {
        logMessage("Experimental buttonless service found -> SDK 12.x");
        super.initialize(intent);
    }

    @Override
    public boolean discoverCharacteristic(@NonNull Intent intent, @NonNull BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        // A missing service fails discovery and leaves the stored characteristic untouched.
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        // A characteristic without the client configuration descriptor is rejected just like a
        // missing one. In both cases the field keeps its previous value.
        if (characteristic == null || characteristic.getDescriptor(BaseDfuHandler.CLIENT_CONFIG_DESCRIPTOR_UUID) == null) {
            return false;
        }
        this.characteristic = characteristic;
        return true;
    }
}
