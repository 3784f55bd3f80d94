/*
 * Holds the class name and field keys of the Feedback record that FeedbackViewModel writes to
 * LeanCloud. The class has only string constants and no instance state, so changing a value
 * changes the field name written for new records.
 */
package com.mg.chat.module.feedback;

import java.io.Serializable;

public class FeedbackVO implements Serializable {

    public static final String FEEDBACK_CLASS_NAME = "Feedback";
    public static final String DATE_KEY = "date";
    public static final String CONTACT_KEY = "contact";
    public static final String IMAGES_KEY = "images";
    public static final String TYPE_KEY = "type";
    public static final String CONTENT_KEY = "content";
    public static final String CHANNEL_KEY = "channel";
    public static final String VERSION_KEY = "version";
    public static final String LOCAL_LANGUAGE_KEY = "localLanguage";
    public static final String TRANSLATE_TYPE_KEY = "translate_type";
    public static final String OCR_TYPE_KEY = "ocr_type";
    public static final String TRANSLATE_CODE_KEY = "translate_code";
    public static final String SOURCE_CODE_KEY = "source_code";
    public static final String PHONE_KEY = "phone";
}
