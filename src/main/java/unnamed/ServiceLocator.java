/*
 * Creates a CourseApi client from ApiFactory instance 0 at UrlUtils' base URL.
 */
package unnamed;

public final class ServiceLocator {
    public static CourseApi getService() {
        return ApiFactory.getInstance(0).create(
            UrlUtils.getBaseUrl(), CourseApi.class
        );
    }
}
