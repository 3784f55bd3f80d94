/*
 * Holds one shared int constant, DEFAULT_ID, set to 0.
 */
package com.mg.translation;

public class DefaultValues {
    public static final int DEFAULT_ID = 0;
}
