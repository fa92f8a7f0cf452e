package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a url into a local file in the background and, once the file is complete, writes its
 * meta as JSON beside it (FileCachePaths.buildJsonFileName), where the download lists read it.
 * A download (a PDF of PdfDownloadHelper) that completes is told to the pages by the local
 * broadcast "pdf.action.download.succ".
 */
public class Downloader {
    private static final String TAG = "Downloader";

    public void download(String url, String path, FileMeta meta) {
        save(url, path, meta)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> LocalBroadcastManager.getInstance(AppContext.get())
                        .sendBroadcast(new Intent("pdf.action.download.succ")), e -> Log.w(TAG, "download failed: " + url, e));
    }

    /** Completes, once subscribed, when the file and its meta are in place. */
    public Completable save(String url, String path, FileMeta meta) {
        return Observable.wrap(FileDownloader.download(url, new File(path))).ignoreElements()
                .andThen(Completable.fromAction(() -> Files.write(new File(FileCachePaths.buildJsonFileName(path)).toPath(),
                        JsonUtils2.toJson(meta).getBytes(StandardCharsets.UTF_8))));
    }

    /** Whether the url's file is in place at the path. */
    public boolean exists(String url, String path) {
        return FileChecker.isNonEmpty(path);
    }
}
