/*
 * Encrypts a password with an RSA public key given as Base64 X.509 bytes, and returns the
 * ciphertext as Base64.
 */
package com.brimebex.seller.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a password with the server's RSA public key (Base64 X.509), giving Base64 text.
 */
public class PasswordEncryptor {

    public static String encrypt(String publicKey, String password) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            // PKCS#1 v1.5 padding limits the plaintext to the key length minus 11 bytes, for
            // example 245 bytes for a 2048-bit key. Its random padding makes each call's output
            // differ.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(cipher.doFinal(password.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, from a malformed key to an over-long password, surfaces as
            // IllegalStateException.
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
