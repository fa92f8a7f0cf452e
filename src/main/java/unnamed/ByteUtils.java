package unnamed;

/**
 * Checks on raw byte arrays, such as the IM SDK's custom group fields.
 */
public class ByteUtils {

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
}
