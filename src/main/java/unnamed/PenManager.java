/*
 * A singleton that binds to the smart pen's Bluetooth LE service and fans out its callbacks to
 * registered listeners. The nested dispatcher is handed to the service when the binding connects.
 * For each event it logs, sometimes tracks analytics, drops invalid points, and posts the event to
 * MainScheduler, where registered delegates are called in the order they were added. The manager
 * also registers its own delegate at construction, which keeps the current pen in step with
 * connects, disconnects, battery and model reports and persists it through PenStore. Logout
 * broadcasts and deletion of the current pen from PenStore both trigger a disconnect.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.MainThread;

import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.smartpen.db.FbPointBean;
import com.vallenix.android.smartpen.manager.Pen;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PenManager {
    /**
     * connected only becomes true in onServiceConnected, so a second connect call made before this
     * callback arrives calls bindService again.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DelegateDispatcher.log("onServiceConnected");
            connected = true;
            // The cast requires the binder to be a BiBiBinder from BluetoothLEService; giving the
            // service the dispatcher routes every pen event through it.
            BiBiBinder biBiBinder = (BiBiBinder) service;
            BluetoothLEService bluetoothLEService = biBiBinder.getService();
            bluetoothLEService.setblueDelegate(delegate);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DelegateDispatcher.log("onServiceDisconnected");
            // Only the flag is cleared here; pen is cleared only by the internal delegate's
            // disconnect or failure callbacks, or when PenStore deletes it.
            connected = false;
            AppLog.errorLogger.error(LogTags.PEN, "PenManager onServiceDisconnected");
        }
    };
    /**
     * The currently linked pen, or null; set by the internal delegate on connect and cleared on
     * disconnect, failed connect, or deletion from PenStore.
     */
    public Pen pen;

    /**
     * Receives every service callback, logs it, and posts the listener calls to MainScheduler
     * instead of running them on the calling thread.
     */
    public static class DelegateDispatcher extends PenDelegate {
        /**
         * Copy-on-write, so listeners can be added or removed while a posted loop is iterating;
         * each loop sees a snapshot.
         */
        public List<PenDelegate> delegates = new CopyOnWriteArrayList<>();

        public static void log(String log) {
            Log.d(DelegateDispatcher.class.getSimpleName(), log);
        }

        /**
         * Milliseconds of the last didConnect, used to compute the session length reported on
         * disconnect; zero until the first connect.
         */
        public long connectTime;

        /**
         * Returns a new list without points whose page id and paper type are both zero, or whose x
         * and y are both zero. For example, (page 0, type 0, x 5, y 5) and (page 3, type 1, x 0, y
         * 0) are dropped, while (page 3, type 0, x 0, y 2) is kept.
         */
        public static List<PointData> filterPoints(List<PointData> points) {

            List<PointData> list = new ArrayList<>();
            for (PointData point : points) {
                if (point.getPage_id() == 0 && point.getPaper_type() == 0) {
                    continue;
                }
                if (point.get_x() == 0 && point.get_y() == 0) {
                    continue;
                }

                list.add(point);
            }

            return list;
        }

        /**
         * Returns early when StringUtils reports the list empty; otherwise it logs every point as
         * JSON, one per line, with an indent before each point after the first.
         */
        public static void logPoints(String title, List<PointData> points) {
            if (StringUtils.isEmpty(points)) {
                return;
            }
            BeanConverter.convert(points, FbPointBean.class);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < points.size(); i++) {
                if (i == 0) {
                    sb.append(JsonUtils2.toJson(points.get(0)));
                } else {
                    sb.append("\n        " + JsonUtils2.toJson(points.get(i)));
                }
            }
            AppLog.logger.debug(LogTags.PEN_POINTS, title + ": " + sb.toString());
        }


        @Override
        public void onScanFail(Throwable e) {
            log(String.format("scanFail"));
            // Listener calls are posted rather than made directly, so they run after this method
            // returns, on whatever MainScheduler serves.
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate delegate : delegates) {
                    delegate.onScanFail(e);
                }
            });

        }

        @Override
        public void onScanTimeout() {
            log(String.format("scanTimeout"));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate delegate : delegates) {
                    delegate.onScanTimeout();
                }
            });

        }

        /**
         * Ignores a listener that is already registered (by equals), so adding it twice still
         * yields one call per event.
         */
        public void addDelegate(PenDelegate blueDelegate) {
            if (!delegates.contains(blueDelegate)) {
                delegates.add(blueDelegate);
            }
        }

        public void removeDelegate(PenDelegate blueDelegate) {
            delegates.remove(blueDelegate);
        }

        @Override
        public void didConnect(BluetoothDevice device, int i, int i1) {
            log(String.format("didConnect name:%s", device.getName()));
            EventTracker tracker = EventTracker.create();
            tracker.putString("mac", device.getAddress());
            tracker.track("fb_smartpen_connect");
            // The timestamp is taken before posting, so it marks when the service reported the
            // link.
            connectTime = System.currentTimeMillis();
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.didConnect(device, i, i1);
                }
            });
        }

        @Override
        public void didConnectFail(BluetoothGatt bluetoothGatt, int i, int i1) {
            log(String.format("didConnectFail status:%s, newState:%s", i, i1));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.didConnectFail(bluetoothGatt, i, i1);
                }
            });
        }

        @Override
        public void didDisconnect(BluetoothDevice device, int i, int i1) {
            log(String.format("didDisconnect name:%s, i:%s, i1:%s", device.getName(), i, i1));
            EventTracker tracker = EventTracker.create();
            tracker.putString("mac", device.getAddress());
            // Session length in whole seconds, rounded up; for example, 1500 ms gives 2.
            tracker.putNumber("connect_time", Math.ceil((System.currentTimeMillis() - connectTime) / 1000.0));
            tracker.track("fb_smartpen_disconnect");
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.didDisconnect(device, i, i1);
                }
            });
        }

        @Override
        public void didDiscoverWithPen(BluetoothDevice device, int i) {
            log(String.format("didDiscoverWithPen name:%s address:%s rssi:%s", device.getName(), device.getAddress(), i));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.didDiscoverWithPen(device, i);
                }
            });
        }

        @Override
        public void notifyBatchPointData(List<PointData> list) {
            log(String.format("notifyBatchPointData size:%s", list.size()));
            // Listeners get only the filtered points, and nothing is posted when filtering leaves
            // nothing. The log call afterwards records the raw list and is skipped in that empty
            // case.
            List<PointData> pointData = filterPoints(list);
            if (StringUtils.isEmpty(pointData)) {
                return;
            }
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyBatchPointData(pointData);
                }
            });

            logPoints("notifyBatchPointData", list);
        }

        @Override
        public void notifyBattery(int i) {
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyBattery(i);
                }
            });
        }

        @Override
        public void notifyBoundMobile(String s) {
            log(String.format("notifyBoundMobile mobile:%s", s));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyBoundMobile(s);
                }
            });
        }

        @Override
        public void notifyContinueToUseFail() {
            log(String.format("notifyContinueToUseFail"));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyContinueToUseFail();
                }
            });
        }

        @Override
        public void notifyContinueToUseSuccess() {
            log(String.format("notifyContinueToUseSuccess"));
            // On a successful continue-to-use, the pen's sleep time is set to 15 through the
            // command API before listeners are told.
            BiBiCommand.setsleeptime(AppContext.get(), 15);
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyContinueToUseSuccess();
                }
            });
        }

        @Override
        public void notifyDataSynchronizationMode(int modeStatus) {
            log(String.format("notifyDataSynchronizationMode"));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyDataSynchronizationMode(modeStatus);
                }
            });
        }

        @Override
        public void notifyFirmwareWithNewVersion(String version) {
            log(String.format("notifyFirmwareWithNewVersion version:%s", version));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyFirmwareWithNewVersion(version);
                }
            });
        }

        @Override
        public void notifyModel(String str) {
            log(String.format("notifyModel %s", str));

            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyModel(str);
                }
            });
        }

        @Override
        public void notifyRealTimePointData(List<PointData> list) {
            log(String.format("notifyRealTimePointData size:%s", list.size()));
            // Uses the same filtering and early return as batch points; listeners never get an
            // empty real-time list.
            List<PointData> pointData = filterPoints(list);
            if (StringUtils.isEmpty(pointData)) {
                return;
            }
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifyRealTimePointData(pointData);
                }
            });
            logPoints("notifyRealTimePointData", list);
        }

        @Override
        public void notifySyncComplete() {
            log(String.format("notifySyncComplete"));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.notifySyncComplete();
                }
            });
        }

        @Override
        public void unsynchronizedDataWithPercentage(float percent) {
            // The fraction is logged as a whole percent, so 0.456 logs 45; listeners still get the
            // raw float.
            log(String.format("unsynchronizedDataWithPercentage percent:%s", (int) (percent * 100)));
            MainScheduler.getInstance().post(() -> {
                for (PenDelegate blueDelegate : delegates) {
                    blueDelegate.unsynchronizedDataWithPercentage(percent);
                }
            });
        }

    }

    /**
     * The single dispatcher for this manager; it is handed to the service on every bind and holds
     * all listeners.
     */
    public DelegateDispatcher delegate = new DelegateDispatcher();

    /**
     * True between the service's connect and disconnect callbacks; connect checks it to skip
     * binding again.
     */
    public boolean connected;


    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built manager.
     */
    public static volatile PenManager instance;

    public static PenManager getInstance() {
        if (instance == null) {
            synchronized (PenManager.class) {
                if (instance == null) {
                    instance = new PenManager();
                }
            }
        }
        return instance;
    }


    @MainThread
    public void connect(Context context) {
        if (connected) {
            return;
        }
        // The pen's points are kept and uploaded from the link's start on.
        PenPointSyncManager.getInstance();
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later in
        // serviceConnection.
        context.bindService(
                new Intent(context, BluetoothLEService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void addDelegate(PenDelegate blueDelegate) {
        delegate.addDelegate(blueDelegate);
    }

    public void removeDelegate(PenDelegate blueDelegate) {
        delegate.removeDelegate(blueDelegate);
    }

    public Pen getCurrentPen() {
        return pen;
    }

    /**
     * False when no pen is linked; otherwise compares with equals, so mac must match the stored
     * address exactly, including case and format.
     */
    public boolean isConnectedTo(String mac) {
        if (pen == null) {
            return false;
        }
        return pen.macAddress.equals(mac);
    }

    /**
     * Wires three sources into pen state: logout broadcasts, PenStore changes, and an internal
     * delegate. That delegate is added before any caller can reach the instance, so it runs first
     * for each event and updates pen before other listeners see it.
     */
    public PenManager() {
        BroadcastReceiver logoutReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // The filter already limits actions to user.logout; the check repeats it before
                // disconnecting through the command API.
                if ("user.logout".equals(intent.getAction())) {
                    BiBiCommand.disconnect(AppContext.get());
                }
            }
        };
        IntentFilter userFilter = new IntentFilter("user.logout");
        LocalBroadcastHelper.getInstance(AppContext.get()).registerReceiver(logoutReceiver, userFilter);

        PenStore.getInstance().addListener(new PenStore.Listener() {
            @Override
            public void onPenUpdated(Pen changedPen) {
                // Only colour and thickness are copied onto the held pen, so battery and the other
                // fields keep the values set by the live link.
                if (pen != null && pen.equals(changedPen)) {
                    pen.penColor = changedPen.penColor;
                    pen.penThickness = changedPen.penThickness;
                }
            }

            @Override
            public void onPenDeleted(String macAddress) {
                // Deleting the linked pen clears it first and then asks the pen to disconnect.
                if (pen != null && pen.macAddress.equals(macAddress)) {
                    pen = null;
                    BiBiCommand.disconnect(AppContext.get());
                }
            }
        });

        addDelegate(new PenDelegate() {

            @Override
            public void didConnect(BluetoothDevice device, int i, int i1) {
                String address = device.getAddress();

                // A pen already in PenStore is reused, so its saved settings carry over; an
                // unknown address gets a new Pen with only its mac set.
                Pen p = PenStore.getInstance().findPen(address);

                if (p == null) {
                    p = new Pen();
                    p.macAddress = address;
                }
                pen = p;
                // The connect time is stamped and the pen saved on every connect, including pens
                // that were already stored.
                pen.latestConnectTime = System.currentTimeMillis();
                PenStore.getInstance().savePen(pen);
            }

            @Override
            public void didConnectFail(BluetoothGatt bluetoothGatt, int status, int newState) {
                // A failed or ended link clears the current pen, so isConnectedTo then returns
                // false for every address.
                pen = null;
            }

            @Override
            public void didDisconnect(BluetoothDevice device, int i, int i1) {
                pen = null;
            }

            @Override
            public void notifyBattery(int power) {
                // Battery is kept in memory only; unlike the model, it is not saved to PenStore.
                if (pen != null) {
                    pen.battery = power;
                }
            }

            @Override
            public void notifyModel(String model) {
                // Model reports are saved, but dropped when they arrive with no current pen.
                if (pen != null) {
                    pen.model = model;
                    PenStore.getInstance().savePen(pen);
                }
            }

            @Override
            public void notifyFirmwareWithNewVersion(String version) {
                // Firmware version notices are ignored here.
            }
        });

    }
}
