/*
 * Decrypts Base64-encoded RSA ciphertext into a string, using a private key that a native library
 * supplies. decryptWithFallback gets the key string through the native getPrivateKey. If that
 * string is empty, it logs and returns the caller's fallback. Otherwise it parses the key through
 * loadPrivateKey, which caches the result in a public field on the instance. decrypt makes the
 * same call with an empty JSON object, "{}", as the fallback.
 */
package com.vallenix.android.module.souti.base.cipher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.vallenix.android.log.logback.ExternalMarker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.JsonUtils;

public class CipherUtils {
    static {
        // Runs once, when the class is initialized; getPrivateKey is implemented in this native
        // library, and if loading fails the class fails to initialize.
        System.loadLibrary("cipher");
    }

    /**
     * Set by the first successful loadPrivateKey; after that, every call returns it without
     * looking at its argument.
     */
    public PrivateKey cachedPrivateKey;

    public String decrypt(String text) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IOException, IllegalBlockSizeException, BadPaddingException {
        return decryptWithFallback(text, new JSONObject().toString());
    }

    public String decryptWithFallback(String text, String fallback)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IOException, IllegalBlockSizeException, BadPaddingException {
        String privateKey = getPrivateKey(AppContext.getContext());
        if (TextUtils.isEmpty(privateKey)) {
            Map<String, String> extraData = new HashMap<>();
            extraData.put("appName", AppConfig.getAppName());
            extraData.put("packageName", AppConfig.getPackageName());
            extraData.put("signature", JsonUtils.encode(AppConfig.getSignature()));
            // Concatenating with an empty string turns a null top activity into the text "null".
            extraData.put("topActivity", ActivityTracker.getTopActivity() + "");
            AppLog.errorLogger.info(ExternalMarker.create("CipherUtils", extraData), "privateKey_egstmpty");
            return fallback;
        }

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING",
                Security.getProvider("BC"));
        cipher.init(Cipher.DECRYPT_MODE, loadPrivateKey(privateKey));
        // Flag 2 is Base64.NO_WRAP. Empty text decodes to zero bytes, so the loop below never runs
        // and an empty string is returned.
        byte[] decodedData = Base64.decode(text, 2);
        int inputLen = decodedData.length;

        // RSA decryption works on blocks of at most 128 bytes
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // Each slice is decrypted by its own doFinal and the plaintexts are appended in order; for
        // example, 300 bytes give slices at offset 0 (128 bytes), 128 (128 bytes) and 256 (44
        // bytes).
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > 128) {
                cache = cipher.doFinal(decodedData, offSet, 128);
            } else {
                cache = cipher.doFinal(decodedData, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * 128;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        // Bytes become text using the platform default charset.
        return new String(decryptedData);
    }

    public final PrivateKey loadPrivateKey(String base64PrivateKey) {
        if (cachedPrivateKey != null) {
            return cachedPrivateKey;
        }

        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
        }

        byte[] b = Base64.decode(base64PrivateKey, 2);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(b);
        // An InvalidKeySpecException is caught and ignored, which leaves the cache null, so null
        // is returned and the next call parses again.
        try {
            cachedPrivateKey = keyFactory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
        }
        return cachedPrivateKey;
    }

    public native String getPrivateKey(Context context);
}
