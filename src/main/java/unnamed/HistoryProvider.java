package unnamed;

/**
 * What a sale centre's history dialog lists (the guides a user has seen before); a sale centre
 * without history hands on none.
 */
public interface HistoryProvider<T> {
}
