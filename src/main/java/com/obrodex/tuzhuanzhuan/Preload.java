/*
 * Documented method annotation kept at runtime, so reflection can read it; its optional string
 * value defaults to empty.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Preload {

    String value() default "";
}
