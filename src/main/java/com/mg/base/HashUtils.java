package com.mg.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The sign of Youdao's v3 API: the lowercase hex SHA-256 of the UTF-8 input.
 */
public class HashUtils {

    /**
     * @param algorithm a MessageDigest name; null means SHA-256
     * @return lowercase hex, or null if the algorithm is unavailable
     */
    public static String hash(String input, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm == null ? "SHA-256" : algorithm);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(input.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
