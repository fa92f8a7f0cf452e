/*
 * Creates a WebApi client from ApiFactory, rooted at HostConfig's host plus a trailing slash.
 */
package unnamed;

public final class WebServiceProvider {

    public static WebApi getWebService() {
        return ApiFactory.getInstance()
                .create(HostConfig.getHost() + "/", WebApi.class);
    }
}
