/*
 * Downloads a URL with OkHttp into a ".tmp" file beside the target path, then moves it onto the
 * target once the body is fully written. With resume set, an existing temp file is continued
 * through a Range request, and a 416 or 200 reply falls back to a full download. A listener gets
 * progress after each chunk. A DownloadRequest in PAUSED or CANCELLED status stops the work with
 * an IOException and leaves the temp file in place.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.taskqueue.request.Status;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * task to download a file to targetPath
 */
public class FileDownloadTask {

    public final String url;
    public final String filePath;
    public final OkHttpClient client;
    public final boolean resume;


    public FileDownloadTask(@NonNull OkHttpClient client, @NonNull FileMeta fileMeta,
                            @NonNull String targetPath) {
        this(client, fileMeta.sourceUrl, targetPath, false);
    }

    public FileDownloadTask(@NonNull OkHttpClient client, @NonNull String url,
                            @NonNull String targetPath, boolean resume) {
        this.client = client;
        this.url = url;
        this.filePath = targetPath;
        this.resume = resume;
    }

    /**
     * download a file to targetPath
     *
     * @param listener progress listener
     * @param task     associated task
     * @throws IOException if the download fails or the task is paused or cancelled
     */
    public void download(@Nullable ProgressListener listener, @Nullable DownloadRequest task) throws IOException {
        File file = new File(filePath);
        File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
        Request.Builder builder = new Request.Builder();
        file.getParentFile().mkdirs();
        long offset = 0;
        BufferedSink output = null;
        BufferedSource source = null;
        //resume from last fetch, if necessary
        if (resume && tempFile.exists()) {
            // For a 1000-byte temp file the header reads "bytes=1000-", offset starts at 1000, and
            // new bytes are appended to the file.
            builder.addHeader("Range", String.format(Locale.ENGLISH, "bytes=%d-", tempFile.length()));
            offset = tempFile.length();
            output = Okio.buffer(Okio.appendingSink(tempFile));
        } else {
            output = Okio.buffer(Okio.sink(tempFile));
        }
        try {
            Request request = builder.url(url).build();
            throwIfPaused(task);
            Response response = client.newCall(request).execute();
            //source cant be continue, download from start
            if (response.code() == 416) {
                response.close();
                FileChecker.delete(tempFile);
                offset = 0;
                throwIfPaused(task);
                response = client.newCall(new Request.Builder().url(url).build()).execute();
                // The appending sink is swapped for a truncating one, so the fresh body starts at
                // byte zero.
                Util.closeQuietly(output);
                output = Okio.buffer(Okio.sink(tempFile));
            }
            if (response.code() / 100 != 2) {
                throw new HttpStatusException(response.code(), response);
            }
            // A 200 reply to a Range request carries the full file, so the bytes already on disk
            // are dropped and writing restarts from zero.
            if (response.code() == 200 && offset > 0) {
                offset = 0;
                Util.closeQuietly(output);
                output = Okio.buffer(Okio.sink(tempFile));
            }
            ResponseBody body = response.body();
            // The length of this response plus the earlier bytes, so total counts the whole file
            // like offset does.
            long total = body.contentLength();
            // An unknown length of -1 stays -1 rather than becoming offset - 1.
            if (total >= 0) {
                total += offset;
            }
            source = body.source();
            Buffer buffer = output.buffer();
            long read;
            while ((read = source.read(buffer, 4096)) != -1) {
                // emit writes the chunk to the file before the next read, so bytes reach disk as
                // they arrive.
                output.emit();
                offset += read;
                if (listener != null) {
                    //download progress listener,
                    listener.onProgress(offset, total, url);
                }
                // Checked after every chunk, so a pause or cancel ends the loop within one read,
                // and the temp file keeps what was written.
                throwIfPaused(task);
            }
            output.flush();
            FileChecker.move(tempFile, file);
        } finally {
            Util.closeQuietly(output);
            Util.closeQuietly(source);
        }
    }

    public void throwIfPaused(@Nullable DownloadRequest task) throws IOException {
        // The status name, such as PAUSED, becomes the exception message.
        if (task != null && (task.getStatus() == Status.PAUSED || task.getStatus() == Status.CANCELLED)) {
            throw new IOException(task.getStatus().name());
        }
    }
}
