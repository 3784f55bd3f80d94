/*
 * Holds the class name and field keys for error records. ErrorReporter uses TAG as the class name
 * and sets date, version, message, phone, country and code; it does not write the other keys.
 */
package com.mg.translation.error;

import java.io.Serializable;

public class ErrorVO implements Serializable {
    public final static String TAG = "ErrorVO";
    public static final String KEY_VERSION = "version";
    public static final String KEY_CODE = "code";
    public static final String KEY_TRANSLATE_TYPE = "translateType";
    public static final String KEY_OCR_TYPE = "ocrType";
    public static final String KEY_SERVER_SIGN = "server_sign";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TO = "to";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_DATE = "date";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CONTENT = "content";
}
