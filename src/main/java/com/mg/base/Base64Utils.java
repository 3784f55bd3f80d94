/*
 * Converts between strings, byte arrays and Base64 text with android.util.Base64, decoding bytes
 * as UTF-8, and offers a size estimate and a round-trip Base64 check. isBase64 is built on
 * decodeBase64String and encodeStringToBase64, so changing their flags or charset changes what it
 * accepts.
 */
package com.mg.base;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    // 获取 Base64 解码后的长度
    public static long getBase64DecodedLength(String base64String) {
        // Null input throws NullPointerException here. Example: a 12-character string ending in
        // "==" has '=' at index 8 of its last ten characters, so 2 characters are dropped, leaving
        // 10, and the result is 10 - 10/8*2 = 8.
        int totalLength = base64String.length();
        int lastTenCharsStart = Math.max(0, totalLength - 10);
        String lastTenChars = base64String.substring(lastTenCharsStart);

        int paddingIndex = lastTenChars.indexOf("=");

        long decodedLength = totalLength;
        // Requiring an index above 0 means a '=' at the very start of the ten-character window is
        // not counted as padding; line breaks in the text still count toward the length.
        if (paddingIndex > 0) {
            int paddingCount = lastTenChars.length() - paddingIndex;
            decodedLength = totalLength - paddingCount;
        }

        return (decodedLength - decodedLength / 8 * 2);
    }

    // 解码字符串
    public static String decodeBase64String(String encodedString) {
        if (TextUtils.isEmpty(encodedString)) {
            return null;
        }

        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught
            // here and reaches the caller; isBase64 relies on that.
            byte[] decodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
            return new String(decodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 解码 base64 到字符串
    public static String decodeBase64BytesToString(byte[] encodedBytes) {
        try {
            byte[] decodedBytes = Base64.decode(encodedBytes, Base64.DEFAULT);
            return new String(decodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 解码 base64 到字节数组
    public static byte[] decodeBase64ToBytes(String encodedString) {
        return android.util.Base64.decode(encodedString, android.util.Base64.DEFAULT);
    }

    // 使用 android.util.Base64
    public static String encodeStringToBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // getBytes() uses the platform default charset, which is UTF-8 on Android, and DEFAULT
        // flags add line breaks to the output.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    // 编码 字节数组到base64字符串
    public static String encodeBytesToBase64String(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
    }

    // 编码字节数组到base64字符串 去掉换行符
    public static String encodeBytesToBase64NoWrap(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    public static boolean isBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        try {
            String decodedStr = Base64Utils.decodeBase64String(str);
            // Round-trips the input: decode as UTF-8, re-encode, then strip whitespace and '*'
            // before comparing with the unstripped input. Base64 that contains line breaks, or
            // whose bytes are not valid UTF-8, therefore returns false.
            String encodeStr = Base64Utils.encodeStringToBase64(decodedStr).replaceAll("[\\s*\t\n\r]", "");
            return str.equals(encodeStr);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isNotBase64(String str) {
        return !isBase64(str);
    }
}
