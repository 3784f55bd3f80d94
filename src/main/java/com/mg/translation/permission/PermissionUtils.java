/*
 * Declares an empty final class with no fields or methods.
 */
package com.mg.translation.permission;

public final class PermissionUtils {
}
