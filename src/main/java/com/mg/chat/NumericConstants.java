package com.mg.chat;

/**
 * 数值常量
 * 
 */
public class NumericConstants {
    
    /** 0 **/
    public static final int ZERO = 0;
}
