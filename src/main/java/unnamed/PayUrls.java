package unnamed;

/**
 * Urls of the pay calls made outside the Retrofit services.
 */
public final class PayUrls {

    private PayUrls() {
    }

    /** Prices an order (coupon, dealer code) under the course prefix, like PayApis.getPreOrder. */
    public static String discountInfoUrl(String kePrefix) {
        return ApiConfig.getHost() + "android/" + kePrefix + "/v3/orders/pre";
    }
}
