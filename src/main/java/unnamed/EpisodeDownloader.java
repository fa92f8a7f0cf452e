/*
 * Downloads an episode's material file. It asks the material API for candidate URLs, tries them in
 * order until one download completes, then writes a JSON sidecar describing that download next to
 * the file. If every URL fails, the last IOException is rethrown.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.material.MaterialApi;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class EpisodeDownloader implements Downloadable {

    public final OkHttpClient client;
    public final String ownerKey;
    public final Episode episode;

    public EpisodeDownloader(OkHttpClient client, String ownerKey, Episode episode) {
        this.client = client;
        this.ownerKey = ownerKey;
        this.episode = episode;
    }

    @Override
    public void download(@Nullable ProgressCallback progressCallback, Task task) throws IOException {
        MaterialPaths.runPendingCallback();

        IOException exception = null;
        BaseRsp urlsRsp = (BaseRsp) MaterialApiProvider.get()
                .getMaterialPath(ownerKey, episode.getMaterialId(), episode.getBizType(), episode.getBizId()).c();
        // 依次尝试各个地址，成功一个即结束
        for (String url : ((MaterialApi.Url) urlsRsp.getData()).getUrls()) {
            try {
                // Each attempt builds fresh metadata with the current time and the episode
                // serialized to JSON.
                FileMeta metaFileMeta = new FileMeta(url, episode.getTitle(), System.currentTimeMillis(), JsonUtils2.toJson(episode));
                String filePath = MaterialPaths.materialFilePath(ownerKey, episode.getId(), episode.getMaterialId());
                new FileDownloadTask(this.client, metaFileMeta, filePath).download(progressCallback, task);
                String jsonPath = FileCachePaths.buildJsonFileName(filePath);
                // The sidecar is written only after the download returns normally, so a failed
                // attempt leaves no JSON behind.
                FileIoUtils.writeString(jsonPath, JsonUtils2.toJson(metaFileMeta));
                return;
            } catch (IOException e) {
                exception = e;
            }
        }
        // With an empty URL list, exception stays null and the method returns without error and
        // without any file.
        if (exception != null) {
            throw exception;
        }
    }
}
