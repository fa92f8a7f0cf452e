package unnamed;

/**
 * Finds the address a device shows in a BLE scan, given its classic Bluetooth address; null when
 * none is found.
 */
public interface BluetoothAddressResolver {
    String resolveScanAddress(String classicAddress);
}
