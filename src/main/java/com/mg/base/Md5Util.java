/*
 * MD5 helpers producing lowercase 32-character hex strings. hmacMd5 hashes the UTF-8 key bytes
 * followed by the UTF-8 value bytes as one stream. md5Hex hashes with the default charset through
 * md5HexBytes. Both hashing paths return null when any exception occurs.
 */
package com.mg.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String hmacMd5(String key,String value) {

        try {
            byte[] bytesOfMessage = null;
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // update then digest feeds the key and value through one MessageDigest, so the result
            // is MD5(key bytes + value bytes).
            md5.update(key.getBytes(StandardCharsets.UTF_8));
            bytesOfMessage = md5.digest(value.getBytes(StandardCharsets.UTF_8));
            String str="";
            for(byte b:bytesOfMessage){
                // & binds before |, giving (b & 0xff) | 0xffffff00, which is always eight hex
                // digits "ffffffXX"; substring(6) keeps XX with its leading zero. For example 0x05
                // gives "ffffff05" and then "05".
                str+=Integer.toHexString((int)b&0xff|0xffffff00).substring(6);
            }

            return str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch (Exception e) {
            // A null key or value throws NullPointerException, which this handler catches, so the
            // method returns null.
            e.printStackTrace();
        }

        return null;
    }
    /**
     * 将字符串格式化为 MD5 散列（32位十六进制）
     *
     * @param str 传入的字符串
     */
    public final static String md5Hex(String str) {
        return md5HexBytes(str.getBytes());
    }

    /**
     * 将字节码进行MD5
     */
    public final static String md5HexBytes(byte[] bytes) {
        char[] strDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] datas = md.digest();
            final int len = datas.length;
            // Two hex characters per digest byte, so 16 bytes fill 32 chars; k advances twice per
            // byte.
            char temp[] = new char[len * 2];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte b = datas[i];
                temp[k++] = strDigits[(b >>> 4) & 0X0F];
                temp[k++] = strDigits[b & 0X0F];
            }
            return new String(temp);
        } catch (Exception err) {
            return null;
        }
    }

    /**
     * Hashes a fixed literal and discards the result.
     */
    public static void runDemo(String[] args) {
        String str = "cXV0dDE0ODVmNzkyMzlmNDQ5ZTBiNzFkNGMzZDExZGY2MDJjYjEuMS4xYW5kcm9pZEhPTk9SMTU2MDc2NTE5OQ==dklhanns154s54df";
        md5Hex(str);
    }
}
