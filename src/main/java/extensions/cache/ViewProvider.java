/*
 * Declares one method through which an implementer hands over a View, which may be null.
 */
package extensions.cache;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {
    @Nullable
    View provideView();
}
