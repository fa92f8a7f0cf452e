package unnamed;

/**
 * The account module's service for tourists.
 */
public class ServiceHolder {
    public static TouristApi getService() {
        return TouristApi.getInstance();
    }
}
