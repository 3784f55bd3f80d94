/*
 * Declares an empty public class with no fields or methods.
 */
package com.mg.base;

public class PlaceholderStub {
}
