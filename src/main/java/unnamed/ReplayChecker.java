package unnamed;

import com.vallenix.android.business.ke.downloader.LiveApi;

import java.io.IOException;
import java.util.List;

/**
 * Makes sure a replay's keynote file is on disk before it is opened: a file already there (from an
 * earlier check or a download) is used as it is; otherwise its urls are asked for and tried in turn.
 * Returns 1 when the file is ready and 0 when it could not be had. Runs on the caller's thread.
 */
public final class ReplayChecker {

    public static int check(String cacheKey, long episodeId, int dataVersion, int keynoteId, int bizType, long bizId,
                            ProgressListener listener) {
        String path;
        try {
            path = ReplayFileUtils.keynoteFilePath(episodeId, dataVersion, cacheKey, keynoteId);
        } catch (Exception e) {
            return 0;
        }
        if (FileChecker.exists(path) && FileChecker.length(path) > 0) {
            return 1;
        }
        List<String> urls;
        try {
            LiveApi api = EpisodeApiFactory.chunkApi();
            urls = api.getEpisodeKeynotes(cacheKey, keynoteId, bizId, bizType).blockingSingle().getData().getUrls();
        } catch (RuntimeException e) {
            return 0;
        }
        if (urls == null) {
            return 0;
        }
        for (String url : urls) {
            try {
                new FileDownloadTask(OkHttpClientProvider.getInstance().getClient(), url, path, false).download(listener, null);
                return 1;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
