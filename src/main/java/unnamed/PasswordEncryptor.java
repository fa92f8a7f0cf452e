package unnamed;

/**
 * The login forms' name for RsaEncryptor: encrypts what they send (passwords, tokens) with the
 * account server's RSA public key, as Base64.
 */
public class PasswordEncryptor extends RsaEncryptor {
}
