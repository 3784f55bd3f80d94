/*
 * Static string helpers: blank and null checks, map lookup with a default, stack-trace capture,
 * reflective system-property reads, a printable-byte check, SHA-1 hex digests and gzip-then-Base64
 * encoders. Each method stands alone. Failures in the digest, property and gzip helpers are caught
 * and turned into null, a default or an empty string.
 */
package text.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils {
   
    public static String stackTraceToString(Throwable error) {
        StringWriter out = new StringWriter();
        error.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

   
    public static String getMapValue(Map<String, String> params, String key, String defaultValue) {
        if (params != null) {
            String val = params.get(key);
            return val != null ? val : defaultValue;
        }
        return defaultValue;
    }

   
    /**
     * Whitespace is judged by Character.isWhitespace, so " \t\n" counts as blank while "a " does
     * not.
     */
    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        int len = text.length();
        if (len == 0) {
            return true;
        }
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

   
    /**
     * Reads a hidden platform class through reflection; any failure, including the class being
     * absent, returns defaultValue.
     */
    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, defaultValue);
        } catch (Exception e) {}
        return defaultValue;
    }

   
    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * Checks the bytes of domain in the platform default charset. Java bytes are signed, so bytes
     * from non-ASCII characters are negative and pass; only 0x00–0x1F and 0x7F fail the check. A
     * null domain throws.
     */
    public static boolean isPrintable(String domain) {
        byte[] barray = domain.getBytes();
        for (byte b : barray) {
            if (b >= 0x00 && b <= 0x1F || b >= 0x7F) {
                return false;
            }
        }
        return true;
    }

   
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Returns 40 lowercase hex chars for the SHA-1 of the UTF-8 bytes; "%02x" turns a byte of -1
     * into "ff". Blank input or any exception gives null.
     */
    public static String sha1Hex(String urlStr) {
        try {
            if (isBlank(urlStr)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(urlStr.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = String.format("%02x", messageDigest[i]);
                hexString.append(h);
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

   
    /**
     * Prefixes the gzip of the UTF-8 bytes with content.length() as 4 little-endian bytes, so "hi"
     * gives 02 00 00 00. That count is UTF-16 chars, not bytes. The URL-safe alphabet is used
     * without NO_WRAP, so the output can contain newlines. Any failure, including null content,
     * returns an empty string.
     */
    public static String gzipBase64WithLength(String content) {
        try {
            byte[] lengthArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(content.length()).array();
            ByteArrayOutputStream baos = new ByteArrayOutputStream(content.length());
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(content.getBytes("UTF-8"));
            gzip.close();
            baos.close();
            byte[] output = new byte[lengthArray.length + baos.toByteArray().length];
            System.arraycopy(lengthArray, 0, output, 0, lengthArray.length);
            System.arraycopy(baos.toByteArray(), 0, output, lengthArray.length, baos.toByteArray().length);
            return Base64.encodeToString(output, Base64.URL_SAFE);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Blank input returns "" without compressing. Otherwise the gzip bytes are encoded in the
     * standard alphabet on a single line (NO_WRAP), and failures also return "".
     */
    public static String gzipBase64(String uploadBuffer) {
        if (isBlank(uploadBuffer)) {
            return "";
        }
        try {
            // Compress the UTF-8 bytes in 1024-byte chunks
            ByteArrayInputStream fis = new ByteArrayInputStream(uploadBuffer.getBytes("utf-8"));
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOS = new GZIPOutputStream(fos);
            int count = 0;
            byte data[] = new byte[1024];
            while ((count = fis.read(data, 0, 1024)) != -1) {
                gzipOS.write(data, 0, count);
            }
            gzipOS.flush();
            gzipOS.close();
            byte[] encode = fos.toByteArray();
            fos.flush();
            fos.close();
            fis.close();
            return new String(Base64.encode(encode, Base64.NO_WRAP));
        } catch (Exception e) {

        }
        return "";
    }
}
