/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using one fixed key
 * and IV shared by both methods, and carries the ciphertext as NO_WRAP Base64 text. What encrypt
 * returns is exactly what decrypt accepts, and each method returns null instead of throwing when a
 * step fails.
 */
package com.mg.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * The AES key size comes from this array's length, so its UTF-8 byte count must be 16, 24 or
     * 32; any other length makes cipher.init throw, and both methods then return null.
     */
    public static final byte[] AES_KEY = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
    /**
     * CBC needs exactly 16 IV bytes, and decrypt must use the same IV that encrypt used.
     */
    public static final byte[] AES_IV = "IV_PLACEHOLDER16".getBytes(StandardCharsets.UTF_8);

    public static byte[] decrypt(byte[] data) {
        byte[] decryptedData = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(AES_KEY, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(AES_IV);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
    
            // The input is Base64 text, not raw ciphertext; malformed Base64 or corrupt ciphertext
            // ends in the catch and leaves the result null.
            byte[] bv = android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
            decryptedData = cipher.doFinal(bv, 0, bv.length);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        }
        return decryptedData;
    }

    public static byte[] encrypt(byte[] data) {
        byte[] encryptedData = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(AES_KEY, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(AES_IV);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // doFinal pads up to a multiple of 16 bytes, e.g. 20 plaintext bytes become 32 cipher
            // bytes and then 44 Base64 characters; a null input throws inside the try and yields
            // null.
            byte[] data2 = cipher.doFinal(data, 0, data.length);
            encryptedData = android.util.Base64.encode(data2, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }
}
