package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.material.MaterialApi;
import com.vallenix.android.downloader.FileMeta;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An episode's material (its handout) under the course prefix given as source: downloaded from the
 * first address the material path call gives into the material folder, with its meta beside it
 * (the episode, where the downloaded handouts list reads it), through the pdf downloader; then
 * opened from there.
 * The callback hears "action.download.material.succ" or "action.download.material.fail".
 */
public class MaterialDownloader {

    public final String source;
    public final Episode episode;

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
        ApiFactory.getInstance().create(ApiConfig.getHost(), MaterialApi.class)
                .getMaterialPath(source, episode.getMaterialId(), episode.getBizType(), episode.getBizId())
                .observeOn(Schedulers.io())
                .flatMapCompletable(rsp -> {
                    String url = rsp.getData().getUrls().get(0);
                    FileMeta meta = new FileMeta(url, episode.getTitle(), System.currentTimeMillis(), JsonUtils2.toJson(episode));
                    return PdfDownloadHelper.downloader.save(url, getFile().getPath(), meta);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.accept("action.download.material.succ"),
                        error -> callback.accept("action.download.material.fail"));
    }
}
