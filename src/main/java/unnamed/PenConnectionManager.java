/*
 * Keeps a previously paired smart pen connected in the background. start registers a listener with
 * PenManager and decides whether to scan. While started, the listener stops scanning on connect
 * and re-decides through updateConnection on state changes and disconnects. It reconnects when a
 * scan finds the paired pen's address and calls stop on any error. The started flag makes repeated
 * start or stop calls do nothing.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.dalrilor.bpen.command.BiBiCommand;
import com.vallenix.android.smartpen.manager.Pen;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责连接智能笔的后台管理
 */
public class PenConnectionManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile lets other threads see
     * the instance only once it is fully built.
     */
    public static volatile PenConnectionManager instance;

    public PenScanner scanner;
    public PenDelegateAdapter callback;
    public Context context;
    /**
     * Set by start and cleared by stop; each of them returns early when the flag already holds its
     * target value.
     */
    public AtomicBoolean started = new AtomicBoolean();

    public PenConnectionManager(Context context) {
        this.context = context;
        scanner = new PenScanner(context);
        callback = new PenDelegateAdapter() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);

                stop();
            }

            @Override
            public void onStateChanged() {
                updateConnection();
            }

            @Override
            public void didConnect(BluetoothDevice device, int status, int connectionState) {
                scanner.stopScan();
            }

            /**
             * 蓝牙连接断开时回调
             */
            @Override
            public void didDisconnect(BluetoothDevice device, int status, int connectionState) {
                updateConnection();
            }

            /**
             * 扫描到后台配对笔
             */
            @Override
            public void didDiscoverWithPen(BluetoothDevice device, int rssi) {
                Pen pen = PenStore.getPairedPen();
                // 连接重新扫描到的后台配对笔
                if (pen != null && pen.macAddress.equals(device.getAddress())) {
                    BiBiCommand.connect(context, pen.macAddress);
                }
            }
        };
    }

    public static PenConnectionManager getInstance() {
        if (instance == null) {
            synchronized (PenConnectionManager.class) {
                if (instance == null) {
                    instance = new PenConnectionManager(AppContext.get());
                }
            }
        }
        return instance;
    }

    /**
     * Called from start and from the state-change and disconnect callbacks, so the scan is
     * re-decided whenever the connection state may have changed.
     */
    public final void updateConnection() {
        if (PenManager.getInstance().getCurrentPen() != null) {
            // 已有连接的笔时停止扫描
            scanner.stopScan();
            return;
        }

        if (PenStore.getPairedPen() == null) {
            // 无后台配对笔信息时停止扫描
            scanner.stopScan();
            return;
        }

        // 扫描连接后台配对智能笔
        scanner.startScan();
    }

    public void start() {
        if (this.started.get()) {
            return;
        }

        this.started.set(true);
        // PenManager is connected and the listener added before updateConnection runs, so the
        // callbacks from any scan it starts reach this manager.
        PenManager.getInstance().connect(context);
        PenManager.getInstance().addDelegate(this.callback);
        updateConnection();
    }

    public void stop() {
        if (!this.started.get()) {
            return;
        }

        this.started.set(false);
        PenManager.getInstance().removeDelegate(this.callback);
        scanner.stopScan();
    }
}
