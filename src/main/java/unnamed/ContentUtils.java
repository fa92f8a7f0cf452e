package unnamed;

/** Texts of accessories as the UBB view shows them. */
public class ContentUtils {

    /**
     * A plain text (a translation) as UBB: each non-empty line a paragraph; a text that is UBB
     * already (starts with a paragraph) is kept as it is.
     */
    public static String formatContent(String content) {
        if (content == null || content.trim().startsWith("[p]")) {
            return content;
        }
        StringBuilder ubb = new StringBuilder();
        for (String line : content.split("\n")) {
            if (!line.trim().isEmpty()) {
                ubb.append("[p]").append(line.trim()).append("[/p]");
            }
        }
        return ubb.toString();
    }
}
