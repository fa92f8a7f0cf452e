package unnamed;

import com.vallenix.android.business.ke.data.ChunkData;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a replay chunk that the replay engine asked its storage for and did not find on disk.
 * The chunk's urls are asked for by type and id, as an episode download asks for them, and the
 * first url that answers is written where an episode download keeps that chunk, so a later ask
 * finds the file. Runs off the caller's thread, one chunk at a time; a chunk already being fetched
 * is not fetched twice.
 */
public class ChunkDownloader {

    public static final ChunkDownloader instance = new ChunkDownloader();

    public static ChunkDownloader getInstance() {
        return instance;
    }

    public interface DownloadListener {
        void onFail(Exception e);

        /** The server keeps the chunk under another replay version; later paths use that one. */
        void onSequenceUpdated(int newSequence);
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Set<String> running = ConcurrentHashMap.newKeySet();

    public void downloadCmd(String cacheName, long courseId, long episodeId, int sequence, int bizType, long bizId,
                            int chunkId, DownloadListener listener) {
        downloadChunk(cacheName, courseId, episodeId, sequence, bizType, bizId, chunkId, "cmd", listener);
    }

    /** category is the chunk type: "cmd", "rtp", "rtp_new" or "video". */
    public void downloadChunk(String cacheName, long courseId, long episodeId, int sequence, int bizType, long bizId,
                              int chunkId, String category, DownloadListener listener) {
        String key = String.format("%s/%s/%s_%s", cacheName, episodeId, category, chunkId);
        if (!running.add(key)) {
            return;
        }
        executor.execute(() -> {
            try {
                List<ChunkData> chunks = EpisodeApiFactory.chunkApi()
                        .getEpisodeChunks(cacheName, courseId, episodeId, bizId, bizType, category, String.valueOf(chunkId))
                        .blockingSingle()
                        .getData();
                IOException error = new IOException(String.format("no url for chunk %s", key));
                for (ChunkData chunk : chunks) {
                    if (chunk.getReplayVersion() != sequence) {
                        listener.onSequenceUpdated(chunk.getReplayVersion());
                    }
                    String path = MaterialFileUtils.getNamedFilePath(episodeId, chunk.getReplayVersion(), cacheName, chunk.getChunkId(), category);
                    error = download(chunk.getUrls(), path);
                }
                if (error != null) {
                    throw error;
                }
            } catch (Exception e) {
                listener.onFail(e);
            } finally {
                running.remove(key);
            }
        });
    }

    /** Tries the urls in turn; null once one is written, else the last error. */
    public IOException download(List<String> urls, String path) {
        IOException error = new IOException("no url for " + path);
        for (String url : urls) {
            try {
                new FileDownloadTask(OkHttpClientProvider.getInstance().getClient(), url, path, false).download(null, null);
                return null;
            } catch (IOException e) {
                error = e;
            }
        }
        return error;
    }
}
