package parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import meta.KRetention;
import meta.KTargetSpec;

@KTargetSpec(allowedTargets = AnnotationTarget.TYPE)
@KRetention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface BinaryTypeMarker {
}
