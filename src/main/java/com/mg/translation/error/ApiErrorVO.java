/*
 * Holds only constants: the record class name and the field keys for an API-error record, with no
 * instance state, so the Serializable type carries no data of its own.
 */
package com.mg.translation.error;

import java.io.Serializable;

public class ApiErrorVO implements Serializable {
    public final static String TAG = "ApiErrorVO";
    public static final String KEY_SOURCE_TRANSLATE = "source_translate";
    public static final String KEY_TRANSLATE_SIZE = "translate_size";
    public static final String KEY_VERSION = "version";
    public static final String KEY_CODE = "code";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_DATE = "date";
}
