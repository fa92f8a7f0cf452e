package unnamed;

/**
 * Prepares text for a UbbView: plain line breaks become [br] tags, and a bare word is wrapped as
 * one paragraph.
 */
public final class UbbUtils {

    private UbbUtils() {
    }

    public static String format(String ubb) {
        if (ubb == null) {
            return "";
        }
        return ubb.replace("\r\n", "\n").replace("\n", "[br]");
    }

    public static String formatWord(String word) {
        return format("[p]" + (word == null ? "" : word) + "[/p]");
    }
}
