package unnamed;

import java.util.Locale;

/**
 * A byte count as people read it: "512B", "2.0K", "1.5M", "1.2G".
 */
public final class ByteSizeFormatter {

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.1fK", bytes / 1024f);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fG", bytes / (1024f * 1024 * 1024));
    }
}
