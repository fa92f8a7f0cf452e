/*
 * Thin entry points to DigestHelper: two compute a digest of the input keyed by a config secret or
 * by raw bytes, and the third computes an HMAC.
 */
package unnamed;

public class SignUtils {

    public static String signWithConfig(String input, SignConfig config) {
        return DigestHelper.digest(input, config.getSecret());
    }

    public static String hashWithBytes(String input, byte[] bytes) {
        return DigestHelper.digest(input, bytes);
    }

    public static String hmacWithBytes(String input, byte[] bytes) {
        return DigestHelper.hmac(input, bytes);
    }
}
