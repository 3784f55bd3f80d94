/*
 * Reads a file given by directory and name as UTF-8 text and returns it as one string, or null
 * when the file does not exist.
 */
package text.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileTextReader {
    public static String readFileText(String path, String name) {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            File file = new File(path, name);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String ret = null;
            // readLine strips line terminators and none are added back, so "a\nb" comes out as
            // "ab". An IOException mid-read returns whatever was read so far.
            while ((ret = reader.readLine()) != null) {
                stringBuilder.append(ret);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }
        }
        return stringBuilder.toString();
    }
}
