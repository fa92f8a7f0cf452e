/*
 * Describes one downloadable course material and routes its download through a single static
 * receiver that every tracker shares. download registers the caller's callback under the material
 * name and then asks the receiver's downloader to start. The receiver listens for local add, fail
 * and success broadcasts. It passes each broadcast's action to every callback whose registered
 * name equals the broadcast's material extra. The local file path is built from the tracker's
 * fields and is used both to check the cache and to open the material.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.ke.data.Episode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Map;
import java.util.WeakHashMap;

public class MaterialDownloadTracker {
    /**
     * Created when the class initialises, which registers the broadcast listener at that point.
     */
    public static final MaterialDownloadReceiver receiver = new MaterialDownloadReceiver();
    public final String courseId;
    public final Episode episode;
    public final String materialName;
    public final String suffix;
    public final String type;

    public static class MaterialDownloadReceiver {
        public MaterialDownloader store = new MaterialDownloader();
        /**
         * Weak keys let a callback be garbage-collected once nothing else holds it. Each value is
         * the material name that callback waits for, and registering the same callback again
         * replaces its name.
         */
        public WeakHashMap<Callback<String>, String> callbacks = new WeakHashMap<>();

        public MaterialDownloadReceiver() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action.download.material.add");
            intentFilter.addAction("action.download.material.fail");
            intentFilter.addAction("action.download.material.succ");
            LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast goes to the analytics auto-track helper before it is
                    // dispatched.
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    String stringExtra = intent.getStringExtra("key.episode.material");
                    for (Map.Entry<Callback<String>, String> entry : MaterialDownloadReceiver.this.callbacks.entrySet()) {
                        // TextUtils.equals treats two nulls as equal, so a broadcast without the
                        // material extra reaches only callbacks registered under a null name.
                        if (entry.getKey() != null && TextUtils.equals(stringExtra, entry.getValue())) {
                            // The callback receives the action string, such as
                            // action.download.material.succ, so it can tell add, fail and success
                            // apart.
                            entry.getKey().accept(intent.getAction());
                        }
                    }
                }
            }, intentFilter);
        }

        public boolean isDownloaded(Episode episode) {
            return this.store.isDownloaded(episode);
        }

        public void register(String str, Callback<String> callback) {
            this.callbacks.put(callback, str);
        }

        public void startDownload(String str, String str2, Episode episode, String str3, String str4) {
            this.store.download(str, str2, episode, str3, str4);
        }
    }

    /**
     * The suffix defaults to an empty string.
     */
    public MaterialDownloadTracker(String str, String str2, Episode episode2, String str3) {
        this(str, str2, episode2, str3, "");
    }

    /**
     * Registering first means the callback is already present for any broadcast sent while the
     * download starts.
     */
    public void download(Callback<String> callback) {
        receiver.register(this.materialName, callback);
        receiver.startDownload(this.courseId, this.type, this.episode, this.materialName, this.suffix);
    }

    /**
     * The path uses course id, type, episode id and material name; the suffix plays no part.
     */
    public String getFilePath() {
        return RequestPaths.buildFilePath(this.courseId, this.type, this.episode.getId(), this.materialName);
    }

    public boolean isEpisodeDownloaded() {
        return receiver.isDownloaded(this.episode);
    }

    /**
     * Checks the material's own file, unlike isEpisodeDownloaded, which asks the downloader about
     * the whole episode.
     */
    public boolean isMaterialCached() {
        return FileChecker.exists(getFilePath());
    }

    public void openMaterial(Context context) {
        IntentUtils.openInBrowser(context, getFilePath());
    }

    public MaterialDownloadTracker(String str, String str2, Episode episode2, String str3, String str4) {
        this.courseId = str;
        this.type = str2;
        this.episode = episode2;
        this.materialName = str3;
        this.suffix = str4;
    }
}
