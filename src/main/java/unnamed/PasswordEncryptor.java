package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts what the login forms send (passwords, tokens) with the account server's RSA public
 * key, as Base64. The real server's key isn't in these sources: this one is a locally made key of
 * the same kind, for the stand-in server.
 */
public class PasswordEncryptor {
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXJxzc/PXkdIjuFDD8PO7PqzwJxLHCs1/RrgqVwpg8Jn3J3XbQkNRasR8F5KN0sJMGAnUOvax3N72O1/nManbksn9ycRTPeoUd0TfbVs7X4sl3VUDwcViNZ2Ls/eWSH7WfLkDASvDOfUHuP7eukUX+bvy8fRGx5kDSeVlezIszgwIDAQAB";

    public static String encrypt(String text) throws Exception {
        byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
