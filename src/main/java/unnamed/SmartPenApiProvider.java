package unnamed;

/**
 * The smart pen's server API on the main API host.
 */
public class SmartPenApiProvider {

    public static SmartPenApi get() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), SmartPenApi.class);
    }
}
