/*
 * Wraps System.exit and throws afterwards, so the method has no normal return path for the
 * compiler.
 */
package app.exit;

import kotlin.internal.InlineOnly;

public final class ExitUtil {
    @InlineOnly
    private static final Void haltJvm(int status) {
        System.exit(status);

        // System.exit 不会正常返回，抛出异常以确保编译器知道控制流无法到达
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

}
