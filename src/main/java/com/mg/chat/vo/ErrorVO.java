/*
 * Holds only string constants: eight key names for an error record plus CLASS_NAME. With no
 * instance fields, any instance, serialized or not, carries no data.
 */
package com.mg.chat.vo;

import java.io.Serializable;

public class ErrorVO implements Serializable {
    public static final String SOURCE = "source";
    public static final String CODE = "code";
    public static final String DATE = "date";
    public static final String TYPE = "type";
    public static final String VERSION = "version";
    public static final String CONTENT = "content";
    public static final String TRANSLATE_SIZE = "translate_size";
    public static final String SOURCE_TRANSLATE = "source_translate";
    public static final String CLASS_NAME = "ErrorVO";
}
