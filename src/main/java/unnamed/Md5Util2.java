/*
 * Computes MD5 digests and renders them as 32-character lowercase hex strings; both methods return
 * null instead of throwing when hashing fails.
 */
package unnamed;

import java.security.MessageDigest;

public final class Md5Util2 {

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 计算md5
     * @param input 输入字节数组
     * @return md5字符串
     */
    public static String md5Hex(byte[] input) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(input);
            byte[] md = messagedigest.digest();
            // 16 digest bytes give 32 hex characters, high nibble first.
            char[] str = new char[2 * 16];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int before >>> 4, and & 0xf keeps only the high
                // nibble; for example byte 0xA3 yields 'a' here and '3' on the next line.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 计算md5
     * @param strInput 输入字符串
     * @return md5字符串
     */
    public static String md5HexOfString(String strInput) {
        try {
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that default differs; a null input is caught and gives null.
            return md5Hex(strInput.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
