package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids as the question-bank API takes them: comma-joined lists, and image URLs from image ids.
 */
public class IdUtils {

    /** "1,2,3" for the ids 1, 2, 3; "" for none. */
    public static String join(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (Long id : ids) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /** The ids of a comma-joined string; an empty list when any part is not a number. */
    public static List<Long> parseIds(String ids) {
        List<Long> result = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) {
            return result;
        }
        try {
            for (String part : ids.split(",")) {
                result.add(Long.parseLong(part.trim()));
            }
        } catch (NumberFormatException e) {
            result.clear();
        }
        return result;
    }

    /** The URL of an image of a course, e.g. "https://api.example/android/xingce/images/abc". */
    public static String buildImageUrl(String tiCourse, String imageId) {
        return String.format("%s/images/%s", UrlUtils.getUrlPrefix(tiCourse), imageId);
    }

    public static String getImagePath(String tiCourse, String imageId) {
        return buildImageUrl(tiCourse, imageId);
    }
}
