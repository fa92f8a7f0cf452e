/*
 * Runs a low-latency BLE scan until it sees a device whose address equals the given address or
 * that address with its last byte incremented, or until five seconds pass, then returns the match
 * or null. resolveScanAddress sets both candidates, resets found and foundAddress, starts a timer
 * thread, starts the scan with this object as the callback, and blocks on lock until found becomes
 * true. onScanResult sets found on a match, and the timer sets it on timeout; each then calls
 * notifyAll. scanGeneration lets a timer left over from an earlier call see that it is stale.
 */
package unnamed;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.Locale;

@TargetApi(21)
public class BleAddressScanner extends ScanCallback implements BluetoothAddressResolver {
    public String baseAddress;
    public String derivedAddress;
    public String foundAddress;
    public boolean found;
    public final Object lock = new Object();
    /**
     * Incremented on each resolveScanAddress call. Each timer keeps the value from its own call,
     * so a late timer from an earlier call cannot end the current wait.
     */
    private volatile int scanGeneration;

    @Override
    public String resolveScanAddress(String classicAddress) {
        // The second candidate is the given address with its last byte incremented.
        String prefix = classicAddress.substring(0, 15);
        String suffix = classicAddress.substring(15);
        // The address must be in 17-character colon form, with the last two hex digits at index
        // 15. For example, "AA:BB:CC:DD:EE:FF" gives suffix "FF", and (255 + 1) & 255 is 0, so the
        // derived address is "AA:BB:CC:DD:EE:00".
        int lastOctet = (Integer.valueOf(suffix, 16).intValue() + 1) & 255;
        String nextSuffix = String.format(Locale.US, "%02X", lastOctet);
        this.baseAddress = classicAddress;
        this.derivedAddress = prefix + nextSuffix;
        this.foundAddress = null;
        this.found = false;
        final int generation = ++this.scanGeneration;
        // Gives up after five seconds without a match.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                }
                // The timer leaves quietly if a match already arrived or a newer call has started.
                if (BleAddressScanner.this.found || generation != BleAddressScanner.this.scanGeneration) {
                    return;
                }
                BleAddressScanner.this.foundAddress = null;
                BleAddressScanner.this.found = true;
                synchronized (BleAddressScanner.this.lock) {
                    BleAddressScanner.this.lock.notifyAll();
                }
            }
        }, "Scanner timer").start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns null before scanning. The timer thread has already started, so it will still set
        // found after five seconds.
        if (adapter == null || adapter.getState() != BluetoothAdapter.STATE_ON) {
            return null;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return null;
        }
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), this);
        try {
            synchronized (this.lock) {
                // The loop re-checks found after each wake-up. If found is already true, it
                // returns without waiting.
                while (!this.found) {
                    this.lock.wait();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The scan is still stopped, and whatever foundAddress
            // holds (possibly null) is returned.
            Thread.currentThread().interrupt();
        }
        scanner.stopScan(this);
        return this.foundAddress;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        String address = result.getDevice().getAddress();
        // The match uses case-sensitive String.equals. The derived address always has uppercase
        // hex in its last byte because of %02X.
        if (this.baseAddress.equals(address) || this.derivedAddress.equals(address)) {
            this.foundAddress = address;
            this.found = true;
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
        }
    }
}
