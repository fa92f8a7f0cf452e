/*
 * Encrypts and decrypts with Triple-DES in CBC mode with PKCS5 padding. The key comes from the
 * string's bytes, and the IV is built by CipherIvFactory from the cipher and the iv string. The
 * string variants wrap Base64 decoding or encoding around the byte variants. Every method catches
 * exceptions and returns null instead of throwing; the byte variants also log a warning.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipherUtil {
    /**
     * Public and mutable: reassigning it changes every later call, while the key spec is still
     * built for DESede.
     */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static String decryptToString(String encryptKey, String encryptText, String iv) {
        String text;
        try {
            byte[] bytes = decryptBytes(encryptKey, Base64Codec.decode(encryptText), iv);
            // Decodes with the platform default charset, matching getBytes() in encryptToString,
            // so a round trip relies on both sides sharing that default.
            text = new String(bytes);
        } catch (Exception e) {
            text = null;
        }
        return text;
    }

    public static byte[] decryptBytes(String encryptKey, byte[] encryptText, String iv) {
        byte[] bytes;
        try {
            // The key length is not checked here. A key the provider rejects fails in init, which
            // is logged and returns null.
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(CipherIvFactory.createIv(cipher, iv)));
            bytes = cipher.doFinal(encryptText);
        } catch (Exception e) {
            AppLog.logger.warn("Decryption failed", e);
            bytes = null;
        }
        return bytes;
    }

    public static String encryptToString(String encryptKey, String encryptText, String iv) {
        String text;
        try {
            text = Base64Codec.encode(encryptBytes(encryptKey, encryptText.getBytes(), iv));
        } catch (Exception e) {
            text = null;
        }
        return text;
    }

    public static byte[] encryptBytes(String encryptKey, byte[] encryptText, String iv) {
        byte[] bytes;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(CipherIvFactory.createIv(cipher, iv)));
            // PKCS5 padding fills up to whole 8-byte blocks, so 5 input bytes give 8 output bytes,
            // and 8 input bytes give 16.
            bytes = cipher.doFinal(encryptText);
        } catch (Exception e) {
            AppLog.logger.warn("Encryption failed", e);
            bytes = null;
        }
        return bytes;
    }
}
