/*
 * Moves data between files and Base64 text: one method decodes a string into a file, one reads a
 * whole file into Base64 with line breaks, and one encodes a byte array the same way. I/O failures
 * are logged and reported as false or null instead of being thrown.
 */
package com.mg.base;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64FileUtils {

    public static boolean writeBase64ToFile(String base64Str, String filePath) {
        boolean result = false;

        FileOutputStream fos = null;
        // Decoding happens before the file is opened, so malformed Base64 throws
        // IllegalArgumentException out of this method and leaves any existing file untouched;
        // otherwise FileOutputStream truncates an existing file.
        byte[] data = Base64.decode(base64Str, Base64.DEFAULT);
        try {
            fos = new FileOutputStream(filePath);
            fos.write(data);
            fos.close();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closes the stream when a write failed before the close in the try; result stays
                // false in that case.
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String readFileAsBase64(String filePath) {
        String fileEncode = null;

        // A null or empty path returns null without touching the file system; a missing file
        // surfaces as an IOException and also gives null.
        if (TextUtils.isEmpty(filePath)) {
            return fileEncode;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            // The buffer is sized from available() and filled by one read call, and DEFAULT flags
            // put line breaks into the encoded text.
            byte[] img = new byte[fis.available()];
            fis.read(img);
            fileEncode = Base64.encodeToString(img, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileEncode;
    }


    public static String encodeBytesToBase64(byte[] binaryData) {
        return android.util.Base64.encodeToString(binaryData, android.util.Base64.DEFAULT);
    }
}
