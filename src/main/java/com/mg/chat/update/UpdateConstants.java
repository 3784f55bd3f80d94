/*
 * Declares an empty final class with no fields or methods.
 */
package com.mg.chat.update;

public final class UpdateConstants {
}
