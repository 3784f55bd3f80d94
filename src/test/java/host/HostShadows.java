package host;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Robolectric's reset between tests for the host's shadows: it calls each shadow's {@code @Resetter}
 * only through a ShadowProvider (which its annotation processor writes for its own shadows), found
 * by META-INF/services. The shadows themselves are registered where they were
 * (robolectric.properties, the tests' {@code @Config}).
 */
public class HostShadows implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowMMKV.reset();
        ShadowMediaProjection.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
