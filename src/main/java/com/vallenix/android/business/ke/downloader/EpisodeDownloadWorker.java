/*
 * Downloads what an episode needs for offline playback, in a fixed order: it refreshes the episode
 * from MediaApi, fetches the keynote file, loads the episode meta, then downloads the cmd chunks,
 * the rtp or rtp_new chunks and, outside save mode, the video chunks. Every network call blocks
 * the calling thread. A file that already exists with non-zero length is skipped and its length is
 * counted as progress. downloadedBytes is a running total shared by all steps and is reported
 * through the ProgressListener against getOfflineSizeBytes. As data arrives, downloadMeta is
 * replaced by new instances, and their RUNNING status is re-sent with force.
 */
package com.vallenix.android.business.ke.downloader;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.ChunkData;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.engine.EpisodeMetaParser;
import com.vallenix.taskqueue.request.Status;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import unnamed.ApiObservable;
import unnamed.DownloadPaths;
import unnamed.DownloadWorker;
import unnamed.EpisodeApiFactory;
import unnamed.AppLog;
import unnamed.Disposable;
import unnamed.FileChecker;
import unnamed.FileDownloadTask;
import unnamed.MediaApi;
import unnamed.ProgressListener;
import unnamed.StringUtils;
import unnamed.Task;

public class EpisodeDownloadWorker implements DownloadWorker {
    /**
     * Reassigned during execute, so progress callbacks and the caller see the latest instance with
     * the refreshed episode and meta.
     */
    public EpisodeDownloadMeta downloadMeta;
    public final OkHttpClient client;
    /**
     * Cumulative bytes over the keynote and every chunk; execute never resets it, so a second run
     * on the same worker continues from the earlier total.
     */
    public long downloadedBytes;

    public EpisodeDownloadWorker(OkHttpClient client, EpisodeDownloadMeta downloadMeta) {
        this.client = client;
        this.downloadMeta = downloadMeta;
    }

    @Override
    public void execute(@Nullable ProgressListener listener, Task task) throws IOException {
        // Only execute swaps a null listener for a no-op; the public chunk methods use whatever
        // listener they are given.
        if (listener == null) {
            listener = (current, total, target) -> { };
        }
        final String keCourse = downloadMeta.keCourse;
        // The refreshed episode, not the queued copy, supplies the ids, the data version and the
        // sizes used from here on.
        Episode episode = MediaApi.getInstance().getEpisode(
                        keCourse,
                        downloadMeta.episode.getId(),
                        downloadMeta.episode.getBizType(),
                        downloadMeta.episode.getBizId())
                .blockingSingle()
                .getData();

        // update
        downloadMeta = new EpisodeDownloadMeta(downloadMeta.keCourse, episode, downloadMeta.episodeMeta, downloadMeta.mediaMeta, downloadMeta.mediaFormat, downloadMeta.downloadTime, downloadMeta.downloadMode);
        // Force makes the notifier see the new instance even if the status was already RUNNING.
        downloadMeta.syncStatus(Status.RUNNING, true);
        listener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);

        // The path includes the replay data version, so a new version of the data lands in a new
        // file and is downloaded again.
        String keynotePath = DownloadPaths.getFilePath(keCourse, episode.getId(), episode.getReplayDataVersion(), String.format("keynote_%s", episode.getKeynoteId()));
        if (!FileChecker.exists(keynotePath) || FileChecker.length(keynotePath) <= 0) {
            List<String> keynoteUrls = EpisodeApiFactory.chunkApi()
                    .getEpisodeKeynotes(
                            keCourse,
                            episode.getKeynoteId(),
                            episode.getBizId(),
                            episode.getBizType()
                    )
                    .blockingSingle()
                    .getData().getUrls();


            downloadFromUrls(keynoteUrls, keynotePath, listener, task);
        } else {
            downloadedBytes += FileChecker.length(keynotePath);
            listener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);
        }

        // A null response or a response without data aborts with IOException before any chunk is
        // fetched.
        BaseRsp<EpisodeMeta> episodeMetaRsp = fetchEpisodeMeta(keCourse, 0, episode.getId(), episode.getBizId(), episode.getBizType(), true);
        EpisodeMeta episodeMeta = episodeMetaRsp == null ? null : episodeMetaRsp.getData();
        if (episodeMeta == null) {
            throw new IOException("episode meta unavailable");
        }

        // Rebuilt with the parsed meta so that later progress reports carry it.
        downloadMeta = new EpisodeDownloadMeta(downloadMeta.keCourse, episode, episodeMeta, downloadMeta.mediaMeta, downloadMeta.mediaFormat, downloadMeta.downloadTime, downloadMeta.downloadMode);
        downloadMeta.syncStatus(Status.RUNNING, true);
        listener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);

        downloadChunks(episode, episodeMeta, downloadMeta, listener, task);

        downloadMeta.syncStatus(Status.COMPLETED, true);
        // The final report sets current equal to total, whatever was actually counted.
        listener.onProgress(downloadMeta.getOfflineSizeBytes(), downloadMeta.getOfflineSizeBytes(), downloadMeta);
    }

    public final void downloadChunks(Episode episode, EpisodeMeta episodeMeta, EpisodeDownloadMeta meta, @Nullable final ProgressListener listener, Task task) throws IOException {
        downloadChunkType(episode, "cmd", episodeMeta.getCmdChunkCount(), listener, task);
        // A data version of 0 selects "rtp" and any other value selects "rtp_new".
        if (episodeMeta.getDataVersion() == 0) {
            downloadChunkType(episode, "rtp", episodeMeta.getRtpChunkCount(), listener, task);
        } else {
            downloadChunkType(episode, "rtp_new", episodeMeta.getRtpChunkCount(), listener, task);
        }
        if (meta.downloadMode != EpisodeDownloadMeta.DOWNLOAD_MODE_SAVE) {
            downloadChunkType(episode, "video", episodeMeta.getVideoChunkCount(), listener, task);
        }
    }

    public final void downloadChunkType(Episode episode, String type, int count, @Nullable final ProgressListener listener, Task task) throws IOException {
        List<ChunkData> chunks = fetchChunkList(episode, type, count);
        for (ChunkData chunk : chunks) {
            // Each segment file is keyed by course, episode, data version, chunk type and chunk
            // id.
            String path = DownloadPaths.getSegmentPath(downloadMeta.keCourse, episode.getId(), episode.getReplayDataVersion(), type, chunk.getChunkId());
            if (!FileChecker.exists(path) || FileChecker.length(path) <= 0) {
                downloadFromUrls(chunk.getUrls(), path, listener, task);
            } else {
                downloadedBytes += FileChecker.length(path);
                listener.onProgress(downloadedBytes, downloadMeta.getOfflineSizeBytes(), downloadMeta);
            }
        }
    }

    /**
     * Tries the URLs in order and stops at the first one that succeeds. While bytes arrive it
     * reports downloadedBytes + bytesRead without changing the total. If every URL fails, the last
     * IOException is rethrown. An empty list returns without error and without writing a file.
     */
    public final void downloadFromUrls(List<String> urls, String path, @Nullable final ProgressListener listener, Task task) throws IOException {
        boolean success = false;
        IOException ex = null;
        // Holds the content length reported by the latest progress callback, which is added to the
        // total after the transfer succeeds.
        AtomicReference<Long> atomicLong = new AtomicReference<>();
        for (String url : urls) {
            try {
                FileDownloadTask downloadTask = new FileDownloadTask(client, url, path, true);

                downloadTask.download((bytesRead, contentLen, completed) -> {
                    atomicLong.set(contentLen);
                    listener.onProgress(downloadedBytes + bytesRead, downloadMeta.getOfflineSizeBytes(), downloadMeta);
                }, task);
                // For example, 1000 bytes already counted plus a file of 500 bytes gives 1500.
                downloadedBytes += atomicLong.get();
                success = true;
                break;
            } catch (IOException e) {
                ex = e;
            }
        }
        if (!success && ex != null) {
            // a cancelled task is marked completed before the error is rethrown
            if (task.getStatus() == Status.CANCELLED) {
                downloadMeta.syncStatus(Status.COMPLETED, true);
            }
            throw ex;
        }
    }

    /**
     * Requests ids 0 to count-1 in groups of up to 20. For example, count 45 sends three requests,
     * for 0–19, 20–39 and 40–44. A count of 0 sends no request and returns an empty list.
     */
    public final List<ChunkData> fetchChunkList(Episode episode, String type, int count) {
        List<ChunkData> result = new ArrayList<>();
        final int step = 20;
        int id = 0;
        while (id < count) {
            List<Integer> chunkIds = new ArrayList<>();
            // The ids of the group are joined with commas for the request.
            for (int i = id; i < id + step && i < count; ++i)
                chunkIds.add(i);

            id += step;
            // chunk info is requested in batches of 20 ids
            result.addAll(
                    EpisodeApiFactory.chunkApi()
                            .getEpisodeChunks(downloadMeta.keCourse, 0, episode.getId(), episode.getBizId(), episode.getBizType(), type,
                                    StringUtils.join(chunkIds, ','))
                            .blockingSingle()
                            .getData()
            );
        }
        return result;
    }

    /**
     * First asks for the list of meta URLs, then fetches each one. A failure on any URL except the
     * last becomes an empty body, which is skipped. A failure on the last URL is logged and passed
     * on as an error. The first non-empty body is parsed and stored. The method returns whatever
     * the reference holds when subscribe returns, or null if nothing was stored.
     */
    public static BaseRsp<EpisodeMeta> fetchEpisodeMeta(String keCourse, long leadingId, long episodeId, long bizId,
                                                        int bizType, boolean needShowErrorToast) {
        AtomicReference<BaseRsp<EpisodeMeta>> episodeMetaRet = new AtomicReference<>();
        LiveApi api = EpisodeApiFactory.metaApi(0);
        AtomicReference<Urls> urls = new AtomicReference<>();
        api.getEpisodeMetas(keCourse, leadingId, episodeId, bizId, bizType)
                .flatMap(urlsRsp -> {
                    // A failed response is logged with its code and message and turned into
                    // ApiRspContentException, which onHttpError later turns into a response
                    // without data.
                    if (!urlsRsp.isSuccess()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("episode_id", String.valueOf(episodeId));
                        map.put("error_code", String.valueOf(urlsRsp.getCode()));
                        map.put("error_msg", String.valueOf(urlsRsp.getMsg()));
                        AppLog.errorLogger.error(ExternalMarker.create("episode_meta", map), "get episode meta path failed");
                        return ApiObservable.error(new ApiRspContentException(urlsRsp.getCode(), urlsRsp.getMsg()));
                    }

                    urls.set(urlsRsp.getData());
                    return ApiObservable.fromIterable(urlsRsp.getData().getUrls());
                })
                .flatMap(url -> api.getEpisodeMeta(url)
                        .flatMap(body -> ApiObservable.just(body.bytes()))
                        .onErrorResumeNext(throwable -> {
                            // Finds the last URL in the list to decide whether this failure ends
                            // the sequence.
                            int index = urls.get().getUrls().size();
                            String lastUrl = urls.get().getUrls().get(index - 1);
                            if (!TextUtils.equals(url, lastUrl)) {
                                // The empty array marks a skipped URL; onData ignores bodies of
                                // length zero.
                                return ApiObservable.just(new byte[0]);
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("episode_id", String.valueOf(episodeId));
                            map.put("urls", StringUtils.join(urls.get().getUrls(), ","));
                            AppLog.errorLogger.error(ExternalMarker.create("episode_meta", map), "get episode meta failed");
                            return ApiObservable.error(throwable);
                        }))
                .subscribe(new BaseObserver<byte[]>() {
                    public Disposable disposable;

                    @Override
                    public void onData(@NonNull byte[] bytes) {
                        if (bytes.length > 0) {
                            // Disposing stops any later bodies from overwriting the first parsed
                            // result.
                            disposable.dispose();
                            // The raw bytes are kept as NO_WRAP Base64 alongside the parsed meta.
                            String originalMeta = Base64.encodeToString(bytes, Base64.NO_WRAP);
                            EpisodeMeta episodeMeta = new EpisodeMetaParser()
                                    .parseEpisodeMeta(bytes, bytes.length);
                            episodeMeta.setId(episodeId);
                            episodeMeta.setOriginalMeta(originalMeta);
                            BaseRsp<EpisodeMeta> meta = new BaseRsp<>();
                            // Code 1 is set on success; execute itself checks only whether data is
                            // present.
                            meta.setCode(1);
                            meta.setData(episodeMeta);
                            episodeMetaRet.set(meta);
                        }
                    }

                    @Override
                    public void onHttpError(int errorCode, Throwable t) {
                        if (needShowErrorToast) {
                            BaseObserver.showErrorToast(errorCode, t, null);
                        }

                        // Exceptions from handleErrorCode are swallowed so that an error response
                        // is still recorded.
                        try {
                            BaseObserver.handleErrorCode(errorCode, t);
                        } catch (Exception ignore) {
                        }

                        BaseRsp<EpisodeMeta> meta = new BaseRsp<>();
                        // Code and message are filled only for these three exception types; any
                        // other throwable stores a response with no code and no message. Every
                        // error response has no data, so execute fails with IOException.
                        if (t instanceof ApiRspContentException) {
                            ApiRspContentException e = (ApiRspContentException) t;
                            meta.setCode(e.code);
                            meta.setMsg(e.message);
                        } else if (t instanceof HttpStatusException) {
                            HttpStatusException e = (HttpStatusException) t;
                            meta.setCode(e.getStatusCode());
                            meta.setMsg(e.getMessage());
                        } else if (t instanceof SocketTimeoutException) {
                            meta.setCode(errorCode);
                            meta.setMsg("请求超时");
                        }
                        episodeMetaRet.set(meta);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }
                });
        return episodeMetaRet.get();
    }
}
