/*
 * Computes MD5 digests of strings or bytes and renders them as hex through
 * UtilsFacade.bytesToHexString. A null or empty string gives an empty string. digest returns null
 * for null or empty bytes and for an algorithm the platform lacks.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
   public static String md5String(String content) {
      if (content == null || content.length() == 0) {
         return "";
      }
      // getBytes uses the platform default charset, so non-ASCII text can hash differently across
      // platforms.
      return md5Hex(content.getBytes());
   }

   public static String md5Hex(byte[] bytes) {
      return UtilsFacade.bytesToHexString(md5(bytes));
   }

   public static byte[] md5(byte[] bytes) {
      return digest(bytes, "MD5");
   }

    public static byte[] digest(byte[] bytes, String algorithm) {
        if (bytes == null || bytes.length <= 0) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(bytes);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
