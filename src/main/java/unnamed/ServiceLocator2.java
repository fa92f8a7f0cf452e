/*
 * Returns the AbTestApi service that ApiFactory creates for the host given by ApiHosts.
 */
package unnamed;

public final class ServiceLocator2 {

    public static AbTestApi getService() {
        return ApiFactory.getInstance().create(ApiHosts.getApiHost(), AbTestApi.class);
    }

}
