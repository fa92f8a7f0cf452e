package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a url into a file (HttpDownloader) when subscribed: emits the percentage done as it
 * goes and completes once the file is in place (or was there already); a failed transfer or
 * rename is an error.
 */
public class FileDownloader {

    public static ApiObservable<Integer> download(String url, File file) {
        return ApiObservable.create(emitter -> {
            HttpDownloader downloader = new HttpDownloader(url, file.getAbsolutePath(),
                    (incLength, currLength, totalLength) -> emitter.onNext((int) (currLength * 100 / totalLength)));
            emitter.setCancellable(downloader::cancel);
            int result = downloader.download();
            if (result == 3) {
                emitter.tryOnError(new IOException("download failed: " + url));
            } else {
                emitter.onComplete();
            }
        });
    }
}
