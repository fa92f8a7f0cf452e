/*
 * Finds the downloaded episodes of one task by listing its product directory on disk and loading
 * metadata for each numerically named entry. It returns an empty list when the directory is
 * missing or holds no such entries. Entries whose metadata cannot be loaded are skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class EpisodeScanner implements ScanSource<EpisodeDownloadMeta> {
    public final String taskId;

    public EpisodeScanner(String taskId) {
        this.taskId = taskId;
    }

    public List<EpisodeDownloadMeta> scan() {
        File productDirectory = new File(DownloadPaths.getProductDirectory(this.taskId));
        if (!FileChecker.isDir(productDirectory)) {
            return Collections.emptyList();
        } else {
            // Only names made of digits pass, because each one is later parsed as an episode id
            // with Long.parseLong.
            File[] episodeDirectories = productDirectory.listFiles((pdir, name) -> {
                return TextUtils.isDigitsOnly(name);
            });
            // Covers both a null array, which listFiles returns when the listing fails, and an
            // empty one.
            if (com.blankj.utilcode.util.ObjectUtils.isEmpty(episodeDirectories)) {
                return Collections.emptyList();
            } else {
                List<EpisodeDownloadMeta> metas = new LinkedList();
                File[] directories = episodeDirectories;
                int count = episodeDirectories.length;

                for (int i = 0; i < count; ++i) {
                    File episodeDirectory = directories[i];
                    EpisodeDownloadMeta episodeDownloadMeta = EpisodeMetaLoader.load(this.taskId, Long.parseLong(episodeDirectory.getName()));
                    // A null result means no metadata for that episode; it is left out rather than
                    // failing the whole scan.
                    if (episodeDownloadMeta != null) {
                        metas.add(episodeDownloadMeta);
                    }
                }

                return metas;
            }
        }
    }

}
