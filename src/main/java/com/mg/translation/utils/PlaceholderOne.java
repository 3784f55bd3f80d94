/*
 * Declares an empty final class with no members or behavior.
 */
package com.mg.translation.utils;

public final class PlaceholderOne {}
