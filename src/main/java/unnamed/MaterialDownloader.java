package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.material.MaterialApi;
import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An episode's material (its handout) under the course prefix given as source: downloaded from the
 * first address the material path call gives into the material folder, with its meta beside it
 * (the episode, where the downloaded handouts list reads it), through the pdf downloader; then
 * opened from there.
 * The callback hears "action.download.material.succ" or "action.download.material.fail".
 * <p>
 * Made without an episode, it downloads any episode's material of a kind (e.g. a note, into the
 * note_download folder that the downloaded notes list) and tells it by local broadcast.
 */
public class MaterialDownloader {

    public final String source;
    public final Episode episode;

    /** The ids of the episodes whose material is being downloaded by download(kind, ...). */
    public final Set<Long> downloading = Collections.synchronizedSet(new HashSet<>());

    public MaterialDownloader() {
        this(null, null);
    }

    public MaterialDownloader(String source, Episode episode) {
        this.source = source;
        this.episode = episode;
    }

    public File getFile() {
        return new File(MaterialPaths.materialFilePath(source, episode.getId(), episode.getMaterialId()));
    }

    public boolean isDownloaded() {
        return getFile().exists();
    }

    public void open(Context context) {
        IntentUtils.openPdf(context, getFile().getPath(), "讲义无法打开");
    }

    public void download(Callback<String> callback) {
        save(materialAddress(source, episode, episode.getMaterialId()), episode, getFile().getPath())
                .subscribe(() -> callback.accept("action.download.material.succ"),
                        error -> callback.accept("action.download.material.fail"));
    }

    /** The first address the material path call gives for the episode's material materialId. */
    static Single<String> materialAddress(String course, Episode episode, String materialId) {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), MaterialApi.class)
                .getMaterialPath(course, materialId, episode.getBizType(), episode.getBizId())
                .map(rsp -> rsp.getData().getUrls().get(0));
    }

    /** Saves the file at address to path with the episode as its meta, through the pdf downloader; ends on the main thread. */
    static Completable save(Single<String> address, Episode episode, String path) {
        return address.observeOn(Schedulers.io())
                .flatMapCompletable(url -> PdfDownloadHelper.downloader.save(url, path,
                        new FileMeta(url, episode.getTitle(), System.currentTimeMillis(), JsonUtils2.toJson(episode))))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Whether a material of this episode is being downloaded. */
    public boolean isDownloaded(Episode episode) {
        return downloading.contains(episode.getId());
    }

    /**
     * Downloads the episode's material of this kind into RequestPaths.buildFilePath(kind, course,
     * episode id, name), with the episode as its meta, from url (or, without one, from the first
     * address the material path call gives for the material id name). Broadcasts
     * "action.download.material.add", then ".succ" or ".fail", with the name as "key.episode.material".
     */
    public void download(String kind, String course, Episode episode, String name, String url) {
        String path = RequestPaths.buildFilePath(kind, course, episode.getId(), name);
        Single<String> address = StringUtils2.isEmpty(url)
                // deferred: an episode without the material id fails the download, not the caller
                ? Single.defer(() -> materialAddress(course, episode, name))
                : Single.just(url);
        downloading.add(episode.getId());
        broadcast("action.download.material.add", name);
        save(address, episode, path)
                .doOnTerminate(() -> downloading.remove(episode.getId()))
                .subscribe(() -> broadcast("action.download.material.succ", name),
                        error -> broadcast("action.download.material.fail", name));
    }

    static void broadcast(String action, String name) {
        LocalBroadcastManager.getInstance(AppContext.get())
                .sendBroadcast(new Intent(action).putExtra("key.episode.material", name));
    }
}
