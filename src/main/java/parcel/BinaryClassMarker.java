/*
 * Marks classes; Kotlin and Java targets agree, and binary retention keeps it in class files but
 * not at runtime.
 */
package parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;


@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
public @interface BinaryClassMarker {
}
