/*
 * Runtime-retained parameter annotation holding one string value, readable through reflection and
 * included in Javadoc.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamLabel {
    String value();
}
