/*
 * Converts between strings and byte arrays in a given charset, with UTF-8 shortcuts. A null input
 * comes back as null in both directions.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetUtils {

    public static byte[] encode(String text, Charset charset) {
        if (text == null) {
            return null;
        }
        // Characters the charset cannot map become its replacement bytes instead of throwing.
        return text.getBytes(charset);
    }

    public static byte[] encodeUtf8(String text) {
        return encode(text, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String decodeUtf8(byte[] bytes) {
        return decode(bytes, StandardCharsets.UTF_8);
    }
}
