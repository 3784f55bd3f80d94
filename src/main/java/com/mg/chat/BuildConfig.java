package com.mg.chat;

/**
 * 自动生成
 * 
 */
public final class BuildConfig {
    
    public static final boolean DEBUG = false;
    
    /** 包名：com.hi.chat **/
    public static final String APPLICATION_ID = "com.hi.chat";
    
    /** BUILD_TYPE：release **/
    public static final String BUILD_TYPE = "release";
    
    /** FLAVOR：chinese **/
    public static final String FLAVOR = "chinese";
    
    /** 版本号：135 **/
    public static final int VERSION_CODE = 135;
    
    /** 版本名称：1.3.5 **/
    public static final String VERSION_NAME = "1.3.5";
    
    public static final String CHANNEL = "1";
    
    public static final boolean FEATURE_FLAG = false;
}
