/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key string
 * obtained from NativeLib and a fixed IV, and carries ciphertext as Base64 without line breaks.
 * encrypt and decrypt each build a fresh Cipher from getAesKey, so both sides must see the same
 * key for a round trip to work. Both return null on any failure, and decrypt also reports an
 * analytics event with the input and the error message.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.ocr.lib.NativeLib;
import com.mg.base.AnalyticsEvents;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 自定义 AES 加密类
 */
public class AesCrypto {

    /**
     * CBC needs a 16-byte IV, and this 16-character ASCII string gives exactly that; the same
     * array is reused for every call.
     */
    public static final byte[] ivBytes = "uYfHR3ydBBnnI&K1".getBytes(StandardCharsets.UTF_8);

    /**
     * AES 解密
     */
    public static String decrypt(Context context, String message) {
        // Null or empty input returns null before the key is fetched.
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        String keyStr = null;
        try {
            keyStr = getAesKey(context);
            // 构建 SecretKeySpec
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            // 初始化 Cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            // Base64 解码
            byte[] encryptedData = Base64.decode(message, Base64.NO_WRAP);
            // 解密并返回
            return new String(cipher.doFinal(encryptedData, 0, encryptedData.length));
        } catch (Exception error) {
            error.printStackTrace();
            AnalyticsEvents.reportMessage(context, "NewDecryptError", "message:" + message + "\terror:" + error.getMessage());
            return null;
        }
    }


    /**
     * AES 加密
     */
    public static String encrypt(Context context, String message) {
        // AES 加密
        // 初始化加密器
        try {
            String keyStr = getAesKey(context);

            byte[] srcBs = message.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyStr.getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            // 初始化 Cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

            // 执行加密操作
            byte[] encodeBytes = cipher.doFinal(srcBs, 0, srcBs.length);
            encodeBytes = Base64.encode(encodeBytes, Base64.NO_WRAP);
            return new String(encodeBytes);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return null;
    }

    public static String getAesKey(Context context) {
        // C++层获取Key
        String keyStr = "error";
        // If the native library did not load, the key stays as the five-character string "error",
        // which is not a valid AES key length, so cipher initialization throws and the callers
        // return null.
        if (NativeLib.getInstance().isLoadSuccess()) {
            keyStr = NativeLib.getInstance().getSignature(context);
        }
        // AES accepts 16, 24 or 32-byte keys, so a longer signature is cut to its first 32
        // characters; that gives a 32-byte key when those characters are ASCII.
        if (keyStr != null && keyStr.length() > 32) {
            keyStr = keyStr.substring(0, 32);
        }
        return keyStr;
    }
}
