package unnamed;

import com.vallenix.android.downloader.FileMeta;

/**
 * One downloaded file: its path and the meta kept beside it.
 */
public class DownloadRecord {
    public String path;
    public FileMeta meta;

    public DownloadRecord(String path, FileMeta meta) {
        this.path = path;
        this.meta = meta;
    }
}
