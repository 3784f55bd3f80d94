package parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import meta.KRepeatable;
import meta.KRetention;
import meta.KTargetSpec;

@KTargetSpec(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
@KRepeatable
@KRetention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ParcelizeMarker {
}
