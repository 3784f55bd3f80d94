package com.mg.base;

public final class BuildConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String PACKAGE_NAME = "com.mg.base";
  public static final String BUILD_TYPE = "release";
}
