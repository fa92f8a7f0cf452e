/*
 * Tracks a smart pen's pairing and connection state for a lifecycle owner and reports it to a
 * StateListener on the main thread. The constructor registers connCallback with PenManager and
 * adds a lifecycle observer. If tryConnect is set, the observer starts PenConnectionManager on
 * resume; it stops it on pause and releases on destroy. Connect and disconnect events clear any
 * pending task and dispatch the state again. startPairActivity opens the pairing screen and
 * reports whether a pen is connected once that screen returns.
 */
package com.vallenix.android.smartpen.pair;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.Callback;
import unnamed.Disposable;
import unnamed.MainScheduler;
import unnamed.PenConnectionManager;
import unnamed.PenDelegate;
import unnamed.PenManager;
import unnamed.PenStore;
import unnamed.Router;

public class PenConnStatePresenter {

    public enum PennConnState {
        NOT_PAIR,               // 无配置信息
        PAIR,                   // 保存配置信息，未连接
        CONNECTING,             // 正在连接
        CONNECTED,               // 已连接
    }

    /**
     * Disposed and cleared on connect, disconnect and release.
     */
    public Disposable pendingTask;

    public interface StateListener {
        void onNotPaired();

        void onConnected();

        void onPaired();
    }

    public PenDelegate connCallback = new PenDelegate() {
        @Override
        public void didConnect(BluetoothDevice device, int commandType, int commandStatus) {
            disposePendingTask();
            PenConnStatePresenter.this.dispatchState();
        }

        @Override
        public void didDisconnect(BluetoothDevice device, int commandType, int commandStatus) {
            disposePendingTask();
            dispatchState();
        }
    };

    public final void disposePendingTask() {
        if (pendingTask != null) {
            pendingTask.dispose();
            pendingTask = null;
        }
    }

    public PenConnStatePresenter(LifecycleOwner owner, boolean tryConnect) {
        PenManager.getInstance().addDelegate(connCallback);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                release();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                // tryConnect is captured from the constructor, so only presenters created with it
                // restart connecting on each resume.
                if (tryConnect) {
                    PenConnectionManager.getInstance().start();
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                // Stops on every pause, even when tryConnect is false.
                PenConnectionManager.getInstance().stop();
            }
        });

        // Also starts at once, without waiting for the first resume.
        if (tryConnect) {
            PenConnectionManager.getInstance().start();
        }
    }

    public void release() {
        PenManager.getInstance().removeDelegate(connCallback);
        disposePendingTask();
    }

    /**
     * The paired-pen check comes first, so a pen that is connected but has no stored pairing
     * reports NOT_PAIR. dispatchState checks in the opposite order: with no paired pen and a
     * current pen, this returns NOT_PAIR while the listener gets onConnected.
     */
    public PennConnState getConnectionState() {
        if (PenStore.getPairedPen() == null) {
            return PennConnState.NOT_PAIR;
        }

        if (PenManager.getInstance().getCurrentPen() != null) {
            return PennConnState.CONNECTED;
        }

        return PennConnState.PAIR;
    }

    public final void dispatchState() {
        if (listener == null) {
            return;
        }

        // The listener is checked again inside the posted task because it may be cleared between
        // posting and running.
        MainScheduler.getInstance().post(() -> {
            if (listener == null) {
                return;
            }

            if (PenManager.getInstance().getCurrentPen() != null) {
                listener.onConnected();
            } else if (PenStore.getPairedPen() != null) {
                listener.onPaired();
            } else {
                listener.onNotPaired();
            }
        });
    }


    public StateListener listener;

    /**
     * Setting a listener dispatches the current state right away, on the main scheduler.
     */
    public void setStateListener(StateListener listener) {
        this.listener = listener;
        dispatchState();
    }

    public FbActivity.OnActivityResultListener resultListener;

    public void startPairActivity(FbActivity activity, Callback<Boolean> callback) {
        // Removing the previous listener first leaves only the latest one answering request 5010.
        if (resultListener != null) {
            activity.removeOnActivityResultListener(resultListener);
        }
        // A listener is built for each call with the activity and callback it was given.
        resultListener = new FbActivity.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // 5010 matches the request code passed to Router below. resultCode is ignored; the
                // answer comes from the current connection state. The callback may be null, and
                // returning true marks the result as handled.
                if (5010 == requestCode) {
                    activity.removeOnActivityResultListener(this);
                    if (callback != null) {
                        callback.accept(PennConnState.CONNECTED == getConnectionState());
                    }
                    dispatchState();
                    return true;
                }
                return false;
            }
        };
        activity.addOnActivityResultListener(resultListener);

        Router.getInstance().open(activity, "/smartpen/pair", 5010);
    }

}
