package com.obrodex.tuzhuanzhuan;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
/** Parameter annotation carrying a name and an encoded flag. */
public @interface NamedParameter {
    String value();
    /** Defaults to false. */
    boolean encoded() default false;
}
