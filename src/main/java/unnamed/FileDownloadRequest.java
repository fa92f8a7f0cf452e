package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download of url to filePath through the app's HTTP client, written to a temporary file that
 * is renamed into place once complete; download() answers 1 when the file is in place and 3 when
 * the transfer or the rename failed.
 */
public class FileDownloadRequest {

    public static final int SUCCESS = 1;
    public static final int FAILED = 3;

    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    public final String url;
    public final String filePath;
    public final ProgressListener listener;

    public FileDownloadRequest(String url, String filePath, ProgressListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    public int download() throws IOException {
        File file = new File(filePath);
        File temp = new File(filePath + ".download");
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = ApiFactory.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return FAILED;
            }
            long total = body.contentLength();
            long current = 0;
            byte[] buffer = new byte[4096];
            try (InputStream in = body.byteStream(); OutputStream out = new java.io.FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (listener != null) {
                        listener.onProgress(current, total);
                    }
                }
            }
        }
        return temp.renameTo(file) ? SUCCESS : FAILED;
    }
}
