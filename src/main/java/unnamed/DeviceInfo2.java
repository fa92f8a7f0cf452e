/*
 * Gathers device and environment facts through one lazily built shared instance. These facts are
 * persistent random identifiers kept in a store, the first non-loopback IP address, the connection
 * type, the platform SDK level and a storage directory. Each id getter reads the store reached
 * through DeviceStoreProvider; if that holds nothing, it creates a value and saves it before
 * returning it. getStorageDir prefers a path under external storage when it is mounted and
 * otherwise falls back to the app's private files directory.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.common.FbAppConfig;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceInfo2 {
    /**
     * Lazily created singleton; the field is volatile, so the double-checked lock never publishes
     * a partly built instance.
     */
    public static volatile DeviceInfo2 instance;
    /**
     * Cached external-storage path, built on the first call made while storage is mounted and
     * never rebuilt afterwards.
     */
    public File storageDir;

    public static DeviceInfo2 getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    /**
     * Read-or-create: a non-empty stored id is returned as is; otherwise a fresh random UUID
     * string is saved and returned.
     */
    public String getUniqueId() {
        String stored = getStore().getUniqueId();
        if (StringUtils.isNotEmpty(stored)) {
            return stored;
        }
        String generated = UUID.randomUUID().toString();
        getStore().setUniqueId(generated);
        return generated;
    }

    public final Application getApplication() {
        return AppHolder.getInstance().getApplication();
    }

    public String getDigestId() {
        String stored = getStore().getDigestId();
        if (StringUtils.isNotEmpty(stored)) {
            return stored;
        }
        // The id is a digest of a fresh random UUID's bytes, so it does not come from any device
        // property.
        String digest = Md5Util.md5Hex(UUID.randomUUID().toString().getBytes());
        getStore().setDigestId(digest);
        return digest;
    }

    /**
     * Walks every interface and each of its addresses in enumeration order and returns the first
     * non-loopback address, which may be IPv4 or IPv6. An empty string means none was found or
     * enumeration threw a SocketException.
     */
    public String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    if (!nextElement.isLoopbackAddress()) {
                        return nextElement.getHostAddress().toString();
                    }
                }
            }
            return "";
        } catch (SocketException unused) {
            return "";
        }
    }

    public String getNetworkType() {
        // Any state other than a Wi-Fi connection, including no connection at all, reports
        // "mobile".
        return NetworkUtils.isWifiConnected() ? "wifi" : "mobile";
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public final DeviceStore getStore() {
        return DeviceStoreProvider.getInstance().getStore();
    }

    public File getStorageDir() {
        if (isExternalStorageMounted()) {
            if (this.storageDir == null) {
                // Path is the external root, then /Android/data/, then the package name taken from
                // FbAppConfig.
                this.storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + FbAppConfig.getInstance().getPackageName2());
            }
            return this.storageDir;
        }
        // When external storage is not mounted, the cached external path is kept but not returned.
        return getApplication().getApplicationContext().getFilesDir();
    }

    public boolean isExternalStorageMounted() {
        // Compares against the "mounted" state string, ignoring case.
        return "mounted".equalsIgnoreCase(Environment.getExternalStorageState());
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    public boolean isWifiConnected() {
        return NetworkUtils.isWifiConnected();
    }
}
