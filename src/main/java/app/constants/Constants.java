/*
 * Shared constants: a five-minute timeout in milliseconds and a default version string.
 */
package app.constants;

public class Constants {
    public static final int TIMEOUT_MILLIS = 300000;
    public static final String DEFAULT_VERSION = "1";
}
