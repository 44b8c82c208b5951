/*
 * Converts a reader's value to a requested type and reports an integer code.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.reflect.Type;

public interface JsonConverter {
    <T> T convert(ValueReader valueReader, Type type, Object obj);

    int getCode();
}
