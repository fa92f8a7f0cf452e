/*
 * Creates an AppApi client from ApiFactory, using the base URL from AppServiceUrls.
 */
package unnamed;

public final class AppServiceProvider {

    public static AppApi getAppService() {
        return ApiFactory.getInstance()
                .create(AppServiceUrls.getBaseUrl(), AppApi.class);
    }
}
