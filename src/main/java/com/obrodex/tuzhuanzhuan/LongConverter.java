/*
 * Stateless converter, shared through INSTANCE, that parses a ResponseContent body string into a
 * Long.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;

public final class LongConverter implements ReportFunction {
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Object convert(Object val) throws IOException {
        return Long.valueOf(((ResponseContent) val).readString());
    }
}
