/*
 * Declares an empty final class with no fields or methods.
 */
package com.mg.translation.utils;

public final class PlaceholderThree2 {
}
