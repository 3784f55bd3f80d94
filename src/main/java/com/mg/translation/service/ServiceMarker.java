/*
 * Declares an empty final class with no fields or methods, which no other class can extend.
 */
package com.mg.translation.service;

public final class ServiceMarker {
}
