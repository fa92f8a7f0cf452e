/*
 * Answers string keys from a storage engine with either episode metadata or local file paths, and
 * starts chunk downloads when a file is missing. get parses the key; a media key returns the
 * original meta, and cmd, rtp and video keys return the cached file path if the file exists. If
 * the file is missing, get starts a ChunkDownloader download and returns an empty string. Download
 * failures are posted to the main looper and counted per key in failureCounts under lock. Once a
 * key has failed more than three times, get answers "overlap" for it without touching any files.
 * Download listeners may replace sequence, which later path lookups use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.engine.StorageCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.HttpException;

public class EpisodeStorageCallback implements StorageCallback {
    /**
     * Failure counts per key. get reads this map and recordFailure writes it, and both do so only
     * while lock is held.
     */
    public final HashMap<String, Integer> failureCounts;
    public final ReentrantLock lock;

    public final EpisodeMeta meta;

    public final long courseId;
    public final long episodeId;
    public final String cacheName;

    /**
     * Not final: a download listener overwrites it with a new sequence, and it is passed into
     * later path and download calls.
     */
    public int sequence;
    public final int quality;
    public final long fileSize;

    public EpisodeStorageCallback(String cacheName, long courseId, long episodeId, int sequence, int quality, long fileSize, EpisodeMeta meta) {
        this.failureCounts = new HashMap<>();
        this.lock = new ReentrantLock();

        this.cacheName = cacheName;
        this.courseId = courseId;
        this.episodeId = episodeId;
        this.sequence = sequence;
        this.quality = quality;
        this.fileSize = fileSize;
        this.meta = meta;
    }

    /**
     * Increments the key's count, starting at 1 for a new key; for example, a key with three
     * earlier failures reaches 4, after which get returns "overlap" for it. For an HttpException
     * the status code also goes to BaseObserver for error handling and a toast, and every error is
     * logged.
     */
    public final void recordFailure(Throwable error, String key) {
        this.lock.lock();
        if (!this.failureCounts.containsKey(key)) {
            this.failureCounts.put(key, 1);
        } else {
            int count = this.failureCounts.get(key);
            this.failureCounts.put(key, count + 1);
        }

        this.lock.unlock();
        if (error instanceof HttpException) {
            int code = ((HttpException)error).code();
            BaseObserver.handleErrorCode(code, error);
            BaseObserver.showErrorToast(code, error, null);
        }

        AppLog.logger.error("http", error);
    }

    @Override
    public String get(String key) {
        LogUtils2.info("StorageCallback", "java get start " + key);
        // A null key returns an empty string before the lock or the failure map is touched.
        if (key == null) {
            return "";
        }

        String result = "";
        this.lock.lock();

        try {
            // keys that already failed more than three times are not served again
            if (this.failureCounts.containsKey(key) && this.failureCounts.get(key) > 3) {
                String rv = "overlap";
                return rv;
            }
        } finally {
            this.lock.unlock();
        }


        // key format: <prefix>_<type>:<id>[:<index>]
        String[] parts = key.split(":");
        int animIndex = 0;
        // Two parts leave animIndex at 0, while three parts take the third as animIndex:
        // "x_cmd:12:3" gives chunk 12 and index 3. Any other part count is rejected with an empty
        // result. parts[1] and parts[2] must be decimal numbers, because these parses sit outside
        // the catch below, so a NumberFormatException reaches the caller.
        if (parts.length == 2){
            animIndex = 0;
        }else if (parts.length == 3){
            animIndex = Integer.valueOf(parts[2]);
        }else{
            LogUtils2.error("StorageCallback", "Illegal key:" + key);
            return "";
        }

        long chunkIndex = Long.valueOf(parts[1]);
        // The type is the segment after the first underscore of parts[0]: "x_cmd" gives "cmd",
        // while a name with no underscore gives "" and falls into the illegal-type branch.
        String[] nameParts = parts[0].split("_");

        try {
            String chunkType;
            if (nameParts.length >= 2) {
                chunkType = nameParts[1];
            }else{
                chunkType = "";
            }
            if (chunkType.equals("media")) {
                // A media key returns the original meta only when its id equals this episodeId;
                // otherwise the result stays empty.
                if (episodeId == chunkIndex) {
                    result = meta.getOriginalMeta();
                }
            } else if (chunkType.equals("cmd")) {
                String path = MaterialFileUtils.getCmdFilePath(episodeId, sequence, cacheName, animIndex);
                File cmdFile = new File(path);
                // A missing cmd file starts a download, and this call returns an empty string; a
                // later get that finds the file returns its path.
                if (!cmdFile.exists()) {
                    ChunkDownloader.getInstance().downloadCmd(cacheName, courseId, episodeId, sequence, quality, fileSize, animIndex, new ChunkDownloader.DownloadListener() {
                        @Override
                        public void onFail(Exception e) {
                            Map<String, String> map = new HashMap();
                            map.put("thread_id", String.valueOf(Thread.currentThread().getId()));
                            AppLog.logger.debug(ExternalMarker.create("download_chunk_error", map), String.format("Download %s chunk error1.", key));
                            (new Handler(Looper.getMainLooper())).post(() -> {
                                EpisodeStorageCallback.this.recordFailure(e, key);
                            });
                        }

                        @Override
                        public void onSequenceUpdated(int newSequence) {
                            EpisodeStorageCallback.this.sequence = newSequence;
                        }
                    });
                } else {
                    result = path;
                }
            } else if (chunkType.equals("rtp") || chunkType.equals("video")) {
                String category;
                if (chunkType.equals("rtp")) {
                    // An rtp key uses the "rtp" category when getDataVersion() is 0 and "rtp_new"
                    // otherwise, while a video key always uses "video". The category is passed
                    // both to the path lookup and to downloadChunk.
                    category = meta.getDataVersion() == 0 ? "rtp" : "rtp_new";
                } else {
                    category = "video";
                }
                String path = MaterialFileUtils.getNamedFilePath(episodeId, sequence, cacheName, animIndex, category);
                File chunkFile = new File(path);
                if (!chunkFile.exists()) {
                    ChunkDownloader.getInstance().downloadChunk(cacheName, courseId, episodeId, sequence, quality, fileSize, animIndex, category, new ChunkDownloader.DownloadListener() {
                        @Override
                        public void onFail(Exception exception) {
                            Map<String, String> map = new HashMap();
                            map.put("thread_id", String.valueOf(Thread.currentThread().getId()));
                            AppLog.logger.debug(ExternalMarker.create("download_chunk_error", map), String.format("Download %s chunk error2.", key));
                            (new Handler(Looper.getMainLooper())).post(() -> {
                                EpisodeStorageCallback.this.recordFailure(exception, key);
                            });
                        }

                        @Override
                        public void onSequenceUpdated(int newSequence) {
                            EpisodeStorageCallback.this.sequence = newSequence;
                        }
                    });
                } else {
                    result = path;
                }
            } else {
                LogUtils2.error("Error", "StorageCallback illegal chunk type.");
            }
        } catch (Exception e) {
            // Exceptions from the branches are printed and swallowed, so the caller gets the
            // result set so far, which is empty unless a branch assigned a path or meta.
            e.printStackTrace();
        }

        LogUtils2.info("StorageCallback", "java get return " + result);
        return result;
    }
}
