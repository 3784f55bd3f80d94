/*
 * Holds a fixed integer version code and a string configuration tag.
 */
package com.mg.translation.utils;

public class VersionConfig {

    public static final int VERSION_CODE = 206;

    public static final String CONFIG_TAG = "a7521";
}
