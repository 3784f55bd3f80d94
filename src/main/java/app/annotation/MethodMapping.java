/*
 * Declares a method annotation carrying a required name and an optional array of nested name,
 * value and mask entries. Source retention means none of it reaches class files.
 */
package app.annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 方法上的源码级注解: 名称加上可选的 int 值到名称的映射
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodMapping {
    @NonNull
    String value();

    @NonNull
    Mapping[] intMapping() default {};

    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface Mapping {
        @NonNull
        String name();
        int value();
        int mask() default 0;
    }
}
