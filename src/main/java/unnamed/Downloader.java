package unnamed;

import android.util.Log;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a url into a local file in the background and, once the file is complete, writes its
 * meta as JSON beside it (FileCachePaths.buildJsonFileName), where the download lists read it.
 */
public class Downloader {
    private static final String TAG = "Downloader";

    public void download(String url, String path, FileMeta meta) {
        FileDownloader.download(url, new File(path))
                .subscribeOn(Schedulers.io())
                .subscribe(progress -> {
                }, e -> Log.w(TAG, "download failed: " + url, e), () -> {
                    try {
                        Files.write(new File(FileCachePaths.buildJsonFileName(path)).toPath(),
                                JsonUtils2.toJson(meta).getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        Log.w(TAG, "meta not written: " + path, e);
                    }
                });
    }

    /** Whether the url's file is in place at the path. */
    public boolean exists(String url, String path) {
        return FileChecker.isNonEmpty(path);
    }
}
