/*
 * Asks the shared ApiFactory for a ServiceApi bound to the configured host.
 */
package unnamed;

public final class ServiceProvider {
    public static final ServiceApi getService() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), ServiceApi.class);
    }
}
