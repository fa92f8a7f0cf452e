package unnamed;

/**
 * Hands out the search history service.
 */
public class HistoryApiFactory {

    public static HistoryApi api() {
        return HistoryApi.instance();
    }
}
