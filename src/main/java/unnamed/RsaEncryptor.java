/*
 * Encrypts strings with a fixed RSA public key and returns Base64 text. The static initializer
 * decodes the embedded Base64 key, parses it as an X.509 public key spec into publicKey and logs
 * the outcome. encrypt uses that loaded key on every call.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

    /**
     * Base64 text of X.509-encoded key bytes, which the static block decodes with the NO_WRAP
     * flag.
     */
    static public String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSovT1rrwzrGoMCFb6z8e+5lzVdAD5o8krGIwdfxrVE2OnMijUZdkQk7etPJvZ2JOVXghthAGUUJkDUE8n2ZMNFKPjMrQJI49ewVzqWOKOvgU6Iu60Sn0xpeietP1wWXBkszdV1WfNBJUo2hhPDnIPMGzzdfLW5rMu+tczeUriJQIDAQAB";

    static public PublicKey publicKey;

    static {
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            //ignore
        }
        // The same flag is used again when encoding the ciphertext in encrypt.
        byte[] publicKeyBytes = Base64.decode(publicKeyString, Base64.NO_WRAP);
        // Logs the first three decoded bytes, concatenated as decimal numbers.
        LogUtils2.debug("RsaUtils", "publicKeyBytes = " + publicKeyBytes[0] + publicKeyBytes[1] + publicKeyBytes[2]);
        {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            try {
                publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
                LogUtils2.debug("RsaUtils", publicKey.toString());
            } catch (InvalidKeySpecException e) {
                LogUtils2.error("RsaUtils", e.toString());
            }
        }
    }

    static public String encrypt(String content) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher;
        // Uses PKCS#1 v1.5 padding on a single block, with the BC provider requested by name. A
        // plaintext longer than the key's modulus size minus 11 bytes makes doFinal throw
        // IllegalBlockSizeException.
        cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING", Security.getProvider("BC"));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes uses the platform default charset, so the plaintext bytes depend on that
        // setting.
        byte[] encryptedMsgs = cipher.doFinal(content.getBytes());
        return Base64.encodeToString(encryptedMsgs, Base64.NO_WRAP);
    }
}
