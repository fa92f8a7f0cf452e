package unnamed;

/**
 * Addresses of the images the server keeps for an exercise.
 */
public class ImageUrls {

    /**
     * The page image that holds a question's answer written with the smart pen, by the key of the
     * answer sheet's pages.
     */
    public static String getAnswerImageUrl(String pageKey, long exerciseId, long questionId) {
        return String.format("%s/api/shenlun/exercises/%s/questions/%s/answer_image?key=%s",
                ApiConfig.getBaseUrl(), exerciseId, questionId, pageKey);
    }
}
