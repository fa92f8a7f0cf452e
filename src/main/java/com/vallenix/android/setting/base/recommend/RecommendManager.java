/*
 * Keeps per-user recommendation settings. loadConfig answers from a JSON copy in the key-value
 * store when one exists, and otherwise fetches from the server. fetchRemoteConfig and submitConfig
 * both write the result to that store through applyConfig on success. The cache key contains the
 * current user id, so each account has its own copy. The singleton made by ensureInstance also
 * refetches the remote config when an account login broadcast arrives.
 */
package com.vallenix.android.setting.base.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AccountManager;
import unnamed.AppHolder;
import unnamed.Callback;
import unnamed.KvStore;
import unnamed.LocalBroadcastHelper;
import unnamed.RecommendApi;
import unnamed.Schedulers;

public class RecommendManager {

    public static volatile RecommendManager instance;

    /**
     * Never creates the manager. Callers that need a non-null manager use ensureInstance instead.
     */
    public static RecommendManager getInstance() {
        return instance;
    }

    /**
     * Double-checked creation: the login receiver is registered only once, when the first instance
     * is made. The field is volatile, and getInstance returns null until this has run once.
     */
    public static RecommendManager ensureInstance() {
        if (instance == null) {
            synchronized (RecommendManager.class) {
                if (instance == null) {
                    instance = new RecommendManager();

                    // Refresh the remote config whenever an account logs in
                    IntentFilter filter = new IntentFilter("action.account.login");
                    LocalBroadcastHelper.getInstance(AppHolder.getInstance().getContext()).registerReceiver(new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                            // getInstance is non-null here because the receiver is registered only
                            // after the field is set. The empty callback means the fetched config
                            // is only cached.
                            getInstance().fetchRemoteConfig(config -> {
                            });
                        }
                    }, filter);

                }
            }
        }
        return instance;
    }

    public final String getCacheKey() {
        // The user id is appended with no separator, so for user id 42 the key is
        // "setting.recommend42". A different user id reads and writes a different entry.
        return "setting.recommend" + AccountManager.getInstance().getUserId();
    }

    public void loadConfig(Callback<RecommendConfig> callback) {
        // A missing or empty cache entry falls through to the network. When an entry exists, this
        // method does not refresh it from the server.
        String cacheData = KvStore.of("business_setting").getString(getCacheKey());
        if (!TextUtils.isEmpty(cacheData)) {
            callback.accept(new Gson().fromJson(cacheData, RecommendConfig.class));
        } else {
            fetchRemoteConfig(callback);
        }
    }

    public void fetchRemoteConfig(Callback<RecommendConfig> callback) {
        RecommendApi.getInstance().getConfig().subscribe(new BaseRspObserver<RecommendConfig>() {
            @Override
            public void onHttpError(int code, Throwable e) {
                super.onHttpError(code, e);
                // Callers get null on an HTTP error and must treat null as failure. Nothing is
                // cached in that case.
                callback.accept(null);
            }

            @Override
            public void onValue(@NonNull RecommendConfig config) {
                // The fresh value overwrites the cached copy before the caller sees it.
                applyConfig(RecommendManager.this, config);
                callback.accept(config);
            }
        });
    }

    public void submitConfig(RecommendConfig config, @Nullable Callback<Boolean> callback) {
        // Both subscribeOn and observeOn use Schedulers.background(), so the callback is delivered
        // on that scheduler and not on the caller's thread.
        RecommendApi.getInstance().updateConfig(config)
                .subscribeOn(Schedulers.background())
                .observeOn(Schedulers.background())
                .subscribe(new BaseRspObserver<Boolean>() {
                    @Override
                    public void onValue(@NonNull Boolean result) {
                        // Any successful response caches the config that was submitted and reports
                        // TRUE, whatever Boolean the server returned.
                        applyConfig(RecommendManager.this, config);
                        if (callback != null) {
                            callback.accept(Boolean.TRUE);
                        }
                    }

                    @Override
                    public void onHttpError(int code, Throwable e) {
                        // On an HTTP error the cache is left unchanged and the callback, if given,
                        // receives FALSE.
                        super.onHttpError(code, e);
                        if (callback != null) {
                            callback.accept(Boolean.FALSE);
                        }
                    }
                });
    }

    public final void saveConfig(RecommendConfig config) {
        KvStore.of("business_setting").putString(getCacheKey(), new Gson().toJson(config));
    }

    /**
     * Only persists the config. Both network success paths route through here.
     */
    public static void applyConfig(RecommendManager manager, RecommendConfig config) {
        manager.saveConfig(config);
    }
}
