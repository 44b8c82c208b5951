/*
 * Annotation that carries a name string and is kept at runtime, so it can be read through
 * reflection.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
    String name();
}
