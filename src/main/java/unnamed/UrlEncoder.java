/*
 * URL-encodes strings with java.net.URLEncoder and returns an empty string whenever encoding
 * throws, such as for an unknown charset name.
 */
package unnamed;

import java.net.URLEncoder;

public class UrlEncoder {
    public static String encodeUtf8(String content) {
        return encode(content, "UTF-8");
    }

    public static String encode(String content, String encoding) {
        try {
            // This is form encoding, so a space becomes "+" rather than "%20".
            return URLEncoder.encode(content, encoding);
        } catch (Exception e) {
            // ignore
        }
        return "";
    }
}
