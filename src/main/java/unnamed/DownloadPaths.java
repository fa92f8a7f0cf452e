/*
 * Builds on-disk paths for downloaded content as slash-joined strings under the base cache
 * directory and the current user's id. Each method extends the path of the one above it: download
 * root, product type, episode id, then a numbered subdirectory and a file name. Nothing touches
 * the file system. The user id is read again on every call, so the paths follow whichever account
 * is current.
 */
package unnamed;

public class DownloadPaths {
    /**
     * This field is public and mutable, so changing it moves every path that getMetaFilePath
     * returns.
     */
    public static String metaSuffix = "meta";

    // baseDir/userId/episode_download
    public static String getDownloadRoot() {
        return String.format("%s/%s/episode_download", FileCachePaths.getBaseDir(), AccountManager.getInstance().getUserId());
    }

    // baseDir/userId/kind/prefix: the downloads of one kind (e.g. note_download) for one course
    public static String getDir(String kind, String prefix) {
        return String.format("%s/%s/%s/%s", FileCachePaths.getBaseDir(), AccountManager.getInstance().getUserId(), kind, prefix);
    }

    // getDownloadRoot/productType
    public static String getProductDirectory(String productType) {
        return String.format("%s/%s", getDownloadRoot(), productType);
    }

    // getDownloadRoot/productType/episodeId
    public static String getEpisodeDirectory(String productType, long episodeId) {
        return String.format("%s/%s", getProductDirectory(productType), episodeId);
    }

    /**
     * Episode 42 of product type video gives root/video/42/42.ext, with ext taken from
     * FileCachePaths.jsonExtension. getMetaFilePath gives root/video/42/42.meta beside it.
     */
    public static String getDownloadFilePath(String productType, long episodeId) {
        return String.format("%s/%s.%s", getEpisodeDirectory(productType, episodeId), episodeId, FileCachePaths.jsonExtension);
    }

    public static String getMetaFilePath(String productType, long episodeId) {
        return String.format("%s/%s.%s", getEpisodeDirectory(productType, episodeId), episodeId, metaSuffix);
    }

    // getDownloadRoot/productType/episodeId/idx
    public static String getEpisodeIdDirectory(String productType, long episodeId, int idx) {
        return String.format("%s/%s", getEpisodeDirectory(productType, episodeId), idx);
    }

    // directory/fileName
    public static String getFilePath(String productType, long episodeId, int idx, String fileName) {
        return String.format("%s/%s", getEpisodeIdDirectory(productType, episodeId, idx), fileName);
    }

    // getDownloadRoot/productType/episodeId/segmentId/extension_idx
    public static String getSegmentPath(String productType, long episodeId, int segmentId, String extension, int idx) {
        return getFilePath(productType, episodeId, segmentId, String.format("%s_%s", extension, idx));
    }

    public static String getKeynotePath(String productType, long episodeId, int segmentId, int idx) {
        return getFilePath(productType, episodeId, segmentId, String.format("keynote_%s", idx));
    }

    /**
     * The file name reuses the episode id: episode 42, segment 3 and idx 1 give
     * root/type/42/3/42_1.
     */
    public static String getTimestampedPath(String productType, long episodeId, int segmentId, int idx) {
        return getFilePath(productType, episodeId, segmentId, String.format("%s_%s", episodeId, idx));
    }

    // The media file of an episode's replay (version idx) in the given format: the file that
    // EpisodeDownloadTask writes.
    public static String getMediaPath(String productType, long episodeId, int idx, int format) {
        // Here idx fills the segment-directory slot and format fills the file-name suffix, so idx
        // 3 and format 1 for episode 42 resolve to root/type/42/3/42_1.
        return getTimestampedPath(productType, episodeId, idx, format);
    }
}
