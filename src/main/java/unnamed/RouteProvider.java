package unnamed;

/**
 * The name most route tables implement; the same thing as RouteTable.
 */
public interface RouteProvider extends RouteTable {
}
