/*
 * Downloads a URL to a destination file with OkHttp. The response body is streamed into a
 * temporary file next to the destination, and that file is renamed into place only after the whole
 * body has been read. download() runs the flow: it checks and prepares the destination, then calls
 * executeRequest, which opens the call and hands the body to writeStream. It then renames the temp
 * file and deletes any leftover in a finally block. cancel() aborts the live call and sets a flag
 * that writeStream checks between chunks, and an optional listener gets progress after each chunk.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class HttpDownloader implements Loggable {

    private static final String TAG = "HttpDownloader";
    public String tmpPath;
    /**
     * cancel() sets this and download() resets it, and writeStream checks it before each read and
     * stops with status 2.
     */
    public boolean cancelled = false;
    public String destPath;
    public String url;
    public Call call;
    public ProgressListener listener;
    public long totalLength;
    public boolean cdn = true;                // true:从cdn下载, false:直接下源
    private static final int BUFFER_SIZE = 4096;


    public interface ProgressListener {
        void onProgress(long incLength, long currLength, long totalLength);
    }

    public HttpDownloader(final String url, final String destPath) {
        this.url = url;
        this.destPath = destPath;

        // The value is worked out once from the URL, and when it is true executeRequest sets the
        // client's DNS to Dns.SYSTEM.
        this.cdn = !UrlUtils.isDirectUrl(url);
    }

    public HttpDownloader(final String url, final String destPath, final ProgressListener listener) {
        this(url, destPath);

        this.listener = listener;
    }

    /**
     * Appends the suffix, so /sd/a.apk becomes /sd/a.apk.download, and writeStream also passes in
     * destPath with a counter appended.
     */
    public static String toTempPath(final String path) {
        return path + ".download";
    }

    /**
     * @return 1: 下载成功, 2:取消下载, 3:把下载后的临时文件rename出错, 10:目标文件已存在
     */
    public int download() throws Exception {
        File destFile = new File(destPath);
        // If the destination already exists, the method returns 10 before it creates any directory
        // or opens any network connection.
        if (destFile.exists()) {
            return 10;
        }
        String parentDir = parentDir(this.destPath);
        // If the parent directory can't be created, the failure is logged and thrown as an
        // Exception instead of being returned as a status code.
        if (!FileUtils.mkdirs(new File(parentDir))) {
            logError(TAG, String.format("DownloadUrl:%s, mkdir fail: %s", url, parentDir));
            throw new Exception("mkdir fail");
        }

        // This reset clears any cancel() made before download() started.
        cancelled = false;

        try {
            int ret = executeRequest(url);
            // Only status 1 leads to the rename, so status 2 from a cancelled stream is returned
            // as it is and the finally block deletes the partial temp file.
            if (ret == 1) {
                // The destination is checked again because it may have appeared during the
                // download, and in that case the new copy is left for cleanup to delete.
                if (destFile.exists()) {
                    return 10;
                } else if (!new File(tmpPath).renameTo(destFile)) {
                    logError(TAG,
                            String.format("DownloadUrl:%s, rename fail:%s", url, destFile));
                    return 3;
                }
            }
            return ret;
        } catch (Exception e) {
            logError(TAG,
                    String.format("DownloadUrl:%s, exception:%s", url, ExceptionFormatter.format(e)));
            throw e;
        } finally {
            try {
                // This runs on every exit: after a successful rename the temp path is gone, and
                // otherwise the partial file is removed. Any cleanup error is swallowed so that it
                // can't hide the result or the original exception.
                cleanupDestination2();
            } catch (Exception ignored) {
            }
        }
    }

    public final void cleanupDestination2() {
        // tmpPath stays null until writeStream runs, so a request that fails before streaming has
        // nothing to delete.
        if (!StringUtils3.isEmpty(tmpPath)) {
            LogUtils2.debug(TAG, "cleanupDestination() " + tmpPath);
            FileUtils.delete(new File(tmpPath));
        }
    }

    /**
     * Builds a client from the shared one with redirects followed and no HTTP cache. It runs the
     * call synchronously on the calling thread and keeps it in call so that cancel() can abort it.
     */
    public final int executeRequest(final String url) throws Exception {
        LogUtils2.debug(TAG, "Downloaded Url " + this.url + " start.   isCdn:" + this.cdn);

        OkHttpClient.Builder builder = OkHttpClientProvider
                .getInstance()
                .getClient()
                .newBuilder()
                .followRedirects(true)
                .cache(null);

        if (cdn) {
            builder.dns(Dns.SYSTEM);
        }

        call = builder.build().newCall(new Request.Builder()
                .url(url)
                .build());

        Response resp = call.execute();
        int httpResponseCode = resp.code();
        LogUtils2.debug(TAG, "Response code obtained for downloaded Url " + this.url + " : httpResponse Code " + httpResponseCode);
        // Any status outside 200 to 299 closes the body and throws HttpStatusException, so for
        // example a 304 or a 404 fails.
        if (httpResponseCode < 200 || httpResponseCode >= 300) {
            Util.closeQuietly(resp.body());
            throw new HttpStatusException(httpResponseCode);
        }
        totalLength = resp.body().contentLength();
        // contentLength() is -1 when no length is sent, and that case and a 0-byte body both end
        // in an IOException, so responses without a known size can't be downloaded.
        if (totalLength <= 0) {
            Util.closeQuietly(resp.body());
            throw new IOException("Can't know size of download, giving up");
        }

        // writeStream closes the body stream, and its 1 or 2 becomes the result of this method.
        return writeStream(resp.body().byteStream());

    }

    /**
     * Returns everything before the last slash, so /sdcard/dl/a.apk gives /sdcard/dl, and a path
     * with no slash, or with its only slash at index 0 as in /a.apk, gives an empty string.
     */
    public final String parentDir(String path) {
        if (StringUtils3.isEmpty(path)) {
            return "";
        } else {
            int i = path.lastIndexOf("/");
            if (i > 0) {
                return path.substring(0, i);
            } else {
                return "";
            }
        }
    }

    /**
     * Cancelling the call can make a blocked execute or read throw, and then download() rethrows
     * instead of returning 2, while the flag alone gives status 2 at the next chunk.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        cancelled = true;
    }

    /**
     * @return 1:success, 2:cancel
     * @throws IOException
     */
    public final int writeStream(InputStream inputStream) throws IOException {
        FileOutputStream outputStream = null;
        FileDescriptor outputFd = null;
        try {
            int stopDownloadStatus = 1;
            int tmpFileCounter = 1;
            // Picks a temp name that doesn't exist yet: for /d/a.apk it tries /d/a.apk.download,
            // then /d/a.apk1.download, then /d/a.apk2.download, and so on.
            tmpPath = toTempPath(destPath);
            File file;
            do {
                file = new File(tmpPath);
                if (!file.exists()) {
                    LogUtils2.debug(TAG, "tmpPath: " + tmpPath);
                    break;
                }
                tmpPath = toTempPath(destPath + tmpFileCounter);
                tmpFileCounter++;
            } while (true);
            // The file is opened in append mode, but the chosen file never exists beforehand, so
            // writing starts at offset 0.
            outputStream = new FileOutputStream(file, true);
            outputFd = outputStream.getFD();

            long currentLength = 0L;
            byte[] buffer = new byte[BUFFER_SIZE];

            while (true) {
                // The flag is checked once per 4096-byte buffer, so a cancel takes effect at the
                // next chunk.
                if (cancelled) {
                    LogUtils2.debug(TAG, "Stopping the download as Download Request is cancelled for Downloaded Url " + url);
                    stopDownloadStatus = 2;
                    break;
                }
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    LogUtils2.debug(TAG, "Download Url " + url + " success.");
                    break;
                }

                outputStream.write(buffer, 0, bytesRead);
                currentLength += bytesRead;
                // Each report carries the chunk size, the running total and the Content-Length
                // found by executeRequest.
                reportProgress(bytesRead, currentLength, totalLength);

            }
            return stopDownloadStatus;
        } finally {
            Util.closeQuietly(inputStream);
            try {
                if (outputStream != null) {
                    // The stream is flushed and synced to disk before closing so that the bytes
                    // are on disk before download() renames the file, and errors from these steps
                    // are ignored.
                    outputStream.flush();
                }
                if (outputFd != null) {
                    outputFd.sync();
                }
            } catch (IOException ignored) {
                // Ignore
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                        // Ignore
                    }
                }
            }
        }
    }

    public final void reportProgress(long incLength, long currLength, long totalLength) {
        if (null != this.listener) {
            this.listener.onProgress(incLength, currLength, totalLength);
        }
    }

}
