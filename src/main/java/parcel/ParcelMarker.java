/*
 * Marks Kotlin properties; source retention means the compiler drops it, and the empty Java target
 * forbids Java use.
 */
package parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;


@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface ParcelMarker {
}
