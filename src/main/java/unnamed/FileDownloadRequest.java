package unnamed;

import java.io.IOException;

/**
 * One download of url to filePath through the app's HTTP client, as HttpDownloader does it (a
 * temporary file renamed into place once complete); download() answers 1 when the file is in
 * place, 2 when cancelled, 3 when the rename failed and 10 when the file was already there, and
 * throws when the transfer fails.
 */
public class FileDownloadRequest extends HttpDownloader {

    public static final int SUCCESS = 1;
    public static final int FAILED = 3;

    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    public final String filePath;

    public FileDownloadRequest(String url, String filePath, ProgressListener listener) {
        super(url, filePath, listener == null ? null
                : (incLength, currLength, totalLength) -> listener.onProgress(currLength, totalLength));
        this.filePath = filePath;
    }

    @Override
    public int download() throws IOException {
        try {
            return super.download();
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
