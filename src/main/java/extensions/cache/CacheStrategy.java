package extensions.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.android.extensions.CacheImplementation;

/**
 * Specifies which cache implementation is used. By default <code>HASH_MAP</code>
 * is selected.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheStrategy {
    /**
     * RUNTIME retention keeps this readable by reflection; leaving cache unset selects HASH_MAP.
     */
    CacheImplementation cache() default CacheImplementation.HASH_MAP;
}
