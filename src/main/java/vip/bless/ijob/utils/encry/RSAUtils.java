/*
 * Turns a PEM public key into a PublicKey, then uses it to encrypt bytes with RSA and PKCS#1 v1.5
 * padding, returning single-line Base64. Call generatePublicKey first, then pass its key to
 * encryptToBase64. Checked security exceptions come out as unchecked ones.
 */
package vip.bless.ijob.utils.encry;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11; a 2048-bit key takes
     * at most 245 bytes. Longer input fails in doFinal and surfaces as the IllegalStateException
     * below.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Public key from a PEM text ("-----BEGIN PUBLIC KEY-----" ... X.509 SubjectPublicKeyInfo).
     */
    public static PublicKey generatePublicKey(String pem) {
        // Removes the BEGIN and END armour lines and all whitespace, including line breaks,
        // leaving only the Base64 body to decode as DER.
        String base64 = pem.replaceAll("-----(BEGIN|END)[A-Z ]*-----", "").replaceAll("\\s", "");
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT));
            return KeyFactory.getInstance("RSA").generatePublic(keySpec);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("invalid RSA public key", e);
        }
    }

    /**
     * Encrypts data with the public key and returns it as Base64 without line breaks.
     */
    public static String encryptToBase64(byte[] data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The padding adds random bytes, so encrypting the same data twice gives different
            // Base64 text. NO_WRAP keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
