/*
 * Builds the ServiceInterface API client through ApiFactory.getInstance(0) on each call.
 */
package unnamed;

public final class ServiceLocator3 {
    public static ServiceInterface getService() {
        return ApiFactory.getInstance(0).create(ServiceInterface.instance, ServiceInterface.class);
    }
}
