package com.hd.trans.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The key a method reads, with the default for its return type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Get {
    String value();

    boolean defaultBoolean() default false;

    String defaultString() default "";

    int defaultInt() default 0;

    float defaultFloat() default 0f;

    long defaultLong() default 0L;
}
