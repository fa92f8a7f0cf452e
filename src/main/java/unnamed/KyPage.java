package unnamed;

/**
 * A kaoyan screen as the statistics events name it (their ky_title).
 */
public final class KyPage {

    private KyPage() {
    }

    /** A screen that can give its statistics title. */
    public interface TipTarget {
        String getTitle();
    }
}
