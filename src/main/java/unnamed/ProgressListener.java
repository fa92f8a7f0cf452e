package unnamed;

/**
 * Told how far a download has come: the bytes done, the bytes expected and what is being
 * downloaded (a file download passes its url, an episode download its meta).
 */
public interface ProgressListener {

    void onProgress(long current, long total, Object target);
}
