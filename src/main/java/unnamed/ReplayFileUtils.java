package unnamed;

import com.vallenix.android.im.group.file.downloader.NoSdcardException;

/**
 * Where a replay keeps its keynote file: the path the episode download writes it to, so a
 * downloaded keynote is found without fetching it again. Throws NoSdcardException when external
 * storage is not mounted.
 */
public final class ReplayFileUtils {

    public static String keynoteFilePath(long episodeId, int dataVersion, String cacheKey, int keynoteId) throws NoSdcardException {
        if (!DeviceInfo2.getInstance().isExternalStorageMounted()) {
            throw new NoSdcardException();
        }
        return DownloadPaths.getKeynotePath(cacheKey, episodeId, dataVersion, keynoteId);
    }
}
