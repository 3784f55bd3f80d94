/*
 * Declares an empty final class with no members for the vip package.
 */
package com.mg.chat.vip;

public final class VipConstants {
}
