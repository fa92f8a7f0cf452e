package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the subjective exercise keeps the local file of each answer image it uploaded, by the
 * image's download URL, so that the answer shows the local file.
 */
public class AnswerImageStore {

    public final Map<String, String> localPaths = new HashMap<>();

    public void put(String downloadUrl, String localPath) {
        localPaths.put(downloadUrl, localPath);
    }

    /** Null for an image this page did not upload. */
    public String getLocalPath(String downloadUrl) {
        return localPaths.get(downloadUrl);
    }
}
