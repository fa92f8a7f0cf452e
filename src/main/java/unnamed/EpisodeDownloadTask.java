/*
 * Builds a complete media file for an episode from an ExoPlayer cache and fills missing bytes with
 * HTTP range requests. download picks the cache key with the most cached bytes and writes into a
 * .tmp file, resuming from its current length. It then renames that file to the final path.
 * writeCachedSpans walks the spans in position order, copying each cached span file and fetching
 * any gap or tail through downloadRange. It reports progress to the listener after each step.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.NavigableSet;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class EpisodeDownloadTask {
    private static final int BUFF_SIZE = 4096;

    public final OkHttpClient httpClient;
    public final EpisodeDownloadMeta downloadMeta;


    public EpisodeDownloadTask(OkHttpClient okHttpClient, EpisodeDownloadMeta downloadMeta) {
        this.httpClient = okHttpClient;
        this.downloadMeta = downloadMeta;
    }

    /**
     * Sums only cached span lengths for each key and keeps the key with the strictly largest
     * total. It returns null when there are no keys or every total is zero. Example: key A has
     * cached spans of 100 and 50, and key B has 120, so A wins with 150.
     */
    public static String findLargestKey(Cache cache) {
        long maxSize = 0;
        String maxKey = null;
        for (String key : cache.getKeys()) {
            long keyTotalLength = 0;
            NavigableSet<CacheSpan> cachedSpans = cache.getCachedSpans(key);
            for (CacheSpan span : cachedSpans) {
                if (!span.isCached) {
                    continue;
                }
                keyTotalLength += span.length;
            }
            if (keyTotalLength > maxSize) {
                maxKey = key;
                maxSize = keyTotalLength;
            }
        }
        return maxKey;
    }


    public void writeCachedSpans(BufferedSink sink, final long startFrom, @NonNull final ProgressListener listener, final String key, NavigableSet<CacheSpan> cachedSpans) throws IOException {
        // readFrom is the absolute byte offset already in the sink; startFrom lets a resumed tmp
        // file skip what it already holds.
        long readFrom = startFrom;
        CacheSpan lastSpan = cachedSpans.first();
        final long totalLength = downloadMeta.mediaMeta.getSize();
        for (CacheSpan span = lastSpan; span != null; span = cachedSpans.higher(span)) {
            if (!span.isCached || span.file == null || span.isOpenEnded()) {
                logSpan(readFrom, "hole span ", span);
                // 不完整的 span , 跳过
                continue;
            }
            // A span that starts before readFrom is skipped whole, even if it extends past it.
            // Example: with readFrom 500 and a span at 0 of length 800, bytes 500..799 come from a
            // gap download before the next span at 800.
            if (readFrom > span.position) { // 存在跳过下载的区间
                logSpan(readFrom, "skip span ", span);
                continue;
            }
            // Example: readFrom 1000 and a span at 1500 cause bytes 1000..1499 to be fetched
            // remotely before the span file is appended.
            if (readFrom < span.position) { // 有断开的区间
                logSpan(readFrom, "gap span ", span);
                long length = downloadRange(key, sink, readFrom, span.position - readFrom, listener);
                readFrom += length;
                listener.onProgress(readFrom, totalLength, downloadMeta);
            }
            logSpan(readFrom, "append span ", span);
            try (Source spanSource = Okio.source(span.file)) {
                // writeAll returns the bytes copied, so readFrom advances by the span file's
                // actual size.
                readFrom += sink.writeAll(spanSource);
            }
            listener.onProgress(readFrom, totalLength, downloadMeta);
        }

        // 末尾缺失的部分从远端下载
        if (readFrom < totalLength) {
            // Bytes after the last usable span are fetched so the output reaches the size recorded
            // in downloadMeta.
            readFrom += downloadRange(key, sink, readFrom, totalLength - readFrom, listener);
        }
        sink.flush();
        listener.onProgress(readFrom, totalLength, downloadMeta);
        logSpan(readFrom, " finished totalLength = " + totalLength, null);
        // Any mismatch fails the write, including a last span that runs beyond the media size.
        if (readFrom != totalLength) {
            throw new IOException("Error totalLength wrong");
        }
    }

    public boolean download(@NonNull ProgressListener progressListener) throws IOException {
        String finalPath = DownloadPaths.getTimestampedPath(downloadMeta.keCourse, downloadMeta.episode.getId(), downloadMeta.episode.getReplayDataVersion(), downloadMeta.mediaFormat);
        // false here means nothing new was written, not an error.
        if (FileChecker.fileExists(finalPath)) { // 已经下载完成的
            return false;
        }
        ExoCacheConfig exoCacheConfigs = VideoCacheHelper.createCacheConfig(downloadMeta.keCourse, downloadMeta.episode.getId(), downloadMeta.episode.getReplayDataVersion(), downloadMeta.mediaFormat);
        Cache cache = CacheManager.getInstance().getCache(exoCacheConfigs);
        String key = findLargestKey(cache);
        if (key == null) {
            return false;
        }
        NavigableSet<CacheSpan> cachedSpans = cache.getCachedSpans(key);
        if (StringUtils.isEmpty(cachedSpans)) { // 本地没有缓存
            return false;
        }
        String tmpPath = finalPath + ".tmp";
        File tmpFile = new File(tmpPath);
        boolean success;
        // The tmp file is opened for append when FileChecker reports it appendable, and otherwise
        // with Okio.sink, which truncates. startFrom is its existing length.
        try (BufferedSink output = Okio.buffer(FileChecker.isAppendable(tmpFile) ? Okio.appendingSink(tmpFile) : Okio.sink(tmpFile))) {
            long startFrom = FileChecker.isExistingFile(tmpFile) ? FileChecker.getFileLength(tmpPath) : 0;
            writeCachedSpans(output, startFrom, progressListener, key, cachedSpans);
            output.flush();
        }
        // The rename happens only if no final file has appeared. Otherwise false is returned and
        // the tmp file is left in place.
        if (!FileChecker.fileExists(finalPath)) {
            success = FileChecker.rename(tmpPath, finalPath);
        } else {
            success = false;
        }
        return success;
    }

    public final void logSpan(long readFrom, String prefix, CacheSpan span) {
    }

    public final long downloadRange(String key,
                                    BufferedSink output,
                                    final long rangeFrom,
                                    final long requireLength,
                                    final ProgressListener progressListener) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        // The Range end is inclusive: rangeFrom 1000 with length 500 requests bytes=1000-1499.
        requestBuilder.addHeader("Range", String.format(Locale.ENGLISH, "bytes=%d-%d", rangeFrom, rangeFrom + requireLength - 1));

        Request request = requestBuilder.url(key).build();
        Call call = httpClient.newCall(request);
        Response response = call.execute();
        if (response.code() == 416) {
            response.close();
            throw new IOException("Error http range not satisfiable");
        }
        // Only 206 Partial Content is accepted. A full 200 body would otherwise be written at the
        // wrong offset.
        if (response.code() != 206) {
            response.close();
            throw new IOException("Error http range unexpected code : " + response.code());
        }

        long downloadedLength = 0;
        try (Source source = response.body().source()) {
            // Reads straight into the sink's own buffer and emits after each chunk of at most
            // BUFF_SIZE bytes, so data reaches the file without an extra copy.
            Buffer buff = output.buffer();
            long byteCount;
            long totalLength = downloadMeta.mediaMeta.getSize();
            while ((byteCount = source.read(buff, BUFF_SIZE)) != -1) {
                output.emit();

                downloadedLength += byteCount;
                // Each chunk causes two listener calls: one with the absolute offset and null
                // meta, then one with the count within this range and the meta.
                progressListener.onProgress(rangeFrom + downloadedLength, totalLength, null);
                progressListener.onProgress(downloadedLength, totalLength, downloadMeta);
            }

            // A short or long body fails instead of leaving the file misaligned with later spans.
            if (downloadedLength != requireLength) { // range length mismatch
                throw new IOException("Error require : " + requireLength + " but got : " + downloadedLength);
            }
            logSpan(rangeFrom, "read form remote " + downloadedLength, null);
            return downloadedLength;
        }
    }
}
