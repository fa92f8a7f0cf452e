/*
 * Static helpers for hex and Base64 text, for byte-string conversion with a charset that falls
 * back to UTF-8, and for pixel and density conversions delegated to UtilsFacade and DensityUtils2.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class PixelUtils {
    public static final char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * @param data {@code byte} array
     * @return upper hex
     */
    public static String encodeHexUpper(byte[] data) {
        return encodeHex(data, true);
    }

    /**
     * Each byte becomes two digits, high nibble first. Masking before the shift keeps negative
     * bytes in range: byte 0xAB (-85) gives (0xF0 & -85) >> 4 = 10 and 0x0F & -85 = 11, so "AB" or
     * "ab". Null or empty input yields "".
     */
    public static String encodeHex(byte[] data, boolean toUpper) {
        if(data == null) {
            return "";
        }

        char[] digits = toUpper ? HEX_UPPER : HEX_LOWER;

        final int len = data.length;
        if (len <= 0)  {
            return "";
        }

        char[] out = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            out[j++] = digits[(0xF0 & data[i]) >> 4];
            out[j++] = digits[0x0F & data[i]];
        }
        return  new String(out);
    }


    /** A pixel measure rounded to whole pixels. */
    public static int toPx(float px) {
        // Math.round rounds halves upward: 2.5f gives 3 and -2.5f gives -2.
        return Math.round(px);
    }

    public static int floatToIntRound(float px) {
        return UtilsFacade.sp2px(px);
    }

    /**
     * @param charsetName in charset set
     * @return charset name
     */
    public static String safeCharset(String charsetName) {
        // Blank or unsupported names are replaced by UTF-8 before any encoding call.
        if (UtilsFacade.isBlankString(charsetName) || !Charset.isSupported(charsetName)) {
            charsetName = "UTF-8";
        }
        return charsetName;
    }

    public static byte[] stringToBytes(String str) {
        return stringToBytesWithCharset(str, "");
    }


    public static byte[] stringToBytesWithCharset(String str, String charset) {
        if (str == null) return null;

        byte[] bytes = null;
        try {
            bytes = str.getBytes(safeCharset(charset));
        } catch (UnsupportedEncodingException e) {
            // Reached only if the chosen name still fails, in which case the platform default
            // charset is used.
            e.printStackTrace();
            bytes = str.getBytes();
        }

        return bytes;
    }

    public static String bytesToString(byte[] data) {
        return bytesToStringWithCharset(data, "");
    }

    public static String bytesToStringWithCharset(byte[] data, String charset) {
        if (data == null) return null;

        String str = null;
        try {
            str = new String(data, safeCharset(charset));
        } catch (UnsupportedEncodingException e) {
            // Same fallback as in encoding: the platform default charset decodes the bytes.
            e.printStackTrace();
            str = new String(data);
        }

        return str;
    }

    public static int floatToIntCeil(float px) {
        return UtilsFacade.dp2px(px);
    }

    public static int floatToInt(float px) {
        return UtilsFacade.px2dp(px);
    }

    public static String bytesToHexString(byte[] data) {
        return encodeHexUpper(data);
    }

    public static String bytesToBase64(byte[] data) {
        // Null or empty input gives ""; NO_WRAP keeps the whole result on one line with no line
        // breaks.
        if (data == null || data.length == 0) return "";
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static int dp(float dp) {
        return DensityUtils2.dp(dp);
    }

    public static int dp2px(float dp) {
        return DensityUtils2.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils2.dpToPx(dp);
    }
}
