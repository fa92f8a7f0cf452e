/*
 * Queues smart-pen points in PointSyncStore and uploads them to SmartPenApi from a background
 * PenSyncThread. The constructor connects three triggers to PenSyncController: a pen delegate that
 * saves each non-empty point list and starts sync, a connectivity receiver that starts sync when
 * the user is logged in and connected, and a logout local broadcast that stops it. startSync does
 * nothing while its current thread is running. That thread drains the store in batches of up to
 * 500, deleting accepted points and recording server ids in PointServerStore. Its events are
 * reposted through MainScheduler to every registered listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dalrilor.bpen.model.PointData;
import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.smartpen.data.PointItemRsp;
import com.vallenix.android.smartpen.db.PointServerBean;
import com.vallenix.android.smartpen.db.PointSyncBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PenPointSyncManager {
    public static volatile PenPointSyncManager instance;
    /**
     * Created once in the constructor and shared by all three triggers.
     */
    public PenSyncController syncController;
    /**
     * Iterated on MainScheduler whenever an event is delivered; addListener skips a listener that
     * is already present.
     */
    public List<PenSyncListener> listeners;

    public static class SyncTimeStore {
        public static void saveSyncTime(long time) {
            // The key passes through UserKeys.withUserId, so each user keeps a separate last-sync
            // time.
            BooleanPreferenceStore.put("smartpen.common", UserKeys.withUserId("sync.time"), time);
        }
    }

    public static void log(String msg) {
        logTagged(msg);
    }

    public static void logTagged(String msg) {
        LogUtils.log(PenPointSyncManager.class.getSimpleName(), msg);
    }

    public static PenPointSyncManager getInstance() {
        if(instance == null) {
            synchronized (PenPointSyncManager.class) {
                if(instance == null) {
                    instance = new PenPointSyncManager();
                }
            }
        }
        return instance;
    }

    public PenPointSyncManager() {
        listeners = new ArrayList<>();
        syncController = new PenSyncController();
        // The logout handler only clears the current thread's running flag, so an upload already
        // in progress completes before the thread exits.
        LocalBroadcastHelper.getInstance(AppContext.get())
                .registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                         PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                         if("user.logout".equals(intent.getAction())) {
                             syncController.stopSync();
                         }
                    }
                },new IntentFilter("user.logout"));
        AppContext.get().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // A connectivity change restarts sync only when the user is logged in and
                // NetworkUtils.isConnected() holds. Points received while these fail stay in the store
                // until a later start.
                if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && AccountManager.getInstance().isLogin() && NetworkUtils.isConnected()) {
                    syncController.startSync();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Both callbacks save before calling startSync. If a thread is already running, startSync
        // returns at once, and that thread reads the new rows on its next query.
        PenManager.getInstance().addDelegate(new PenDelegate() {
            @Override
            public void notifyBatchPointData(List<PointData> list) {
                if(CollectionUtils.isEmpty(list)) {
                    return;
                }
                List<PointSyncBean> pointBeans = BeanConverter.convert(list, PointSyncBean.class);
                PointSyncStore.save(pointBeans);

                syncController.startSync();
            }

            @Override
            public void notifyRealTimePointData(List<PointData> list) {
                if(CollectionUtils.isEmpty(list)) {
                    return;
                }
                List<PointSyncBean> pointBeans = BeanConverter.convert(list, PointSyncBean.class);
                PointSyncStore.save(pointBeans);
                syncController.startSync();
            }
        });
    }

    public void addListener(PenSyncListener listener) {
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PenSyncListener listener) {
        listeners.remove(listener);
    }



    /**
     * One upload worker per successful startSync; it loops while running stays true and the store
     * keeps yielding points.
     */
    public static class PenSyncThread extends Thread implements Loggable {
        public SmartPenApi apiService;
        public PenSyncListener listener;

        public PenSyncThread(PenSyncListener listener) {
            super("PenSyncThread");
            this.listener = listener;
            apiService = SmartPenApiProvider.get();
            log("PenSyncThread create: " + this.hashCode());
        }

        /**
         * Volatile because PenSyncController clears it from another thread while run and
         * sleepInterruptibly poll it.
         */
        public volatile boolean running = true;

        public void stopRunning() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }

        // 每200ms检查一次running，停止后提前返回
        public final void sleepInterruptibly(long time) {
            try {
                int times = 0;
                long interval = 200;
                // time / interval is long division before ceil. So 1000 ms gives 5 sleeps of 200
                // ms, 3000 ms gives 15, and a stop is noticed within one 200 ms step.
                double maxCount = Math.ceil(time / interval);
                while(times < maxCount) {
                    if(!running) {
                        return;
                    }
                    Thread.sleep(interval);
                    times++;
                }
            } catch(InterruptedException e) {
                e.printStackTrace();
                // An interrupt counts as a stop request, so run returns right after this sleep.
                stopRunning();
                return;
            }
        }

        /**
         * Response items are matched to beans by index. Status 0 or 1 deletes the bean from the
         * sync store. Only status 0 also saves a PointServerBean carrying the server id. Any
         * failure, including an empty response or a batch with no item deleted, stops the thread.
         * Beans that were not deleted are sent again on a later sync.
         */
        public final void uploadBatch(List<PointSyncBean> beans) {
            if(CollectionUtils.isEmpty(beans)) {
               return;
            }
            try {
                // Call.execute runs the request synchronously on this thread; PointConverter
                // builds one body from the whole batch.
                List<PointItemRsp> notifyServerBeans = apiService.appendPoints(PointConverter.toRequestBody(beans))
                        .execute().body().getDataWhenSuccess();
                if (CollectionUtils.isEmpty(notifyServerBeans)) {
                    AppLog.logger.error(LogTags.PEN, String.format("appendPoint list size:%s empty response", beans.size()));
                    throw new ApiRspContentException(-1, "appendPoint empty response");
                }
                List<PointSyncBean> successPointBeans = new ArrayList<>();
                List<PointServerBean> pointServerBeans = new ArrayList<>();
                long uid = AccountManager.getInstance().getUserId();
                // Iterates the response, not the beans. For example, three beans answered with
                // statuses 0, 1 and 2: beans 0 and 1 are deleted, only bean 0 is stored with its
                // serverPointId and uid, and bean 2 stays for the next pass.
                for (int i = 0; i < notifyServerBeans.size(); i++) {
                    if (notifyServerBeans.get(i).status == 0 || 1 == notifyServerBeans.get(i).status) {
                        successPointBeans.add(beans.get(i));
                    }
                    if (notifyServerBeans.get(i).status == 0) {
                        PointServerBean serverBean = new PointServerBean(beans.get(i));
                        serverBean.serverPointId = (notifyServerBeans.get(i).serverPointId);
                        serverBean.uid = uid;
                        pointServerBeans.add(serverBean);
                    }
                }
                // Accepted rows are deleted here so the next loop iteration does not query and
                // send them again.
                PointSyncStore.delete(successPointBeans);
                PointServerStore.save(pointServerBeans);
                if (successPointBeans.isEmpty()) {
                    stopRunning();
                }

                // The listener hears only about status-0 points, which are the ones stored with a
                // server id.
                if(listener != null && CollectionUtils.isNotEmpty(pointServerBeans)) {
                    listener.onPointsUploaded(pointServerBeans);
                }
            } catch(Exception e) {
                stopRunning();
                ApiObserverNew.handleError(e, true);
            }
        }

        @Override
        public void run() {
            // Thread.run does nothing here, because the thread was created with a name and no
            // Runnable target.
            super.run();
            log("PenSyncThread run: " + this.hashCode());
            if(listener != null) {
                listener.onSyncStart();
            }

            try {
                SyncTimeStore.saveSyncTime(System.currentTimeMillis());

                while (running) {

                    List<PointSyncBean> beans = PointSyncStore.query(500);//读取500条点，统一上传
                    // A full batch is sent at once, and the loop queries again without waiting.
                    if (beans.size() == 500) {
                        // 已满500条，直接上传
                        uploadBatch(beans);
                    } else if (beans.size() > 0) {
                        //不足500条，等待1s后重新读取上传
                        log("PenSyncThread wait data full");
                        sleepInterruptibly(1000);
                        if (!running) {
                            return;
                        }

                        // Queried again after the wait so that points arriving meanwhile join this
                        // batch, still capped at 500.
                        List<PointSyncBean> lastBeans = PointSyncStore.query(500);
                        uploadBatch(lastBeans);

                    } else if (beans.size() == 0) {
                        //choose retry after 3 seconds
                        log("PenSyncThread empty data wait");
                        sleepInterruptibly(3000);
                        if (!running) {
                            return;
                        }
                        List<PointSyncBean> tailBeans = PointSyncStore.query(500);
                        // The store stayed empty through the 3 s wait, so the thread ends; a later
                        // startSync has to create a new one.
                        if(tailBeans.size() == 0) {
                            return;
                        }
                        uploadBatch(tailBeans);
                    }
                }
            } finally {
                // Runs on every exit, including early returns and exceptions. isRunning then
                // reports false, onSyncStop is delivered, and startSync may create a fresh thread.
                running = false;
                log("PenSyncThread stop: " + this.hashCode());
                if(listener != null) {
                    listener.onSyncStop();
                }
            }
        }


    }


    // 启动同步的时机
    // 1. 已登录且网络连接
    // 2. 收到新的点
    public class PenSyncController {
        public PenSyncThread syncThread;

        /**
         * Synchronized so that triggers from the pen delegate and the connectivity receiver check
         * and replace syncThread as one step.
         */
        synchronized public void startSync() {
            if(syncThread != null && syncThread.isRunning()) {
                return;
            }

            // This listener is called on the sync thread. Each callback reposts to MainScheduler
            // and iterates listeners there, in the order they were added.
            syncThread = new PenSyncThread(new PenSyncListener() {
                @Override
                public void onPointsUploaded(List<PointServerBean> beans) {
                    MainScheduler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            for(PenSyncListener listener: listeners) {
                                listener.onPointsUploaded(beans);
                            }
                        }
                    });
                }

                @Override
                public void onSyncStart() {
                    MainScheduler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            for(PenSyncListener listener: listeners) {
                                listener.onSyncStart();
                            }
                        }
                    });
                }

                @Override
                public void onSyncStop() {
                    MainScheduler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            for(PenSyncListener listener: listeners) {
                                listener.onSyncStop();
                            }
                        }
                    });
                }
            });
            syncThread.start();
            log("startSync real");
        }

        /**
         * Only signals the thread and drops the reference; the thread finishes its current sleep
         * step or upload and then runs its finally block.
         */
        synchronized public void stopSync() {
            if(syncThread != null) {
                syncThread.stopRunning();
                syncThread = null;
            }
        }
    }

    /**
     * Called on the sync thread when PenSyncThread invokes it directly, and on MainScheduler when
     * delivered through PenSyncController.
     */
    public interface PenSyncListener {
        void onPointsUploaded(List<PointServerBean> beans);
        void onSyncStart();
        void onSyncStop();
    }
}
