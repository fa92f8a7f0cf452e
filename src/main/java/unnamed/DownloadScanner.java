package unnamed;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files downloaded into a directory (one sub-directory per item): each file that has its
 * JSON meta beside it (FileCachePaths.buildJsonFileName) is a record; a file without a readable
 * meta is still being written or was broken off, and is skipped.
 */
public class DownloadScanner {
    public final String dir;

    public DownloadScanner(String dir) {
        this.dir = dir;
    }

    public List<DownloadRecord> scan() {
        List<DownloadRecord> records = new ArrayList<>();
        File[] itemDirs = new File(dir).listFiles(File::isDirectory);
        if (itemDirs == null) {
            return records;
        }
        for (File itemDir : itemDirs) {
            File[] files = itemDir.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                File metaFile = new File(FileCachePaths.buildJsonFileName(file.getPath()));
                if (!file.isFile() || !metaFile.isFile()) {
                    continue;
                }
                try {
                    String json = new String(Files.readAllBytes(metaFile.toPath()), StandardCharsets.UTF_8);
                    FileMeta meta = JsonUtils2.fromJson(json, FileMeta.class);
                    if (meta != null) {
                        records.add(new DownloadRecord(file.getPath(), meta));
                    }
                } catch (IOException | RuntimeException e) {
                    // an unreadable meta: the file is left out of the list
                }
            }
        }
        return records;
    }
}
