/*
 * Holds compile-time build constants: a revision tag, a release build type, a generator-only
 * flavor, debugging switched off, and an application id.
 */
package codec;

/**
 * BuildInfo lists the revision and build settings.
 */
public final class BuildInfo {
    public static final String revision = "3c95239-clean";
    public static final String buildType = "release";
    public static final String flavor = "generatorOnly";
    public static final boolean debug = false;
    public static final String applicationId = "com.alipay.android.apidgen";
}
