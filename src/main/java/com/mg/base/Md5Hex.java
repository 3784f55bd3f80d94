/*
 * Computes MD5 digests and renders them as 32 lowercase hex characters, two per byte, high nibble
 * first.
 */
package com.mg.base;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hex {
    /** 将byte转换为16进制 */
    private static String byteToHex(byte ib) {
        char[] digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f' };
        char[] ob = new char[2];
        // The byte is sign-extended to an int, so the mask keeps only the nibble; for (byte)0xAB
        // (-85) this gives 0xA then 0xB, that is "ab".
        ob[0] = digit[(ib >>> 4) & 0X0F];
        ob[1] = digit[ib & 0X0F];
        String s = new String(ob);
        return s;
    }

    private static String byteToUnsignedString(byte b) {
        int iRet1 = b;
        System.out.println("iRet1=" + iRet1);
        if (iRet1 < 0) {
            // Shifts negative bytes into 0..255; for example -1 becomes 255.
            iRet1 = 256 + iRet1;
        }

        return String.valueOf(iRet1);

    }

    /** 将byte[]转换为32位16进制 */
    private static String bytesToHex(byte[] bytearray) {
        String strDigest = "";
        for (int i = 0; i < bytearray.length; i++) {
            // A 16-byte MD5 digest yields 32 characters.
            strDigest += byteToHex(bytearray[i]);
        }
        return strDigest;

    }

    public static String md5(String strSrc) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so a non-ASCII input can hash
            // differently from Md5Util.hmacMd5, which uses UTF-8.
            byte[] bt = md5.digest(strSrc.getBytes());
            String strDes = bytesToHex(bt); // to HexString
            return strDes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When MD5 is unavailable, the input itself comes back unhashed; md5Bytes returns null
            // in the same case.
            return strSrc;
        }
    }

    public static String md5Bytes(byte[] bt) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            bt = md5.digest(bt);
            String strDes = bytesToHex(bt); // to HexString

            return strDes;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
