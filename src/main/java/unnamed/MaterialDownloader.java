package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.material.MaterialApi;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An episode's material (its handout) under the course prefix given as source: downloaded from the
 * first address the material path call gives into the material folder, then opened from there.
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
                .flatMap(rsp -> Single.fromCallable(() -> save(rsp.getData().getUrls().get(0))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> callback.accept("action.download.material.succ"),
                        error -> callback.accept("action.download.material.fail"));
    }

    public File save(String url) throws IOException {
        File file = getFile();
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (Response response = ApiFactory.getInstance().client.newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }
}
