package unnamed;

/**
 * Where the subjective exercise keeps the local file of each answer image it uploaded, by the
 * image's download URL, so that the answer shows the local file.
 */
public interface AnswerImageStore {

    void put(String downloadUrl, String localPath);
}
