/*
 * Builds storage paths for downloaded episode materials under a per-product base directory:
 * base/episodeId, base/episodeId/articleId, and files inside that directory. Every method except
 * getBaseDir needs mounted external storage and throws NoSdcardException otherwise, either
 * directly or through getEpisodeDir.
 */
package unnamed;

import com.vallenix.android.im.group.file.downloader.NoSdcardException;

public final class MaterialFileUtils {
    public static String getIdDir(long episodeId, String productName) throws NoSdcardException {
        if (DeviceInfo2.getInstance().isExternalStorageMounted()) {
            return getBaseDir(productName) + "/" + episodeId;
        }
        throw new NoSdcardException();
    }

    public static String getNamedFilePath(long episodeId, int articleId, String productName, int materialIndex, String fileNamePrefix) throws NoSdcardException {
        // For example, episode 7, article 3, prefix cmd and index 2 give base/7/3/cmd_2.
        return String.format("%s/%s_%s", getEpisodeDir(episodeId, articleId, productName), fileNamePrefix, Integer.valueOf(materialIndex));
    }

    public static String getCmdFilePath(long episodeId, int articleId, String productName, int materialIndex) throws NoSdcardException {
        return getNamedFilePath(episodeId, articleId, productName, materialIndex, "cmd");
    }

    public static String getBaseDir(String productName) {
        return DownloadPaths.getProductDirectory(productName);
    }

    public static String getEpisodeDir(long episodeId, int articleId, String productName) throws NoSdcardException {
        if (DeviceInfo2.getInstance().isExternalStorageMounted()) {
            return getBaseDir(productName) + "/" + episodeId + "/" + articleId;
        }
        throw new NoSdcardException();
    }

    public static String getHashedFilePath(long episodeId, int articleId, String productName, int materialIndex) throws NoSdcardException {
        if (!DeviceInfo2.getInstance().isExternalStorageMounted()) {
            throw new NoSdcardException();
        }
        // This path comes from DownloadPaths rather than getEpisodeDir, so that class decides its
        // layout.
        return DownloadPaths.getKeynotePath(productName, episodeId, articleId, materialIndex);
    }
}
