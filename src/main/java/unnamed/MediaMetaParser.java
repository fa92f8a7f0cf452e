package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

/**
 * Picks the media file to play from an episode's files.
 */
public final class MediaMetaParser {

    /**
     * The first file whose format comes first in the preferred formats; null when no file has one
     * of them.
     */
    public static MediaMeta parse(List<MediaMeta> metas, List<Integer> preferredFormats) {
        if (metas == null || preferredFormats == null) {
            return null;
        }
        for (Integer format : preferredFormats) {
            for (MediaMeta meta : metas) {
                if (meta != null && meta.getFormat() == format) {
                    return meta;
                }
            }
        }
        return null;
    }
}
