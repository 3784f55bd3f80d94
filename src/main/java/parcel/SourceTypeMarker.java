package parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import meta.KRetention;
import meta.KTargetSpec;

/**
 * Like BinaryTypeMarker, but SOURCE retention removes it after compilation. Java cannot apply it
 * to anything.
 */
@KTargetSpec(allowedTargets = AnnotationTarget.TYPE)
@KRetention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceTypeMarker {
}
